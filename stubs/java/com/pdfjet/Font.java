// Stand-in for com.pdfjet.Font of the PDFjet PDF library (not served): a core font at a size, as an
// Apache PDFBox standard 14 font.
package com.pdfjet;

import org.apache.pdfbox.pdmodel.font.PDType1Font;

public class Font {
    final PDType1Font pdfboxFont;
    float size = 12;

    public Font(PDF pdf, CoreFont coreFont) throws Exception {
        pdfboxFont = new PDType1Font(coreFont.pdfboxName);
    }

    public void setSize(float size) {
        this.size = size;
    }
}
