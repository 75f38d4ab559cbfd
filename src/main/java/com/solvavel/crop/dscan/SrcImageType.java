/*
 * Channel order of a source image, which the pre-processors pass to the grey conversion.
 */
package com.solvavel.crop.dscan;

public enum SrcImageType {
    RGBA, BGR
}
