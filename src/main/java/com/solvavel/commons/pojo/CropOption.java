package com.solvavel.commons.pojo;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * One application that can crop an image, as offered in the crop chooser.
 */
public class CropOption {
	public CharSequence title;
	public Drawable icon;
	public Intent appIntent;
}
