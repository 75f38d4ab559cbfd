package com.solvavel.e2e.insurance;

import android.graphics.Bitmap;

/**
 * One captured document of the insurance proposal: its type name and its image.
 */
public class DocumentType
{
	private String documentType;
	private Bitmap image;

	public String getDocumentType()
	{
		return documentType;
	}

	public void setDocumentType(String documentType)
	{
		this.documentType = documentType;
	}

	public Bitmap getImage()
	{
		return image;
	}

	public void setImage(Bitmap image)
	{
		this.image = image;
	}
}
