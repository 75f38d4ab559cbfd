// Stand-in for com.pdfjet.Image of the PDFjet PDF library (not served): a JPEG or PNG image read
// from a stream, one point per pixel until scaled, placed by its top-left corner (y from the top of
// the page) and drawn with Apache PDFBox. PDFBox finds the format from the bytes themselves.
package com.pdfjet;

import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.InputStream;

public class Image {
    private final PDImageXObject mImage;
    private float mWidth;
    private float mHeight;
    private float mX;
    private float mY;

    public Image(PDF pdf, InputStream stream, int imageType) throws Exception {
        mImage = PDImageXObject.createFromByteArray(pdf.document, stream.readAllBytes(), null);
        mWidth = mImage.getWidth();
        mHeight = mImage.getHeight();
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void scaleBy(double factor) {
        mWidth = (float) (mWidth * factor);
        mHeight = (float) (mHeight * factor);
    }

    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    public void drawOn(Page page) throws Exception {
        page.contents().drawImage(mImage, mX, page.toPdfY(mY) - mHeight, mWidth, mHeight);
    }
}
