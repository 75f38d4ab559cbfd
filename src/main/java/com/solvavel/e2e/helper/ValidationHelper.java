package com.solvavel.e2e.helper;

import android.widget.LinearLayout;

import com.solvavel.e2e.pojo.BranchPrefenceId;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the validation type names, the shared layout reference, and the
 * lists and maps of spinner and lookup data.
 */
public class ValidationHelper {
	/**
	 * Static, so every caller shares one layout and it stays referenced until reassigned. It is
	 * null before the first assignment.
	 */
	public static LinearLayout parentLayout;
	private static String EDITTEXT="edittext";
	private static String SPINNER="spinner";
	private static String TEXT="text";
	private static String EMAIL="email";
	private static String DATE="date";
	private static String RADIOGROUP="radiogroup";
	private static String CHECKBOX="checkbox";
	private static String YES="Yes";
	private static String NO="No";
	private static String ALPHANUMERIC="alphanumeric";
	private static String ALPHABETS="alphabets";
	private static String NUMBER="number";
	private static String DATEPICKER="datePicker";
	/**
	 * This is a compile-time constant, so Java copies 2790 into each class that reads it. Changing
	 * it means recompiling those classes.
	 */
	public static final int GET_UNIQUE_ID = 2790;
	/**
	 * Shared mutable value that starts at 0 and holds whatever the last writer stored.
	 */
	public static int id;
	/**
	 * None of these lookup lists is created here. Each stays null until a caller assigns it, so
	 * reading one before then yields null.
	 */
	public static ArrayList<GenericSpinnerData> businessTypeListWithId;
	private static final String AUTOCOMPLETETEXT="autocompletetext";
	public static ArrayList<GenericSpinnerData> branchPreferenceList;	
	/**
	 * Starts null like the lists. A get() before assignment throws NullPointerException rather
	 * than returning null.
	 */
	public static Map<String,List<GenericSpinnerData>> spinnerMap;
	public static List<String> countryList;
	public static ArrayList<GenericSpinnerData> natureOfBusinessOfList;
	public static List<GenericSpinnerData> countryListWithId;
	private static List<GenericSpinnerData> emiratesListWithId;
	public static List<GenericSpinnerData> stateListWithId;
	public static List<GenericSpinnerData> cityListWithId;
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
	/**
	 * Maps one label string to another and stays null until assigned.
	 */
	public static Map<String,String> masterListForLabelIdLabelNameMap;
	private static Map<String,CustomField> customFieldsValidationMap;

	private static ArrayList<String> officeCityList;
	private static ArrayList<String> officeStateList;
	private static ArrayList<String> officeCountryList;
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

	/**
	 * Kept apart from stateListWithId and cityListWithId. Nothing here keeps the plain and
	 * id-carrying forms in step.
	 */
	public static List<String> stateList;
	public static List<String> cityList;

	private static ArrayList<GenericSpinnerData> preferredMailingAddressWithId;

	private static List<GenericSpinnerData> guarantorBusinessTypeWithID;

	/**
	 * Both maps have the same key and value types, so only their names tell them apart. Callers
	 * must pick the right one.
	 */
	public static Map<String,BranchPrefenceId> branchPrefeneceListIDMap;
	public  static Map<String,BranchPrefenceId> branchPrefenecListObjectMap;
	private static List<GenericSpinnerData> relationWithFirstReferenceWithId;
}
