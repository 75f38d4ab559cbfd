/*
 * Builds a PDF file with pdfjet, one image per A4 page. The constructor opens the output stream
 * and sets title, subject and author. Each addImageToDoc call reads an image file and places it on
 * a new page, scaled to fit and centered. close must be called to finish writing the file.
 */
package com.solvavel.crop.helper;

import com.pdfjet.A4;
import com.pdfjet.Image;
import com.pdfjet.PDF;
import com.pdfjet.Page;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DSPDFDoc {
    String mFileName = null;
    PDF mPdf=null;

    public static final String EXT = ".pdf";
    public static final String DEFAULT_TITLE = "Type-2-Cropping";
    public static final String DEFAULT_SUBJECT = "Type-2-Cropping";
    public static final String DEFAULT_AUTHOR = "Acme";

    /**
     * Appends ".pdf" when it is missing, with a case-sensitive check, so "scan.PDF" becomes
     * "scan.PDF.pdf". A null or empty name throws before any file is created.
     */
    public DSPDFDoc(String outputFileName) throws Exception{

        if(outputFileName == null || outputFileName.isEmpty())
        {
            throw new Exception("File name not supplied, Cant create doc");
        }

        if(!outputFileName.endsWith(DSPDFDoc.EXT))
        {
            mFileName = outputFileName + DSPDFDoc.EXT;
        }
        else {
            mFileName = outputFileName;
        }

        mPdf = new PDF(new FileOutputStream(mFileName));
        addMetaData(mPdf, DSPDFDoc.DEFAULT_TITLE, DSPDFDoc.DEFAULT_SUBJECT, DSPDFDoc.DEFAULT_AUTHOR);
    }

    private void addMetaData(PDF pdf, String title, String subject, String author) {
        pdf.setTitle(title);
        pdf.setSubject(subject);
        pdf.setAuthor(author);
    }

    /**
     * Images wider than tall get landscape pages, and square or taller images get portrait pages.
     */
    private float[] getPageType(Image image) {
        if (image.getWidth() > image.getHeight()) {
            return A4.LANDSCAPE;
        } else {
            return A4.PORTRAIT;
        }
    }

    /**
     * The stream is closed in finally whether or not decoding succeeds; the file itself is left
     * for the caller to delete.
     */
    public void addImageToDoc(String imagePath) throws Exception {
        File f = new File(imagePath);
        InputStream imageStream = new FileInputStream(f);
        try {
            addImageToPage(new Image(mPdf, imageStream, 0));
        } finally {
            imageStream.close();
        }
    }

    /**
     * Scales the image, then centers it: on a page 600 wide with a scaled image 500 wide, the x
     * offset is (600 - 500) / 2 = 50, and the vertical offset is found the same way.
     */
    private void addImageToPage(Image image) throws Exception{

        float wd;
        float ht;
        double scale;

        Page page = new Page(mPdf, getPageType(image));
        scale = getScaleFactor(image, page);
        image.scaleBy(scale);

        wd = page.getWidth() - image.getWidth();
        wd = wd / 2f;
        ht = page.getHeight() - image.getHeight();
        ht = ht / 2f;
        image.setPosition(wd, ht);
        image.drawOn(page);
    }

    /**
     * Takes the smaller of the two page-to-image ratios, so the image fits in both directions and
     * keeps its aspect ratio; small images are enlarged, since the factor can exceed 1.
     */
    private float getScaleFactor(Image image, Page page) {
        return Math.min(page.getWidth()/image.getWidth(), page.getHeight()/ image.getHeight());
    }

    public void close() throws Exception {
        mPdf.close();
    }
}
