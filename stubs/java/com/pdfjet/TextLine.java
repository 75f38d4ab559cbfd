// Stand-in for com.pdfjet.TextLine of the PDFjet PDF library (not served): one line of text in a
// font, its location (x, baseline y from the top of the page) in points, drawn with Apache PDFBox.
package com.pdfjet;

import org.apache.pdfbox.pdmodel.PDPageContentStream;

public class TextLine {
    private final Font mFont;
    private String mText;
    private float mX;
    private float mY;

    public TextLine(Font font) {
        mFont = font;
    }

    public void setLocation(float x, float y) {
        mX = x;
        mY = y;
    }

    public void setText(String text) {
        mText = text;
    }

    /** A line with no text draws nothing. */
    public void drawOn(Page page) throws Exception {
        if (mText == null || mText.isEmpty()) {
            return;
        }
        PDPageContentStream cs = page.contents();
        cs.beginText();
        cs.setFont(mFont.pdfboxFont, mFont.size);
        cs.newLineAtOffset(mX, page.toPdfY(mY));
        cs.showText(encodable(mText));
        cs.endText();
    }

    /** The core fonts cover Latin text only: any other character is written as '?'. */
    private String encodable(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            try {
                mFont.pdfboxFont.encode(ch);
                sb.append(ch);
            } catch (Exception e) {
                sb.append('?');
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }
}
