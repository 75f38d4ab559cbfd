package com.solvavel.e2e.helper;

import android.widget.LinearLayout;

import com.solvavel.e2e.pojo.BranchPrefenceId;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every field is static, so all state here is shared across the whole process and lives as long as
 * the class stays loaded.
 */
public class UmeedValidationHelper {

    /**
     * Only this tag is final. The tags below are plain static fields, so they are not compile-time
     * constants and cannot be used as switch case labels.
     */
    private static final String AUTOCOMPLETETEXT = "autocompletetext";
    private static String TEXT = "text";
    private static String NUMBER = "number";
    private static String ALPHABETS = "alphabets";
    private static String DATE = "date";
    private static String EMAIL = "email";
    private static String SPINNER = "spinner";
    /**
     * Unlike the other tags, this value uses camel case, and String equality is case-sensitive.
     */
    private static String DATEPICKER = "datePicker";
    private static String CHECKBOX = "checkbox";
    private static String RADIOGROUP = "radiogroup";
    private static String ALPHANUMERIC = "alphanumeric";
    private static String EDITTEXT = "edittext";
    private static ArrayList<String> officeCountryList;
    private static ArrayList<String> officeStateList;
    private static ArrayList<String> officeCityList;
    public static final int GET_UNIQUE_ID = 2790;

    /**
     * These values are capitalised, so a case-sensitive comparison against "yes" or "no" will not
     * match them.
     */
    private static String YES = "Yes";
    private static String NO = "No";


    /**
     * A static reference keeps this layout, and the Context it was built with, reachable until the
     * field is cleared or replaced.
     */
    public static LinearLayout parentLayout;

    /**
     * None of the lists or maps below are initialised here, so each one is null until something
     * assigns it. Readers must handle null before then.
     */
    public static ArrayList<GenericSpinnerData> businessTypeListWithId;
    public static ArrayList<GenericSpinnerData> branchPreferenceList;
    public static Map<String, BranchPrefenceId> branchPrefeneceListIDMap;
    public static Map<String, BranchPrefenceId> branchPrefenecListObjectMap;
    public static Map<String, List<GenericSpinnerData>> spinnerMap;
    public static List<String> countryList;
    public static ArrayList<GenericSpinnerData> natureOfBusinessOfList;
    public static List<GenericSpinnerData> countryListWithId;
    private static List<GenericSpinnerData> emiratesListWithId;
    public static List<String> cityList;
    public static List<GenericSpinnerData> cityListWithId;
    public static List<String> stateList;
    public static List<GenericSpinnerData> stateListWithId;
    public static List<GenericSpinnerData> areaListWithId;
    public static List<GenericSpinnerData> areaPinCodeListWithID;
    public static List<GenericSpinnerData> officeareaPinCodeWithId;
    public static List<GenericSpinnerData> dealerAreaPincodeWithId;
    public static List<GenericSpinnerData> areaForGuarantorPinCodeWIthID;
    public static List<GenericSpinnerData> areaForCoApplicantResidencePinCodeWIthId;
    public static List<GenericSpinnerData> leadSourcewithId;
    public static List<GenericSpinnerData> machineTypeListWithId;
    public static List<GenericSpinnerData> machineManufactureListWithId;
    public static List<GenericSpinnerData> machineDealerNameListWithid;
    public static List<GenericSpinnerData> machineModelNameListWithid;
    private static List<GenericSpinnerData> sourceOfFundListWithId;
    private static List<GenericSpinnerData> occupationTypeListWithId;
    private static List<GenericSpinnerData> occupationOfFirstFamilyMemberID;
    private static List<GenericSpinnerData> areaOfCoverRequestedListWithId;
    private static List<GenericSpinnerData> operatingInstructionListWithId;
    private static List<GenericSpinnerData> productVarientListWithId;
    private static List<GenericSpinnerData> customerTypeListWithId;
    private static List<GenericSpinnerData> loanTypeWithId;
    private static ArrayList<GenericSpinnerData> businessOfficeTypeListWithId;
    public static ArrayList<GenericSpinnerData> businessOfficeOwnershipListWithId;
    private static ArrayList<GenericSpinnerData> residenceOwnerShipListWithId;
    private static ArrayList<GenericSpinnerData> residenceTypeListWithId;
    private static ArrayList<GenericSpinnerData> relationshipListWithId;
    private static ArrayList<GenericSpinnerData> educationalQualificationListWithId;
    private static ArrayList<GenericSpinnerData> relationListWithId;
    private static ArrayList<GenericSpinnerData> sexListWithId;
    private static ArrayList<GenericSpinnerData> occupationListWithId;
    private static ArrayList<GenericSpinnerData> educationListWithId;
    private static ArrayList<GenericSpinnerData> existingLoanTypeListWithId;
    private static ArrayList<GenericSpinnerData> otherExistingLoanTypeListWithId;
    private static ArrayList<GenericSpinnerData> referenceRelationListWithId;
    public static Map<String, String> masterListForLabelIdLabelNameMap;
    private static Map<String, CustomField> customFieldsValidationMap;
    /**
     * This is a single shared counter with a default of 0, not one per instance. Nothing here
     * synchronises it.
     */
    public static int id;
    private static ArrayList<GenericSpinnerData> nomineeeRelationShipListWithId;
    private static ArrayList<GenericSpinnerData> guarantorRelationShipListWithId;
    public static ArrayList<GenericSpinnerData> comfortableTenureOfLoanList;
    private static ArrayList<GenericSpinnerData> idTypeListWithId;
    public static ArrayList<GenericSpinnerData> bankNameListWithId;
    private static ArrayList<GenericSpinnerData> bankAccountTypeListWithId;
    private static ArrayList<GenericSpinnerData> relationOfFirstFamilyMemberListWithId;
    private static ArrayList<GenericSpinnerData> sexOfFirstFamilyMemberListWithId;
    public static ArrayList<GenericSpinnerData> mortgagePropertyTypeListWithId;
    private static ArrayList<GenericSpinnerData> mortgagePropertyUsageWithId;
    private static ArrayList<GenericSpinnerData> mortgagePropertyOwnerNoWithId;
    private static ArrayList<GenericSpinnerData> preferredMailingAddressWithId;
    private static List<GenericSpinnerData> guarantorBusinessTypeWithID;
    private static List<GenericSpinnerData> relationWithFirstReferenceWithId;

}
