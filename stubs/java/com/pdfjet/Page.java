// Stand-in for com.pdfjet.Page of the PDFjet PDF library (not served): a page of the given size
// (width, height in points) added to the document. Callers place things with y running down from
// the top-left corner; PDFBox's y runs up, so drawers turn y around with toPdfY.
package com.pdfjet;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;

public class Page {
    private final PDF mPdf;
    private final PDPage mPage;
    private PDPageContentStream mContents;

    public Page(PDF pdf, float[] pageSize) throws Exception {
        mPdf = pdf;
        mPage = new PDPage(new PDRectangle(pageSize[0], pageSize[1]));
        pdf.document.addPage(mPage);
        pdf.pages.add(this);
    }

    public float getWidth() {
        return mPage.getMediaBox().getWidth();
    }

    public float getHeight() {
        return mPage.getMediaBox().getHeight();
    }

    float toPdfY(float y) {
        return getHeight() - y;
    }

    PDPageContentStream contents() throws IOException {
        if (mContents == null) {
            mContents = new PDPageContentStream(mPdf.document, mPage);
        }
        return mContents;
    }

    void finish() throws IOException {
        if (mContents != null) {
            mContents.close();
            mContents = null;
        }
    }
}
