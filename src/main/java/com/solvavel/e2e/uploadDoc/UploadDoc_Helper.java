package com.solvavel.e2e.uploadDoc;

import android.content.Context;
import android.view.LayoutInflater;

import com.solvavel.commons.helper.CommonHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static state shared across screens.
 */
public class UploadDoc_Helper {
	
	public static List<DocumentPojo> UPLOAD_DOCS = new ArrayList<DocumentPojo>(0);
	
	public static List<FilePojo> FILES = new ArrayList<FilePojo>(0);
	
	public static String TARGET_LOCATION = null;
	
	public static String DOCUMENT_TITLE = null;
	
	public static List<DocumentsType> LIST_OF_DOCUMENT_TYPE=new ArrayList<DocumentsType>(0);
	
	/**
	 * TARGET_LOCATION and DOCUMENT_TITLE are left as they are.
	 */
	public static void clearAllStaticData() {
		UPLOAD_DOCS.clear();
		FILES.clear();
		LIST_OF_DOCUMENT_TYPE.clear();
	}

	/**
	 * Drops the picks of one document type, once its file is up, so a later save doesn't send it
	 * again.
	 */
	public static void dropPickedType(String identificationId) {
		for (Iterator<DocumentsType> picked = LIST_OF_DOCUMENT_TYPE.iterator(); picked.hasNext(); ) {
			if (picked.next().getIdentificationId().equals(identificationId)) {
				picked.remove();
			}
		}
	}

	public static boolean checkForFileSize(Context context,LayoutInflater layoutInflater,File file){
		//To check the size of the file should not exceed 2MB
		long fileSize = file.length();
		// 2097152 = 2 × 1024 × 1024 bytes. A file of exactly that size passes.
		if(fileSize > 2097152L){
			CommonHelper.showCustomAlert(context, layoutInflater, "Upload Document", "File should not exceed 2MB");
			return false;
		}else{
			return true;
		}
	}
	
}
