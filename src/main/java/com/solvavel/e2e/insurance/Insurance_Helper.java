package com.solvavel.e2e.insurance;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Static state of the insurance proposal, shared by its screens until a new proposal clears it.
 */
public class Insurance_Helper
{
	public static InsuranceLevelOnePojo LEVEL1 = null;

	public static InsuranceLevelTwoPojo LEVEL2 = null;

	/**
	 * The cropped profile photo; validation of level one asks for a photo while this is null.
	 */
	public static Bitmap LEADIMAGE = null;

	/**
	 * Path of the saved profile photo that the cover note PDF draws.
	 */
	public static String FILE_PATH_PROFILE_IMAGE = null;

	public static List<DocumentType> LIST_OF_DOCUMENT_TYPE = new ArrayList<DocumentType>(0);
}
