// Stand-in for com.pdfjet.CoreFont of the PDFjet PDF library (not served): the PDF core fonts that
// the insurance cover note uses, mapped to Apache PDFBox's standard 14 fonts.
package com.pdfjet;

import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

public enum CoreFont {
    TIMES_ROMAN(Standard14Fonts.FontName.TIMES_ROMAN);

    final Standard14Fonts.FontName pdfboxName;

    CoreFont(Standard14Fonts.FontName pdfboxName) {
        this.pdfboxName = pdfboxName;
    }
}
