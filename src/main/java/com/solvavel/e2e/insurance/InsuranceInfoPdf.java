/*
 * Renders a one-page, Letter-size cover note PDF from two insurance data objects and saves it in a
 * folder under the app's private files directory. createPdf copies its arguments into fields and
 * then calls createPDF, which reads them back from there. So the fields are shared state, and one
 * instance should handle one call at a time. createPDF opens the output stream, sets the metadata
 * through addMetaData, draws headings and label/value rows, and calls addImageToPdf for the
 * profile picture. Failures are logged or printed rather than thrown, so the only success signal
 * is the toast.
 */
package com.solvavel.e2e.insurance;

import android.content.Context;
import android.util.Log;

import com.pdfjet.CoreFont;
import com.pdfjet.Font;
import com.pdfjet.Image;
import com.pdfjet.Letter;
import com.pdfjet.PDF;
import com.pdfjet.Page;
import com.pdfjet.TextLine;
import com.solvavel.commons.helper.CommonHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class InsuranceInfoPdf {
	/**
	 * Base name of the output file; createPDF appends a timestamp and the .pdf extension directly
	 * after it.
	 */
	private String filename;
	/**
	 * Both fonts are built inside createPDF against that call's PDF object, so they are recreated
	 * on every call rather than reused across documents.
	 */
	private Font normalContentFont;
	private Font HeaderFont;
	/**
	 * Point sizes: 9 for label and value rows, 12 for the title and section headings.
	 */
	private int normalFontSize = 9;
	private int headerFontSize = 12;
	/**
	 * Appended as text to the files directory path, so it needs a leading separator, as noted in
	 * createPDF.
	 */
	private String destinationFolderpath;

	/**
	 * These three are passed to addMetaData as the document's title, subject and author.
	 */
	private String pdfdoctitle;
	private String pdfdocsubject;
	private String pdfdocauthor;

	/**
	 * Supplies the files directory and is the target of the toast shown after a successful write.
	 */
	private Context context;

	/**
	 * Source of every value in the first section; it must be non-null or the first value row
	 * fails.
	 */
	InsuranceLevelOnePojo insuranceLevelOnePojo;
	/**
	 * Source of every value in the second section, read only after the whole first section has
	 * been drawn.
	 */
	InsuranceLevelTwoPojo insuranceLevelTwoPojo;

	/**
	 * Public entry point. Every argument is stored in a field first because createPDF takes no
	 * parameters and reads them from there. It returns nothing and throws nothing, so a failed
	 * write shows only in the log. Calling it again on the same instance replaces all stored
	 * values and writes a new file.
	 */
	public void createPdf(Context context, String destinationFolderpath,
			String fileName, String pdfdoctitle, String pdfdocsubject,
			String pdfdocauthor, InsuranceLevelOnePojo insuranceLevelOnePojo,
			InsuranceLevelTwoPojo insuranceLevelTwoPojo) {
		this.context = context;
		this.destinationFolderpath = destinationFolderpath;
		this.filename = fileName;
		this.pdfdoctitle = pdfdoctitle;
		this.pdfdocsubject = pdfdocsubject;
		this.pdfdocauthor = pdfdocauthor;
		this.insuranceLevelOnePojo = insuranceLevelOnePojo;
		this.insuranceLevelTwoPojo = insuranceLevelTwoPojo;
		createPDF();
	}

	/**
	 * Builds the file name, creates the folder if needed, draws every row and closes the document.
	 * The order matters: the PDF must exist before the metadata, page and fonts, and the page must
	 * exist before any drawOn call.
	 */
	private void createPDF() {
		FileOutputStream os = null;
		PDF pdf = null;

		// Calendar.MONTH counts from 0, hence the +1. HOUR_OF_DAY is the 24-hour field (0 to 23),
		// so 02:05:07 gives "2_5_7" and 14:05:07 gives "14_5_7".
		Calendar c = Calendar.getInstance();
		String year = String.valueOf(c.get(Calendar.YEAR));
		String month = String.valueOf(c.get(Calendar.MONTH) + 1);
		String date = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		String hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
		String minute = String.valueOf(c.get(Calendar.MINUTE));
		String second = String.valueOf(c.get(Calendar.SECOND));
		// Parts are joined by underscores with no zero padding, so month 3 and day 7 come out as
		// 3_7. Two calls in the same second produce the same name, and FileOutputStream then
		// replaces the earlier file.
		String format = year + "_" + month + "_" + date + "_" + hour + "_"
				+ minute + "_" + second;
		try {
			// Create directory if does not exist
			File outputFile = null;
			// Plain string concatenation, not a path join: destinationFolderpath must begin with a
			// separator. Otherwise it is glued onto the name of the app's files folder.
			File folder = new File(context.getFilesDir()
					+ destinationFolderpath);
			// mkdirs also creates any missing parent folders. Its result is not checked, so a
			// folder that could not be made surfaces as an IOException from the FileOutputStream
			// below.
			if (!folder.exists()) {
				folder.mkdirs();
			}
			// The timestamp follows filename with no separator. For example, a base name of note_
			// gives note_ followed by the timestamp and .pdf.
			outputFile = new File(folder, filename + format + ".pdf");
			os = new FileOutputStream(outputFile);
			// Everything drawn from here on is written through os, and the document is complete
			// only after pdf.close() in the finally block.
			pdf = new PDF(os);

			addMetaData(pdf, pdfdoctitle, pdfdocsubject, pdfdocauthor);

			// PDFjet measures from the top-left corner with y growing downward, so a larger y sits
			// lower on the 612 by 792 point Letter page.
			Page page = new Page(pdf, Letter.PORTRAIT);

			// The header and row fonts use the same built-in Times Roman face and differ only in
			// size.
			HeaderFont = new Font(pdf, CoreFont.TIMES_ROMAN);
			HeaderFont.setSize(headerFontSize);

			// Set header text on PDF
			TextLine setHeaderText = new TextLine(HeaderFont);
			// The title sits alone at the top, at y 20, above the first section heading at y 40.
			setHeaderText.setLocation(250f, 20f);
			setHeaderText.setText("Cover Note");
			setHeaderText.drawOn(page);

			TextLine generalDetails = new TextLine(HeaderFont);
			// Section headings start at x 50, indented from the row labels at x 20.
			generalDetails.setLocation(50.0f, 40.0f);
			generalDetails.setText("General Details");
			generalDetails.drawOn(page);

			normalContentFont = new Font(pdf, CoreFont.TIMES_ROMAN);
			normalContentFont.setSize(normalFontSize);

			TextLine setContentTextForProfileimage = new TextLine(
					normalContentFont);
			// Each row draws a label at x 20 and a value at x 300, and each row sits 20 points
			// below the one before it. This section runs from y 80 to the Gender row at y 320.
			setContentTextForProfileimage.setLocation(20.0f, 80.0f);
			setContentTextForProfileimage.setText("Profile Picture");
			setContentTextForProfileimage.drawOn(page);
			// In this row the picture takes the place of a text value, drawn by addImageToPdf at x
			// 300. If the image cannot be loaded, the row keeps only its label and the rest of the
			// page still draws.
			addImageToPdf(pdf, page);

			TextLine setContentTextForProposedInsuredName = new TextLine(
					normalContentFont);
			// The label and its value share y 100, so they line up on one line.
			setContentTextForProposedInsuredName.setLocation(20.0f, 100.0f);
			setContentTextForProposedInsuredName
					.setText("Proposed Insured’s Name");
			setContentTextForProposedInsuredName.drawOn(page);

			TextLine setContentTextForProposedInsuredNameValue = new TextLine(
					normalContentFont);
			setContentTextForProposedInsuredNameValue.setLocation(300.0f, 100.0f);
			// Values are drawn exactly as the getters return them. A TextLine does no wrapping
			// here, so a long value simply runs on to the right of x 300.
			setContentTextForProposedInsuredNameValue
					.setText(insuranceLevelOnePojo.getProposedInsuredName());
			setContentTextForProposedInsuredNameValue.drawOn(page);

			TextLine setContentTextForHomePhoneNumber = new TextLine(
					normalContentFont);
			setContentTextForHomePhoneNumber.setLocation(20.0f, 120.0f);
			setContentTextForHomePhoneNumber.setText("Home Phone Number");
			setContentTextForHomePhoneNumber.drawOn(page);

			TextLine setContentTextForHomePhoneNumberValue = new TextLine(
					normalContentFont);
			setContentTextForHomePhoneNumberValue.setLocation(300.0f, 120.0f);
			setContentTextForHomePhoneNumberValue
					.setText(insuranceLevelOnePojo.getHomeNumber());
			setContentTextForHomePhoneNumberValue.drawOn(page);

			TextLine setContentTextForLegalResidenceAddressStreet = new TextLine(
					normalContentFont);
			setContentTextForLegalResidenceAddressStreet
					.setLocation(20.0f, 140.0f);
			setContentTextForLegalResidenceAddressStreet
					.setText("Legal Residence Address (Street No., Apt. No.)");
			setContentTextForLegalResidenceAddressStreet.drawOn(page);

			TextLine setContentTextForLegalResidenceAddressStreetValue = new TextLine(
					normalContentFont);
			setContentTextForLegalResidenceAddressStreetValue.setLocation(300.0f, 140.0f);
			setContentTextForLegalResidenceAddressStreetValue
					.setText(insuranceLevelOnePojo.getLegalResidenceAddressStreet());
			setContentTextForLegalResidenceAddressStreetValue.drawOn(page);

			TextLine setContentTextForLegalResidenceAddressState = new TextLine(
					normalContentFont);
			setContentTextForLegalResidenceAddressState.setLocation(20.0f,
					160.0f);
			setContentTextForLegalResidenceAddressState
					.setText("Legal Residence Address (City, State)");
			setContentTextForLegalResidenceAddressState.drawOn(page);

			TextLine setContentTextForLegalResidenceAddressStateValue = new TextLine(
					normalContentFont);
			setContentTextForLegalResidenceAddressStateValue.setLocation(300.0f,
					160.0f);
			setContentTextForLegalResidenceAddressStateValue
					.setText(insuranceLevelOnePojo.getLegalResidenceAddressState());
			setContentTextForLegalResidenceAddressStateValue.drawOn(page);

			TextLine setContentTextForLegalResidenceAddressStateZip = new TextLine(
					normalContentFont);
			setContentTextForLegalResidenceAddressStateZip.setLocation(20.0f,
					180.0f);
			setContentTextForLegalResidenceAddressStateZip
					.setText("Legal Residence Address (ZIP)");
			setContentTextForLegalResidenceAddressStateZip.drawOn(page);

			TextLine setContentTextForLegalResidenceAddressStateZipValue = new TextLine(
					normalContentFont);
			setContentTextForLegalResidenceAddressStateZipValue.setLocation(300.0f,
					180.0f);
			setContentTextForLegalResidenceAddressStateZipValue
					.setText(insuranceLevelOnePojo.getLegalResidenceAddressZip());
			setContentTextForLegalResidenceAddressStateZipValue.drawOn(page);

			TextLine setContentTextForMailingAddressStreet = new TextLine(
					normalContentFont);
			setContentTextForMailingAddressStreet.setLocation(20.0f, 200.0f);
			setContentTextForMailingAddressStreet
					.setText("Mailing Address (Street No., Apt. No.)");
			setContentTextForMailingAddressStreet.drawOn(page);

			TextLine setContentTextForMailingAddressStreetValue = new TextLine(
					normalContentFont);
			setContentTextForMailingAddressStreetValue.setLocation(300.0f, 200.0f);
			setContentTextForMailingAddressStreetValue
					.setText(insuranceLevelOnePojo.getMailingAddressStreet());
			setContentTextForMailingAddressStreetValue.drawOn(page);

			TextLine setContentTextForMailingAddressState = new TextLine(
					normalContentFont);
			setContentTextForMailingAddressState.setLocation(20.0f, 220.0f);
			setContentTextForMailingAddressState
					.setText("Mailing Address (City, State)");
			setContentTextForMailingAddressState.drawOn(page);

			TextLine setContentTextForMailingAddressStateValue = new TextLine(
					normalContentFont);
			setContentTextForMailingAddressStateValue.setLocation(300.0f, 220.0f);
			setContentTextForMailingAddressStateValue
					.setText(insuranceLevelOnePojo.getMailingAddressState());
			setContentTextForMailingAddressStateValue.drawOn(page);

			TextLine setContentTextForMailingAddressZip = new TextLine(
					normalContentFont);
			setContentTextForMailingAddressZip.setLocation(20.0f, 240.0f);
			setContentTextForMailingAddressZip.setText("Mailing Address (ZIP)");
			setContentTextForMailingAddressZip.drawOn(page);

			TextLine setContentTextForMailingAddressZipValue = new TextLine(
					normalContentFont);
			setContentTextForMailingAddressZipValue.setLocation(300.0f, 240.0f);
			setContentTextForMailingAddressZipValue
					.setText(insuranceLevelOnePojo.getMailingAddressZip());
			setContentTextForMailingAddressZipValue.drawOn(page);

			TextLine setContentTextForBirthDate = new TextLine(
					normalContentFont);
			setContentTextForBirthDate.setLocation(20.0f, 260.0f);
			setContentTextForBirthDate.setText("Birth Date");
			setContentTextForBirthDate.drawOn(page);

			TextLine setContentTextForBirthDateValue = new TextLine(
					normalContentFont);
			setContentTextForBirthDateValue.setLocation(300.0f, 260.0f);
			setContentTextForBirthDateValue
					.setText(insuranceLevelOnePojo.getBirthDate());
			setContentTextForBirthDateValue.drawOn(page);

			TextLine setContentTextForSocialSecurityNumber = new TextLine(
					normalContentFont);
			setContentTextForSocialSecurityNumber.setLocation(20.0f, 280.0f);
			setContentTextForSocialSecurityNumber
					.setText("Social Security Number");
			setContentTextForSocialSecurityNumber.drawOn(page);

			TextLine setContentTextForSocialSecurityNumberValue = new TextLine(
					normalContentFont);
			setContentTextForSocialSecurityNumberValue.setLocation(300.0f, 280.0f);
			setContentTextForSocialSecurityNumberValue
					.setText(insuranceLevelOnePojo.getSocialSecurityNumber());
			setContentTextForSocialSecurityNumberValue.drawOn(page);

			TextLine setContentTextForDriverLicenseNumber = new TextLine(
					normalContentFont);
			setContentTextForDriverLicenseNumber.setLocation(20.0f, 300.0f);
			setContentTextForDriverLicenseNumber.setText("Driver’s License Number");
			setContentTextForDriverLicenseNumber.drawOn(page);

			TextLine setContentTextForDriverLicenseNumberValue = new TextLine(
					normalContentFont);
			setContentTextForDriverLicenseNumberValue.setLocation(300.0f, 300.0f);
			setContentTextForDriverLicenseNumberValue
					.setText(insuranceLevelOnePojo.getDriverLicenseNumber());
			setContentTextForDriverLicenseNumberValue.drawOn(page);
			
			TextLine setContentTextForGender = new TextLine(
					normalContentFont);
			setContentTextForGender.setLocation(20.0f, 320.0f);
			setContentTextForGender.setText("Gender");
			setContentTextForGender.drawOn(page);

			TextLine setContentTextForGenderValue = new TextLine(
					normalContentFont);
			setContentTextForGenderValue.setLocation(300.0f, 320.0f);
			setContentTextForGenderValue
					.setText(insuranceLevelOnePojo.getGender());
			setContentTextForGenderValue.drawOn(page);
			
			// This heading at y 340 leaves a 20-point gap after the Gender row. Every row below it
			// takes its value from insuranceLevelTwoPojo.
			TextLine generalDetailsofeachpersonproposedforinsurance = new TextLine(HeaderFont);
			generalDetailsofeachpersonproposedforinsurance.setLocation(50.0f, 340.0f);
			generalDetailsofeachpersonproposedforinsurance.setText("Details of each person proposed for insurance");
			generalDetailsofeachpersonproposedforinsurance.drawOn(page);

			TextLine setContentTextForPhysicianName = new TextLine(
					normalContentFont);
			// Although the variable refers to a physician, the label printed is just Name, and its
			// value comes from getPhysicianName().
			setContentTextForPhysicianName.setLocation(20.0f, 360.0f);
			setContentTextForPhysicianName.setText("Name");
			setContentTextForPhysicianName.drawOn(page);

			TextLine setContentTextForPhysicianNameValue = new TextLine(
					normalContentFont);
			setContentTextForPhysicianNameValue.setLocation(300.0f, 360.0f);
			setContentTextForPhysicianNameValue
					.setText(insuranceLevelTwoPojo.getPhysicianName());
			setContentTextForPhysicianNameValue.drawOn(page);
			
			
			TextLine setContentTextForPhysicianAddress = new TextLine(
					normalContentFont);
			setContentTextForPhysicianAddress.setLocation(20.0f, 380.0f);
			setContentTextForPhysicianAddress.setText("Address");
			setContentTextForPhysicianAddress.drawOn(page);

			TextLine setContentTextForPhysicianAddressValue = new TextLine(
					normalContentFont);
			setContentTextForPhysicianAddressValue.setLocation(300.0f, 380.0f);
			setContentTextForPhysicianAddressValue
					.setText(insuranceLevelTwoPojo.getPhysicianAddress());
			setContentTextForPhysicianAddressValue.drawOn(page);
			
			TextLine setContentTextForPhysicianTelephoneNum = new TextLine(
					normalContentFont);
			setContentTextForPhysicianTelephoneNum.setLocation(20.0f, 400.0f);
			setContentTextForPhysicianTelephoneNum.setText("Telephone Number");
			setContentTextForPhysicianTelephoneNum.drawOn(page);

			TextLine setContentTextForPhysicianTelephoneNumValue = new TextLine(
					normalContentFont);
			setContentTextForPhysicianTelephoneNumValue.setLocation(300.0f, 400.0f);
			setContentTextForPhysicianTelephoneNumValue
					.setText(""+insuranceLevelTwoPojo.getPhysicianTelephoneNum());
			setContentTextForPhysicianTelephoneNumValue.drawOn(page);
			
			
			TextLine setContentTextForPhysicianLastSeen = new TextLine(
					normalContentFont);
			setContentTextForPhysicianLastSeen.setLocation(20.0f, 420.0f);
			setContentTextForPhysicianLastSeen.setText("Date last seen");
			setContentTextForPhysicianLastSeen.drawOn(page);

			TextLine setContentTextForPhysicianLastSeenValue = new TextLine(
					normalContentFont);
			setContentTextForPhysicianLastSeenValue.setLocation(300.0f, 420.0f);
			setContentTextForPhysicianLastSeenValue
					.setText(insuranceLevelTwoPojo.getPhysicianLastSeen());
			setContentTextForPhysicianLastSeenValue.drawOn(page);
			
			
			TextLine setContentTextForPhysicianSeenReason = new TextLine(
					normalContentFont);
			setContentTextForPhysicianSeenReason.setLocation(20.0f, 440.0f);
			setContentTextForPhysicianSeenReason.setText("State reason");
			setContentTextForPhysicianSeenReason.drawOn(page);

			TextLine setContentTextForPhysicianSeenReasonValue = new TextLine(
					normalContentFont);
			setContentTextForPhysicianSeenReasonValue.setLocation(300.0f, 440.0f);
			setContentTextForPhysicianSeenReasonValue
					.setText(insuranceLevelTwoPojo.getPhysicianSeenReason());
			setContentTextForPhysicianSeenReasonValue.drawOn(page);
			
			
			TextLine setContentTextForPhysiciansFinding = new TextLine(
					normalContentFont);
			setContentTextForPhysiciansFinding.setLocation(20.0f, 460.0f);
			setContentTextForPhysiciansFinding.setText("Findings");
			setContentTextForPhysiciansFinding.drawOn(page);

			TextLine setContentTextForPhysiciansFindingValue = new TextLine(
					normalContentFont);
			setContentTextForPhysiciansFindingValue.setLocation(300.0f, 460.0f);
			setContentTextForPhysiciansFindingValue
					.setText(insuranceLevelTwoPojo.getPhysiciansFinding());
			setContentTextForPhysiciansFindingValue.drawOn(page);
			
			TextLine setContentTextForPhysiciansTreatment = new TextLine(
					normalContentFont);
			setContentTextForPhysiciansTreatment.setLocation(20.0f, 480.0f);
			setContentTextForPhysiciansTreatment.setText("Treatment");
			setContentTextForPhysiciansTreatment.drawOn(page);

			TextLine setContentTextForPhysiciansTreatmentValue = new TextLine(
					normalContentFont);
			setContentTextForPhysiciansTreatmentValue.setLocation(300.0f, 480.0f);
			setContentTextForPhysiciansTreatmentValue
					.setText(insuranceLevelTwoPojo.getPhysiciansTreatment());
			setContentTextForPhysiciansTreatmentValue.drawOn(page);
			
			
			TextLine setContentTextForHeight = new TextLine(
					normalContentFont);
			setContentTextForHeight.setLocation(20.0f, 500.0f);
			setContentTextForHeight.setText("Height in ft");
			setContentTextForHeight.drawOn(page);

			TextLine setContentTextForHeightValue = new TextLine(
					normalContentFont);
			setContentTextForHeightValue.setLocation(300.0f, 500.0f);
			setContentTextForHeightValue
					.setText(""+insuranceLevelTwoPojo.getHeight());
			setContentTextForHeightValue.drawOn(page);
			
			
			
			TextLine setContentTextForWeight = new TextLine(
					normalContentFont);
			setContentTextForWeight.setLocation(20.0f, 520.0f);
			setContentTextForWeight.setText("Weight in lbs");
			setContentTextForWeight.drawOn(page);

			TextLine setContentTextForWeightValue = new TextLine(
					normalContentFont);
			setContentTextForWeightValue.setLocation(300.0f, 520.0f);
			// Printed as returned; the lbs in the label is text only.
			setContentTextForWeightValue
					.setText(""+insuranceLevelTwoPojo.getWeight());
			// The last row lands at y 520, well inside the 792-point page, so all content fits on
			// the single page created above.
			setContentTextForWeightValue.drawOn(page);

			// The toast appears only after every row has been drawn without error.
			CommonHelper.showToast(context,"PDF Path: " + folder.getAbsolutePath() + "/" + outputFile.getName());


		} catch (IOException ioException) {
			// An IOException, including a folder or file that could not be opened, is logged under
			// the tag PDFCreator. Control then passes to finally without the toast.
			Log.e("PDFCreator", "ioException:" + ioException);

		} catch (Exception e) {
			// Any other failure, such as a null data object reaching a getter call, is printed
			// instead of logged.
			e.printStackTrace();
		} finally {
			try {
				// pdf.close() finishes writing the document into os, so it has to run before
				// os.close(). If pdf was never assigned, this call throws and the inner catch
				// prints the error.
				pdf.close();
				os.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads the profile picture from the fixed path Insurance_Helper.FILE_PATH_PROFILE_IMAGE and
	 * draws it on the page; pdf and page must belong to the same document. Every exception is
	 * caught and printed, so a missing or unreadable file never stops createPDF from drawing the
	 * remaining rows.
	 */
	public void addImageToPdf(PDF pdf, Page page) {
		Image profileImage = null;
		try {
			profileImage = new Image(pdf, new FileInputStream(
					Insurance_Helper.FILE_PATH_PROFILE_IMAGE), 0);
			// The image's top-left corner sits at x 300, y 60, which is 20 points above the
			// Profile Picture label.
			profileImage.setPosition(300f, 60f);
			// Draws the image at one tenth of its natural width and height.
			profileImage.scaleBy(0.1);
			profileImage.drawOn(page);

		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Writes title, subject and author into the document information. createPDF calls it once,
	 * right after the PDF object is created and before the page is added.
	 */
	private void addMetaData(PDF pdf, String title, String subject, String author) {
		pdf.setTitle(title);
		pdf.setSubject(subject);
		pdf.setAuthor(author);
	}
}
