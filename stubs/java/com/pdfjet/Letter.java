// Stand-in for com.pdfjet.Letter of the PDFjet PDF library (not served): the US Letter page size,
// in points.
package com.pdfjet;

public class Letter {
    public static final float[] PORTRAIT = new float[]{612.0f, 792.0f};
}
