/*
 * Builds the personal discussion form in code from the label arrays, loads the lead's saved
 * answers into it and posts the edited form back. onCreate first builds the views and the two
 * single blocks, then sends the GET request; the reply comes back through onTaskCompleted, which
 * parses it into GetPDJsonPojo and hands it to setDataToView. The Update button turns the fields
 * into an AddLeadPDJsonPojo in createPDJson and sends it as JSON, and onTaskCompleted handles that
 * reply as well. All three steps rely on the same rule: a field's index in its EditText array is
 * the index of its label, so setDataToView and createPDJson read and write the same positions. The
 * five repeating parts also keep their row lists in step with the blocks shown on screen.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.AddLeadPDChildernDetils;
import com.solvavel.e2e.pojo.AddLeadPDCustomerAssests;
import com.solvavel.e2e.pojo.AddLeadPDDependentDetails;
import com.solvavel.e2e.pojo.AddLeadPDJsonPojo;
import com.solvavel.e2e.pojo.AddLeadPDPDCoApplicantBackground;
import com.solvavel.e2e.pojo.AddLeadPDReferenceChecks;
import com.solvavel.e2e.pojo.AddLeadPDSelfEmployed;
import com.solvavel.e2e.pojo.GetPDJsonPojo;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Personal discussion tab of a lead in the queue, beside title verification and valuation. On open
 * the saved discussion is fetched (GET_PD_TAB_DETAILS, read as GetPDJsonPojo) and shown; Update
 * sends the form as AddLeadPDJsonPojo to ADD_PD_TAB_DETAILS. The salaried and self-employed parts
 * are one block each; the other parts hold one block per entry, added with their buttons.
 */
public class PersonalDiscussionActivity extends Activity implements OnTaskCompleted {
  /**
   * Used as the log tag and also passed as the title argument to the CommonHelper alerts.
   */
  private static final String TAG = "Personal Discussion";
  /**
   * Fourteen labels. Position i names salariedFields[i], and createPDJson and setDataToView use
   * indexes 0 to 13 in this same order, so reordering or inserting a label means changing both
   * methods.
   */
  private static final String[] SALARIED_LABELS = {"Company Name", "Employer Name", "Designation", "Constitution",
      "Office Address", "Employer Contact No", "Date Of Joining", "Total Working Experience", "Current Job Stability",
      "Employee Strength", "Gross Salary", "Net Salary", "Salary Mode", "Remarks"};
  /**
   * Seventeen labels, read as selfEmployedFields[0] to [16] in createPDJson and setDataToView, in
   * this order.
   */
  private static final String[] SELF_EMPLOYED_LABELS = {"Business Name", "Business Type", "Product Name", "Constitution",
      "Business Address", "Business Other Address", "Shop Ownership", "Total Business Years", "Previous Business",
      "Business Stability Proof", "Business Proof Date", "Raw Materials", "In Hand Stock Amount",
      "Stock Value Justification", "Credit Allowed Days", "Credit Availed Days", "Remarks"};
  /**
   * Five labels. Each dependent block's row[0] to row[4] follow this order in both directions.
   */
  private static final String[] DEPENDENT_LABELS = {"First Name", "Last Name", "Relationship", "Age", "Occupation"};
  /**
   * Five labels, matched by position to the asset setters and getters (row[0] to row[4]).
   */
  private static final String[] ASSET_LABELS = {"Asset Type", "Asset Owner Name", "Investment Amount", "Purchase Year", "Proof"};
  /**
   * Seven labels; row[5] and row[6] carry the two stability values.
   */
  private static final String[] CO_APPLICANT_LABELS = {"First Name", "Last Name", "Education", "Native City",
      "Current Residence Type", "Years of Residence Stability", "Years of Stability in City"};
  /**
   * Four labels; row[2] holds the mobile number.
   */
  private static final String[] REFERENCE_LABELS = {"First Name", "Last Name", "Mobile No", "Feedback"};
  /**
   * Four labels, matched to name, age, occupation and occupation place.
   */
  private static final String[] CHILD_LABELS = {"Name", "Age", "Occupation", "Occupation Place"};

  /**
   * Set in onCreate before initialiseViews, which builds every block with it; addFieldRow cannot
   * run before that.
   */
  private Context mContext;
  /**
   * Taken from the "leadId" extra. It is sent both in the GET request and as the lead id of the
   * update body, and it stays null when the intent has no extras.
   */
  private String leadIdStr;
  private ImageView backButton;
  private ToggleButton logOut;
  private CustomTextView toolbarText;
  private Button updatePDBtn, backToAppSummary;
  private Button addDependentButton, addAssetButton, addCoApplicantButton, addReferenceButton, addChildButton;
  private LinearLayout salariedLayout, selfEmployedLayout, dependentDetailsLayout, customerAssetsLayout,
      coApplicantLayout, referenceChecksLayout, childrenDetailsLayout;
  /**
   * Each block's fields in the order of its labels array.
   */
  private EditText[] salariedFields, selfEmployedFields;
  /**
   * One EditText array per block in dependentDetailsLayout. The list order is the on-screen order
   * and becomes the order of entries in the posted JSON. The add button appends to it, and
   * setDataToView replaces it.
   */
  private List<EditText[]> dependentRows = new ArrayList<EditText[]>();
  private List<EditText[]> assetRows = new ArrayList<EditText[]>();
  private List<EditText[]> coApplicantRows = new ArrayList<EditText[]>();
  private List<EditText[]> referenceRows = new ArrayList<EditText[]>();
  private List<EditText[]> childRows = new ArrayList<EditText[]>();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.personal_discussion);
    mContext = this;
    // A failure while building the views is only printed, and onCreate still goes on to send the
    // request below.
    try {
      initialiseViews();
      onClickListener();
    } catch (Exception e1) {
      e1.printStackTrace();
    }
    try {
      Bundle bundle = getIntent().getExtras();
      if(bundle != null) {
        leadIdStr = bundle.getString("leadId");
      }
      // The reply arrives in onTaskCompleted() and fills the form.
      JSONObject object = new JSONObject();
      // The request body is a single JSON object with the "LeadId" key.
      object.accumulate("LeadId", leadIdStr);
      ServerAPIWrapper.getPDTab(this, object.toString());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initialiseViews() {
    // The back icon is looked up through the crop module's R class; every other view comes from
    // this app's R.
    backButton = (ImageView) findViewById(com.solvavel.crop.R.id.back);
    logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
    toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
    toolbarText.setText("Personal Discussion");
    updatePDBtn = (Button) findViewById(R.id.updatePDBtn);
    backToAppSummary = (Button) findViewById(R.id.backtoappsummary);
    addDependentButton = (Button) findViewById(R.id.addDependentButton);
    addAssetButton = (Button) findViewById(R.id.addAssetButton);
    addCoApplicantButton = (Button) findViewById(R.id.addCoApplicantButton);
    addReferenceButton = (Button) findViewById(R.id.addReferenceButton);
    addChildButton = (Button) findViewById(R.id.addChildButton);
    salariedLayout = (LinearLayout) findViewById(R.id.salariedLayout);
    selfEmployedLayout = (LinearLayout) findViewById(R.id.selfEmployedLayout);
    dependentDetailsLayout = (LinearLayout) findViewById(R.id.dependentDetailsLayout);
    customerAssetsLayout = (LinearLayout) findViewById(R.id.customerAssetsLayout);
    coApplicantLayout = (LinearLayout) findViewById(R.id.coApplicantLayout);
    referenceChecksLayout = (LinearLayout) findViewById(R.id.referenceChecksLayout);
    childrenDetailsLayout = (LinearLayout) findViewById(R.id.childrenDetailsLayout);

    // The two single blocks are built once here, so they exist before any reply can reach
    // setDataToView and before Update can be tapped.
    salariedFields = addFieldRow(salariedLayout, SALARIED_LABELS);
    selfEmployedFields = addFieldRow(selfEmployedLayout, SELF_EMPLOYED_LABELS);
  }

  /**
   * Adds one block of labelled fields to a part of the form and returns its fields in label
   * order.
   */
  private EditText[] addFieldRow(LinearLayout sectionLayout, String[] labels) {
    // A vertical layout stacks each label above its field.
    LinearLayout row = new LinearLayout(mContext);
    row.setOrientation(LinearLayout.VERTICAL);
    // Adds 8 pixels above and below the block to set it apart from the next one.
    row.setPadding(0, 8, 0, 8);
    EditText[] fields = new EditText[labels.length];
    for(int i = 0; i < labels.length; i++) {
      TextView label = new TextView(mContext);
      label.setText(labels[i]);
      label.setTypeface(null, Typeface.BOLD);
      row.addView(label);
      fields[i] = new EditText(mContext);
      // The hint repeats the label, so an empty field still shows what it is for.
      fields[i].setHint(labels[i]);
      row.addView(fields[i]);
    }
    // Appended at the end of the part, so blocks appear in the order they were added.
    sectionLayout.addView(row);
    return fields;
  }

  private void onClickListener() {
    backButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        callOnBackPress();
      }
    });

    backToAppSummary.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Unlike the back icon, this button leaves for the queue summary without asking first.
        Intent intent = new Intent(PersonalDiscussionActivity.this, MyQueueSummaryActivity.class);
        startActivity(intent);
        finish();
      }
    });

    logOut.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        CommonHelper.logout(PersonalDiscussionActivity.this);
      }
    });

    addDependentButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each tap appends one empty block and keeps its fields, so createPDJson sends it even if
        // it is left blank.
        dependentRows.add(addFieldRow(dependentDetailsLayout, DEPENDENT_LABELS));
      }
    });
    addAssetButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        assetRows.add(addFieldRow(customerAssetsLayout, ASSET_LABELS));
      }
    });
    addCoApplicantButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        coApplicantRows.add(addFieldRow(coApplicantLayout, CO_APPLICANT_LABELS));
      }
    });
    addReferenceButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        referenceRows.add(addFieldRow(referenceChecksLayout, REFERENCE_LABELS));
      }
    });
    addChildButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        childRows.add(addFieldRow(childrenDetailsLayout, CHILD_LABELS));
      }
    });

    updatePDBtn.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        Gson g = new Gson();
        // The reply to this post is handled in onTaskCompleted, in the ADD_PD_TAB_DETAILS branch.
        final String postData = g.toJson(createPDJson());
        ServerAPIWrapper.addPdTab(PersonalDiscussionActivity.this, postData);
      }
    });
  }

  private String text(EditText field) {
    // An empty field gives "", not null, so every value in the posted body is a string.
    return field.getText().toString();
  }

  /**
   * Builds the body of ADD_PD_TAB_DETAILS from the form, one list entry per block of each
   * repeating part.
   */
  private AddLeadPDJsonPojo createPDJson() {
    AddLeadPDJsonPojo pdJson = new AddLeadPDJsonPojo();
    pdJson.setLeadId(leadIdStr);

    AddLeadPDJsonPojo.AddLeadPDSalariedEmployee salaried = new AddLeadPDJsonPojo.AddLeadPDSalariedEmployee();
    // Indexes follow SALARIED_LABELS: 0 is Company Name, 5 is Employer Contact No, 13 is Remarks.
    salaried.setCompnayName(text(salariedFields[0]));
    salaried.setEmployerName(text(salariedFields[1]));
    salaried.setDesignation(text(salariedFields[2]));
    salaried.setConstitution(text(salariedFields[3]));
    salaried.setOfficeAddress(text(salariedFields[4]));
    salaried.setEmployerContactNo(text(salariedFields[5]));
    salaried.setDateOfJoining(text(salariedFields[6]));
    salaried.setTotalWorkingExperience(text(salariedFields[7]));
    salaried.setCurrentJobStability(text(salariedFields[8]));
    salaried.setEmployeeStrength(text(salariedFields[9]));
    salaried.setGrossSalary(text(salariedFields[10]));
    salaried.setNetSalary(text(salariedFields[11]));
    salaried.setSalaryMode(text(salariedFields[12]));
    salaried.setRemarks(text(salariedFields[13]));
    pdJson.setAddLeadPDSalariedEmployee(salaried);

    AddLeadPDSelfEmployed selfEmployed = new AddLeadPDSelfEmployed();
    // Indexes follow SELF_EMPLOYED_LABELS: 0 is Business Name, 6 is Shop Ownership, 16 is Remarks.
    selfEmployed.setBusinessName(text(selfEmployedFields[0]));
    selfEmployed.setBusinessType(text(selfEmployedFields[1]));
    selfEmployed.setProductName(text(selfEmployedFields[2]));
    selfEmployed.setConstitution(text(selfEmployedFields[3]));
    selfEmployed.setBusinessAddress(text(selfEmployedFields[4]));
    selfEmployed.setBusinessOtherAddress(text(selfEmployedFields[5]));
    selfEmployed.setShopOwnerShip(text(selfEmployedFields[6]));
    selfEmployed.setTotalBusinessYear(text(selfEmployedFields[7]));
    selfEmployed.setPreviousBusiness(text(selfEmployedFields[8]));
    selfEmployed.setBusinessStabilityProof(text(selfEmployedFields[9]));
    selfEmployed.setBusinessProofDate(text(selfEmployedFields[10]));
    selfEmployed.setRawMaterials(text(selfEmployedFields[11]));
    selfEmployed.setInHandStockAmount(text(selfEmployedFields[12]));
    selfEmployed.setStockValueJustification(text(selfEmployedFields[13]));
    selfEmployed.setCreditAllowedDays(text(selfEmployedFields[14]));
    selfEmployed.setCreditAvailedDays(text(selfEmployedFields[15]));
    selfEmployed.setRemarks(text(selfEmployedFields[16]));
    pdJson.setAddLeadPDSelfEmployed(selfEmployed);

    // With no dependent blocks added, this list stays empty and is sent as an empty list.
    ArrayList<AddLeadPDDependentDetails> dependents = new ArrayList<AddLeadPDDependentDetails>();
    for(EditText[] row : dependentRows) {
      AddLeadPDDependentDetails dependent = new AddLeadPDDependentDetails();
      dependent.setFirstName(text(row[0]));
      dependent.setLastName(text(row[1]));
      dependent.setRelationShip(text(row[2]));
      dependent.setAge(text(row[3]));
      dependent.setOccupation(text(row[4]));
      dependents.add(dependent);
    }
    pdJson.setAddLeadPDDependentDetails(dependents);

    ArrayList<AddLeadPDCustomerAssests> assets = new ArrayList<AddLeadPDCustomerAssests>();
    for(EditText[] row : assetRows) {
      AddLeadPDCustomerAssests asset = new AddLeadPDCustomerAssests();
      asset.setAssestsType(text(row[0]));
      asset.setAssetOwnerName(text(row[1]));
      asset.setInvestmentAmount(text(row[2]));
      asset.setPurchaseYear(text(row[3]));
      asset.setProof(text(row[4]));
      assets.add(asset);
    }
    pdJson.setAddLeadPDCustomerAssests(assets);

    ArrayList<AddLeadPDPDCoApplicantBackground> coApplicants = new ArrayList<AddLeadPDPDCoApplicantBackground>();
    for(EditText[] row : coApplicantRows) {
      AddLeadPDPDCoApplicantBackground coApplicant = new AddLeadPDPDCoApplicantBackground();
      coApplicant.setFirstName(text(row[0]));
      coApplicant.setLastName(text(row[1]));
      coApplicant.setEducation(text(row[2]));
      coApplicant.setNativeCity(text(row[3]));
      coApplicant.setCurrentResidenceType(text(row[4]));
      coApplicant.setYearResidenceStability(text(row[5]));
      coApplicant.setYearStabilityInCity(text(row[6]));
      coApplicants.add(coApplicant);
    }
    pdJson.setAddLeadPDPDCoApplicantBackground(coApplicants);

    ArrayList<AddLeadPDReferenceChecks> references = new ArrayList<AddLeadPDReferenceChecks>();
    for(EditText[] row : referenceRows) {
      AddLeadPDReferenceChecks reference = new AddLeadPDReferenceChecks();
      reference.setFirstName(text(row[0]));
      reference.setLastName(text(row[1]));
      reference.setMobileNo(text(row[2]));
      reference.setFeedback(text(row[3]));
      references.add(reference);
    }
    pdJson.setAddLeadPDReferenceChecks(references);

    ArrayList<AddLeadPDChildernDetils> children = new ArrayList<AddLeadPDChildernDetils>();
    for(EditText[] row : childRows) {
      AddLeadPDChildernDetils child = new AddLeadPDChildernDetils();
      child.setName(text(row[0]));
      child.setAge(text(row[1]));
      child.setOccupation(text(row[2]));
      child.setOccupationPlace(text(row[3]));
      children.add(child);
    }
    pdJson.setAddLeadPDChildernDetils(children);
    return pdJson;
  }

  /**
   * Null values leave the current text in place.
   */
  private void setText(EditText field, String value) {
    if(value != null) {
      field.setText(value);
    }
  }

  /**
   * Fills the form with the saved discussion. Each repeating part gets one block per saved entry
   * in place of the blocks it had.
   */
  private void setDataToView(GetPDJsonPojo pdPojo) {
    // When the reply has no salaried part, the salaried fields keep whatever they already hold.
    GetPDJsonPojo.GetLeadPDSalariedEmployee salaried = pdPojo.getGetLeadPDSalariedEmployee();
    if(salaried != null) {
      setText(salariedFields[0], salaried.getCompnayName());
      setText(salariedFields[1], salaried.getEmployerName());
      setText(salariedFields[2], salaried.getDesignation());
      setText(salariedFields[3], salaried.getConstitution());
      setText(salariedFields[4], salaried.getOfficeAddress());
      setText(salariedFields[5], salaried.getEmployerContactNo());
      setText(salariedFields[6], salaried.getDateOfJoining());
      setText(salariedFields[7], salaried.getTotalWorkingExperience());
      setText(salariedFields[8], salaried.getCurrentJobStability());
      setText(salariedFields[9], salaried.getEmployeeStrength());
      setText(salariedFields[10], salaried.getGrossSalary());
      setText(salariedFields[11], salaried.getNetSalary());
      setText(salariedFields[12], salaried.getSalaryMode());
      setText(salariedFields[13], salaried.getRemarks());
    }

    GetPDJsonPojo.getLeadPDSelfEmployed selfEmployed = pdPojo.getGetLeadPDSelfEmployed();
    if(selfEmployed != null) {
      setText(selfEmployedFields[0], selfEmployed.getBusinessName());
      setText(selfEmployedFields[1], selfEmployed.getBusinessType());
      setText(selfEmployedFields[2], selfEmployed.getProductName());
      setText(selfEmployedFields[3], selfEmployed.getConstitution());
      setText(selfEmployedFields[4], selfEmployed.getBusinessAddress());
      setText(selfEmployedFields[5], selfEmployed.getBusinessOtherAddress());
      setText(selfEmployedFields[6], selfEmployed.getShopOwnerShip());
      setText(selfEmployedFields[7], selfEmployed.getTotalBusinessYear());
      setText(selfEmployedFields[8], selfEmployed.getPreviousBusiness());
      setText(selfEmployedFields[9], selfEmployed.getBusinessStabilityProof());
      setText(selfEmployedFields[10], selfEmployed.getBusinessProofDate());
      setText(selfEmployedFields[11], selfEmployed.getRawMaterials());
      setText(selfEmployedFields[12], selfEmployed.getInHandStockAmount());
      setText(selfEmployedFields[13], selfEmployed.getStockValueJustification());
      setText(selfEmployedFields[14], selfEmployed.getCreditAllowedDays());
      setText(selfEmployedFields[15], selfEmployed.getCreditAvailedDays());
      setText(selfEmployedFields[16], selfEmployed.getRemarks());
    }

    // Only a non-null list replaces the part. A null list keeps any blocks the user added before
    // the reply arrived, and an empty list clears them all. For example, two blocks added by the
    // user and one saved dependent leave exactly one filled block.
    if(pdPojo.getGetLeadPDDependentDetails() != null) {
      clearRows(dependentDetailsLayout, dependentRows);
      // Blocks are rebuilt in the order of the saved entries, and each one is registered in
      // dependentRows so that createPDJson sends it again.
      for(GetPDJsonPojo.getLeadPDDependentDetails dependent : pdPojo.getGetLeadPDDependentDetails()) {
        EditText[] row = addFieldRow(dependentDetailsLayout, DEPENDENT_LABELS);
        setText(row[0], dependent.getFirstName());
        setText(row[1], dependent.getLastName());
        setText(row[2], dependent.getRelationShip());
        setText(row[3], dependent.getAge());
        setText(row[4], dependent.getOccupation());
        dependentRows.add(row);
      }
    }

    if(pdPojo.getGetLeadPDCustomerAssests() != null) {
      clearRows(customerAssetsLayout, assetRows);
      for(GetPDJsonPojo.getLeadPDCustomerAssests asset : pdPojo.getGetLeadPDCustomerAssests()) {
        EditText[] row = addFieldRow(customerAssetsLayout, ASSET_LABELS);
        setText(row[0], asset.getAssestsType());
        setText(row[1], asset.getAssetOwnerName());
        setText(row[2], asset.getInvestmentAmount());
        setText(row[3], asset.getPurchaseYear());
        setText(row[4], asset.getProof());
        assetRows.add(row);
      }
    }

    if(pdPojo.getGetLeadPDPDCoApplicantBackground() != null) {
      clearRows(coApplicantLayout, coApplicantRows);
      for(GetPDJsonPojo.GetLeadPDPDCoApplicantBackground coApplicant : pdPojo.getGetLeadPDPDCoApplicantBackground()) {
        EditText[] row = addFieldRow(coApplicantLayout, CO_APPLICANT_LABELS);
        setText(row[0], coApplicant.getFirstName());
        setText(row[1], coApplicant.getLastName());
        setText(row[2], coApplicant.getEducation());
        setText(row[3], coApplicant.getNativeCity());
        setText(row[4], coApplicant.getCurrentResidenceType());
        setText(row[5], coApplicant.getYearResidenceStability());
        setText(row[6], coApplicant.getYearStabilityInCity());
        coApplicantRows.add(row);
      }
    }

    if(pdPojo.getGetLeadPDReferenceChecks() != null) {
      clearRows(referenceChecksLayout, referenceRows);
      for(GetPDJsonPojo.GetLeadPDReferenceChecks reference : pdPojo.getGetLeadPDReferenceChecks()) {
        EditText[] row = addFieldRow(referenceChecksLayout, REFERENCE_LABELS);
        setText(row[0], reference.getFirstName());
        setText(row[1], reference.getLastName());
        setText(row[2], reference.getMobileNo());
        setText(row[3], reference.getFeedback());
        referenceRows.add(row);
      }
    }

    if(pdPojo.getGetLeadPDChildernDetils() != null) {
      clearRows(childrenDetailsLayout, childRows);
      for(GetPDJsonPojo.GetLeadPDChildernDetils child : pdPojo.getGetLeadPDChildernDetils()) {
        EditText[] row = addFieldRow(childrenDetailsLayout, CHILD_LABELS);
        setText(row[0], child.getName());
        setText(row[1], child.getAge());
        setText(row[2], child.getOccupation());
        setText(row[3], child.getOccupationPlace());
        childRows.add(row);
      }
    }
  }

  private void clearRows(LinearLayout sectionLayout, List<EditText[]> rows) {
    // Both steps are needed together: clearing only the list would leave fields on screen that are
    // never sent, and clearing only the views would make createPDJson send values the user can no
    // longer see.
    sectionLayout.removeAllViews();
    rows.clear();
  }

  @Override
  public void onBackPressed() {
    // Hardware back goes through the same confirmation as the back icon.
    callOnBackPress();
  }

  private void callOnBackPress() {
    // Only the positive button is set here; on "Yes" the form is left without being sent, so
    // unsent edits are lost.
    final AlertDialog.Builder dialog = E2EHelper.defaultDialog(this, "Are you sure you want to go to dashboard ?");
    dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(PersonalDiscussionActivity.this, MyQueueSummaryActivity.class);
        startActivity(intent);
        finish();
      }
    });
    AlertDialog dailogShow = dialog.create();
    Window window = dailogShow.getWindow();
    // The transparent background lets the dialog's own layout show without the default window
    // frame.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Requested before show(), because a window feature cannot be changed once the dialog's
    // content is in place.
    dailogShow.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dailogShow.show();
  }

  /**
   * Replies are told apart by URL. A saved discussion fills the form; a saved update goes back to
   * the queue summary, so back does not return to the submitted form.
   */
  @Override
  public void onTaskCompleted(String url, String resultStr, int statusCode) {
    // The ADD check comes first, and a URL matching neither constant is ignored.
    if(url.contains(E2EConstants.ADD_PD_TAB_DETAILS)) {
      // For the update, 200 and 201 both count as success; every other code goes to
      // showServerError.
      if(statusCode == 200 || statusCode == 201) {
        CommonHelper.showCustomAlertSuccess(this, getLayoutInflater(), TAG,
            "Personal discussion added successfully");
        Intent intent = new Intent(PersonalDiscussionActivity.this, MyQueueSummaryActivity.class);
        startActivity(intent);
        finish();
      } else {
        showServerError(resultStr, statusCode);
      }
    } else if(url.contains(E2EConstants.GET_PD_TAB_DETAILS)) {
      // On the GET request only 200 is handled, and any other code leaves the form as built, with
      // no message.
      if(statusCode == 200) {
        try {
          GetPDJsonPojo pdPojo = new Gson().fromJson(resultStr, GetPDJsonPojo.class);
          // A lead without a saved discussion leaves the form empty.
          if(pdPojo != null) {
            setDataToView(pdPojo);
          }
        } catch (Exception e) {
          // A body Gson cannot parse is only logged, and the form keeps what it had.
          Log.e(TAG, "Error while convert JSON to Object", e);
        }
      }
    }
  }

  private void showServerError(String resultStr, int statusCode) {
    // The connection message is used for 0, which this code treats as no response from the server.
    if(statusCode == 0) {
      CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG,
          statusCode + "Couldn't establish internet connection.");
    } else if(statusCode == 400) {
      // Field messages are listed by field name, the first message of each field.
      TreeMap<String, String> map = new TreeMap<String, String>();
      try {
        JSONObject json = new JSONObject(resultStr);
        JSONObject modelState = json.getJSONObject("modelState");
        Iterator<String> iterator = modelState.keys();
        while(iterator.hasNext()) {
          String key = iterator.next();
          try {
            // A field whose value is not an array is logged and skipped, while the other fields
            // are still collected.
            JSONArray jsonArray = modelState.getJSONArray(key);
            map.put(key, jsonArray.get(0).toString());
          } catch (JSONException e) {
            Log.e(TAG, "Field " + key + " has no messages", e);
          }
        }
      } catch (JSONException e) {
        Log.e(TAG, "Error while convert JSON to Object", e);
      }
      String error = "One/more mandatory fields has an error\n";
      for(String key : map.keySet()) {
        error += "\n* " + map.get(key);
      }
      CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, error);
    } else if(statusCode == 404) {
      // A 404 gets its own message; it is shown after a leading line break, with the code in
      // front.
      CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG,
          "\n" + statusCode + "File/URL not found. Contact Administrator. ");
    } else {
      // Any other code, such as 500, falls through to this generic message.
      CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG,
          statusCode + " Unknown Error. Contact Administrator. ");
    }
  }
}
