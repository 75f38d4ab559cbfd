// Stand-in for com.pdfjet.PDF of the PDFjet PDF library (not served): one PDF document, built with
// Apache PDFBox and written to the given stream when close() is called.
package com.pdfjet;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PDF {
    final PDDocument document = new PDDocument();
    final List<Page> pages = new ArrayList<Page>();
    private final OutputStream mOut;

    public PDF(OutputStream os) throws Exception {
        mOut = os;
    }

    public void setTitle(String title) {
        document.getDocumentInformation().setTitle(title);
    }

    public void setSubject(String subject) {
        document.getDocumentInformation().setSubject(subject);
    }

    public void setAuthor(String author) {
        document.getDocumentInformation().setAuthor(author);
    }

    /** Finishes every page, writes the document to the stream and closes the stream. */
    public void close() throws Exception {
        try {
            for (Page page : pages) {
                page.finish();
            }
            document.save(mOut);
        } finally {
            document.close();
            mOut.close();
        }
    }
}
