/*
 * Colour modes for a cropped image: original, automatic or grey.
 */
package com.solvavel.crop.helper;

public enum DSCropColorMode {
    ORIGINAL, AUTO, GREY
}
