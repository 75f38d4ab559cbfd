/*
 * Builds a large catalogue of form-field rules and dropdown options once, when the class is first
 * initialized. The catalogue covers keys for applicant, co-applicant, guarantor, nominee,
 * reference, dealer, machine and mortgage property details. One static block fills three maps that
 * share field keys as their join: spinnerMap gives a key its option list,
 * customFieldsValidationMap gives it a CustomField (widget type, input kind, length bounds,
 * editability, messages), and masterListForLabelIdLabelNameMap gives it a display label. Many keys
 * hold the same list object, so filling one shared list later, such as the country, state or city
 * list, fills every dropdown linked to it. Each rule takes its id from a running counter
 * multiplied by GET_UNIQUE_ID, so the ids depend on the order of the blocks. When a key is put
 * twice, the last put wins.
 */
package com.solvavel.e2e.helper;

import android.widget.LinearLayout;

import com.solvavel.e2e.pojo.BranchPrefenceId;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field is static, so all state here is shared across the whole process and lives as long as
 * the class stays loaded.
 * Builds spinner option lists and field validation rules in a static initializer and exposes
 * the resulting validation map.
 */
public class UmeedValidationHelper {

    /**
     * Tag strings passed to CustomField.setFieldType and setInputType below. SPINNER, RADIOGROUP
     * and CHECKBOX serve as both the field type and the input type of the same rule.
     * AUTOCOMPLETETEXT is a compile-time constant, so another class that reads it gets the inlined
     * text and does not trigger this class's static initializer.
     */
    private static final String AUTOCOMPLETETEXT = "autocompletetext";
	/**
	 * The other tags are mutable statics. Each CustomField keeps the string reference it was
	 * handed during initialization, so assigning a new value to one of these fields afterwards
	 * changes no rule already stored in customFieldsValidationMap.
	 */
	private static String EDITTEXT = "edittext";
	private static String DATEPICKER = "datePicker";
	private static String ALPHABETS = "alphabets";
	private static String ALPHANUMERIC = "alphanumeric";
	private static String EMAIL = "email";
	private static String NUMBER = "number";
	private static String RADIOGROUP = "radiogroup";
	private static String DATE = "date";
	private static String TEXT = "text";
	private static String SPINNER = "spinner";
	private static String CHECKBOX = "checkbox";
	/**
	 * Choice labels for the two-option radio groups built near the end of the block. Every Yes/No
	 * group adds YES before NO, so in each of those groups the affirmative choice sits at index 0
	 * and the negative one at index 1.
	 */
	private static String YES = "Yes";
	private static String NO = "No";
    private static ArrayList<String> officeCountryList;
    private static ArrayList<String> officeStateList;
    private static ArrayList<String> officeCityList;
    /**
     * Spacing factor for rule ids. Each setId call stores id++ times this value, so the n-th
     * numbered rule, counting from zero, gets n × 2790: 0, 2790, 5580 and so on. The int product
     * passes Integer.MAX_VALUE only once the counter reaches 769,708, far beyond the rules built
     * here. Because this is a constant expression, reads from other classes are inlined and do not
     * force static initialization.
     */
    public static final int GET_UNIQUE_ID = 2790;

    /**
     * Static holder for an Android layout. The initializer never assigns it, so it is null until
     * some caller stores a view, and a view stored here stays reachable for as long as the class
     * is loaded.
     */
    public static LinearLayout parentLayout;
	/**
	 * Running counter behind every setId call in the static block. It starts at Java's default of
	 * 0, and each id++ * GET_UNIQUE_ID both reads it and advances it by one. Adding or removing a
	 * setId call therefore shifts the id of every rule built after it, while blocks that skip
	 * setId leave the counter alone. The field is public and non-final, so it can change later,
	 * but that alters no id already stored.
	 */
	public static int id;

	/**
	 * Assigned twice during initialization. The first value is an empty list at the top of the
	 * block; the second is a fresh list holding Select, Partnership and Sole Proprietor. Only the
	 * second object is registered, under businessType and coApplicant1BusinessType.
	 */
	public static ArrayList<GenericSpinnerData> businessTypeListWithId;
	/**
	 * Starts empty and is registered under branchPreferenceId. Entries added to this public list
	 * later show up through spinnerMap without any further put, because the map holds this same
	 * object.
	 */
	public static ArrayList<GenericSpinnerData> branchPreferenceList = new ArrayList<GenericSpinnerData>();
	/**
	 * The initializer adds nothing to either of these BranchPrefenceId maps, so both start empty.
	 * They are public statics shared by every user of the class in the process.
	 */
	public static Map<String, BranchPrefenceId> branchPrefeneceListIDMap = new HashMap<String, BranchPrefenceId>();
	public static Map<String, BranchPrefenceId> branchPrefenecListObjectMap = new HashMap<String, BranchPrefenceId>();
	/**
	 * Maps a field key to the option list its spinner offers. Values are stored by reference, so
	 * several keys often point at one list object, and an add, remove or clear on that list is
	 * seen under every key that holds it. HashMap keeps one value per key, so a second put with
	 * the same key replaces the first.
	 */
	public static Map<String, List<GenericSpinnerData>> spinnerMap = new HashMap<String, List<GenericSpinnerData>>();
	/**
	 * These plain string lists are created empty, and the initializer neither fills them nor
	 * registers them. Only GenericSpinnerData lists are ever put into spinnerMap.
	 */
	public static List<String> countryList = new ArrayList<String>();
	/**
	 * Empty at startup and registered under natureOfWork, which the validation map treats as a
	 * spinner. The dropdown has no entries at all, not even Select, until something adds to this
	 * list.
	 */
	public static ArrayList<GenericSpinnerData> natureOfBusinessOfList = new ArrayList<GenericSpinnerData>();
	/**
	 * Starts empty and is registered under six keys: country, officeCountry,
	 * coApplicant1ResidenceCountry, coApplicant1Country, dealerCountry and guarantorOfficeCountry.
	 * Adding to this one list fills all six dropdowns at once. Assigning a new list to the field
	 * would not, because spinnerMap would still hold the old object under each key.
	 */
	public static List<GenericSpinnerData> countryListWithId = new ArrayList<GenericSpinnerData>();
	/**
	 * Filled with the emirate names, each given an empty id, and registered under emirates.
	 */
	private static List<GenericSpinnerData> emiratesListWithId;
	public static List<String> cityList = new ArrayList<String>();
	/**
	 * Shared city options, empty at startup. It is registered under nine keys: city, nomineeCity,
	 * guarantorCity, officeCity, coApplicant1ResidenceCity, coApplicant1City, dealerCity,
	 * mortgagePropertyCity and guarantorOfficeCity. Clearing this list empties all nine dropdowns
	 * together, and filling it fills all nine.
	 */
	public static List<GenericSpinnerData> cityListWithId = new ArrayList<GenericSpinnerData>();
	public static List<String> stateList = new ArrayList<String>();
	/**
	 * Shared state options, empty at startup. It is registered under ten keys: state,
	 * nomineeState, guarantorState, officeState, coApplicant1ResidenceState, coApplicant1State,
	 * dealerState, mortgagePropertyState, guarantorOfficeState and ekycState. Replacing the
	 * field's object would leave those ten keys on the old list.
	 */
	public static List<GenericSpinnerData> stateListWithId = new ArrayList<GenericSpinnerData>();
	/**
	 * Begins with the shared Select placeholder and backs three keys: nomineeArea,
	 * mortgagePropertyArea and guarantorOfficeArea. An area added here therefore appears for the
	 * nominee, the mortgage property and the guarantor office alike.
	 */
	public static List<GenericSpinnerData> areaListWithId = new ArrayList<GenericSpinnerData>();
	/**
	 * Each of these five area lists begins with the shared Select entry and backs exactly one key:
	 * area, officeArea, dealerArea, guarantorArea and coApplicant1ResidenceArea. Because they are
	 * separate objects, the applicant, office, dealer, guarantor and co-applicant area dropdowns
	 * can hold different options at the same time.
	 */
	public static List<GenericSpinnerData> areaPinCodeListWithID = new ArrayList<GenericSpinnerData>();
	public static List<GenericSpinnerData> officeareaPinCodeWithId = new ArrayList<GenericSpinnerData>();
	public static List<GenericSpinnerData> dealerAreaPincodeWithId = new ArrayList<GenericSpinnerData>();
	public static List<GenericSpinnerData> areaForGuarantorPinCodeWIthID = new ArrayList<GenericSpinnerData>();
	public static List<GenericSpinnerData> areaForCoApplicantResidencePinCodeWIthId = new ArrayList<GenericSpinnerData>();
	/**
	 * Empty at startup and registered under leadSource. It gets no Select placeholder, so the
	 * dropdown is empty until the list is filled.
	 */
	public static List<GenericSpinnerData> leadSourcewithId = new ArrayList<GenericSpinnerData>();

	/**
	 * Created in the block without the Select placeholder that the other three machine lists
	 * receive, and registered under machineType, so that dropdown has no entries until filled.
	 */
	public static List<GenericSpinnerData> machineTypeListWithId;
	/**
	 * These three lists start with the shared Select entry and are registered under manufacturer,
	 * dealerName and machineModelName respectively.
	 */
	public static List<GenericSpinnerData> machineManufactureListWithId;
	public static List<GenericSpinnerData> machineDealerNameListWithid;
	public static List<GenericSpinnerData> machineModelNameListWithid;

	/**
	 * Private option lists. Code outside this class can reach them only through spinnerMap, under
	 * the keys they are registered with.
	 */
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
	 * Maps a field key to its display label. The map made by this initializer is replaced with a
	 * new empty map inside the static block before any entry is added, so nothing is lost. Some
	 * keys carry a label but have no validation rule, for example productId, subProductId and
	 * uploadDocuments.
	 */
	public static Map<String, String> masterListForLabelIdLabelNameMap = new HashMap<String, String>();
	/**
	 * Maps a field key to the CustomField that describes its widget and its checks. Code outside
	 * this class reaches it only through getListOfValidations, which returns this very object.
	 */
	private static Map<String, CustomField> customFieldsValidationMap = new HashMap<String, CustomField>();

	/**
	 * Nominee relationship options, registered under nomineeRelationship.
	 */
	private static ArrayList<GenericSpinnerData> nomineeeRelationShipListWithId;

	private static ArrayList<GenericSpinnerData> guarantorRelationShipListWithId;
	/**
	 * Public list created empty in the block and registered under comfortableTenureOfLoan. No
	 * placeholder is added, so the dropdown starts with no choices.
	 */
	public static ArrayList<GenericSpinnerData> comfortableTenureOfLoanList;
	private static ArrayList<GenericSpinnerData> idTypeListWithId;
	/**
	 * Public list holding Select followed by the bank names. It is registered under both bankName
	 * and coApplicant1BankName, so the two dropdowns always offer the same entries.
	 */
	public static ArrayList<GenericSpinnerData> bankNameListWithId;

	private static ArrayList<GenericSpinnerData> bankAccountTypeListWithId;
	private static ArrayList<GenericSpinnerData> relationOfFirstFamilyMemberListWithId;
	private static ArrayList<GenericSpinnerData> sexOfFirstFamilyMemberListWithId;
	/**
	 * Public list of Select, Residential, Commercial and RCO, registered under
	 * mortgagePropertyType.
	 */
	public static ArrayList<GenericSpinnerData> mortgagePropertyTypeListWithId;
	/**
	 * Usage and owner-count option lists for the mortgage property spinners; each starts with
	 * Select.
	 */
	private static ArrayList<GenericSpinnerData> mortgagePropertyUsageWithId;
	private static ArrayList<GenericSpinnerData> mortgagePropertyOwnerNoWithId;
	/**
	 * Select, Residence and Office, registered under preferredMailingAddress.
	 */
	private static ArrayList<GenericSpinnerData> preferredMailingAddressWithId;
	/**
	 * Select plus four kinds of organisation, registered under guarantorBusinessType.
	 */
	private static List<GenericSpinnerData> guarantorBusinessTypeWithID;
    private static List<GenericSpinnerData> relationWithFirstReferenceWithId;

	static {

		// The static field initializers above have already run, because Java runs static
		// initializers and static blocks in textual order, so spinnerMap and the pre-created lists
		// exist here. If any statement in this block threw, class initialization would fail with
		// ExceptionInInitializerError, and later uses of the class would get NoClassDefFoundError.
		businessTypeListWithId = new ArrayList<GenericSpinnerData>();
		GenericSpinnerData genericSpinnerData = new GenericSpinnerData();

		// Registers the country list while it is still empty. spinnerMap keeps the list reference,
		// so anything added to countryListWithId later is visible under country without another
		// put.
		spinnerMap.put("country", countryListWithId);
		// The Arrays.asList view is copied into a real ArrayList. The names keep the order given,
		// so Select lands at index 0 as the placeholder and the emirates follow in listed order.
		ArrayList<String> emiratesList = new ArrayList<String>(Arrays.asList("Select", "Abu Dhabi and Alain", "Ajman",
				"Dubai", "Fujairah", "Ras Al Khamiah", "Sharjah", "Umm Al Quwain"));
		emiratesListWithId = new ArrayList<GenericSpinnerData>();
		// Wraps each name in its own GenericSpinnerData with an empty-string id, so entries in
		// this list differ only by name. Nearly every option list below is built with this same
		// loop; customer types are the exception, where one entry gets a non-empty id.
		for (String string : emiratesList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			emiratesListWithId.add(spinnerData);

		}
		// Registers the emirates list after it has been filled. Registering it before would give
		// the same result, since the map holds the same object either way.
		spinnerMap.put("emirates", emiratesListWithId);

		// Registers the empty shared city list under city; see cityListWithId for the other keys
		// that point at this same object.
		spinnerMap.put("city", cityListWithId);

		// Left without a placeholder, unlike the three machine lists that follow, which each start
		// with the Select entry.
		machineTypeListWithId = new ArrayList<GenericSpinnerData>();
		// These dropdowns all start with the same shared "Select" placeholder entry.
		GenericSpinnerData selectData = new GenericSpinnerData();
		// This one placeholder object goes into nine lists. Changing its id or name through any of
		// them changes what all nine show. Removing it from one list leaves the other eight
		// untouched, because only that list's slot is affected.
		selectData.setId("");
		selectData.setName("Select");
		machineManufactureListWithId = new ArrayList<GenericSpinnerData>();
		machineManufactureListWithId.add(selectData);
		machineDealerNameListWithid = new ArrayList<GenericSpinnerData>();
		machineDealerNameListWithid.add(selectData);
		machineModelNameListWithid = new ArrayList<GenericSpinnerData>();
		machineModelNameListWithid.add(selectData);
		// Each area list thus starts with the placeholder at index 0, and any entries added later
		// with add() come after it.
		areaPinCodeListWithID.add(selectData);
		officeareaPinCodeWithId.add(selectData);
		areaListWithId.add(selectData);
		dealerAreaPincodeWithId.add(selectData);
		areaForGuarantorPinCodeWIthID.add(selectData);
		areaForCoApplicantResidencePinCodeWIthId.add(selectData);

		// Registers the empty shared state list under state.
		spinnerMap.put("state", stateListWithId);

		// Select plus five funding sources, built with the same empty-id loop and registered under
		// sourceOfFund.
		ArrayList<String> sourceOfFundList = new ArrayList<String>(
				Arrays.asList("Select", "Salary", "Agriculture", "Oil & Gas", "Investment", "Others"));
		sourceOfFundListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : sourceOfFundList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			sourceOfFundListWithId.add(spinnerData);

		}
		spinnerMap.put("sourceOfFund", sourceOfFundListWithId);

		// The names match occupationList further down, but the two lists are separate objects
		// holding separate GenericSpinnerData, so changing one leaves the other alone. This one
		// backs occupationType.
		ArrayList<String> occupationTypeList = new ArrayList<String>(
				Arrays.asList("Select", "Self Employed", "Salaried", "Housewife", "Retired"));
		occupationTypeListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : occupationTypeList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			occupationTypeListWithId.add(spinnerData);

		}

		spinnerMap.put("occupationType", occupationTypeListWithId);

		// Built here but registered in spinnerMap only much later, under
		// occupationOfFirstFamilyMember. Until that put it exists only in its field.
		ArrayList<String> occupationListForFirstFamilyList = new ArrayList<String>(
				Arrays.asList("Select", "Salaried", "Retired", "Student", "Home maker", "Self employeed business",
						"Self employeed professional"));
		occupationOfFirstFamilyMemberID = new ArrayList<GenericSpinnerData>();
		for (String string : occupationListForFirstFamilyList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			occupationOfFirstFamilyMemberID.add(spinnerData);

		}

		// Select plus five coverage choices, registered under areaOfCoverRequested.
		ArrayList<String> areaOfCoverRequestedList = new ArrayList<String>(Arrays.asList("Select", "worldwide",
				"worldwide exluding USA & Canada", "Regional", "UAE  & Home country", "UAE Only"));
		areaOfCoverRequestedListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : areaOfCoverRequestedList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			areaOfCoverRequestedListWithId.add(spinnerData);

		}

		spinnerMap.put("areaOfCoverRequested", areaOfCoverRequestedListWithId);

		// Three entries: Select, Single and Joint, registered under operatingInstruction.
		ArrayList<String> operatingInstruction = new ArrayList<String>(Arrays.asList("Select", "Single", "Joint"));
		operatingInstructionListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : operatingInstruction) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			operatingInstructionListWithId.add(spinnerData);

		}

		spinnerMap.put("operatingInstruction", operatingInstructionListWithId);

		// Select plus six variants, registered under productVarient, the same spelling that the
		// validation map and the label map use for this key.
		ArrayList<String> productVarient = new ArrayList<String>(
				Arrays.asList("Select", "Regular", "Salary", "Professional", "Student", "Women", "Senior Citizen"));
		productVarientListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : productVarient) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			productVarientListWithId.add(spinnerData);

		}

		spinnerMap.put("productVarient", productVarientListWithId);

		// The only option list whose entries do not all get an empty id.
		ArrayList<String> customerTypeList = new ArrayList<String>(Arrays.asList("Select", "New Borrower", "Existing Borrower"));
		customerTypeListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : customerTypeList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			// equalsIgnoreCase picks out the one entry that gets a real id. For example, "Existing
			// Borrower" gets the id ExistingBorrower, while "Select" and "New Borrower" get the
			// empty string, so that choice can be told apart by id alone. The check ignores case,
			// so a name written "existing borrower" would get the same id.
			if (string.equalsIgnoreCase("Existing Borrower")) {
				spinnerData.setId("ExistingBorrower");
			} else {
				spinnerData.setId("");
			}
			spinnerData.setName(string);
			customerTypeListWithId.add(spinnerData);

		}

		spinnerMap.put("customerType", customerTypeListWithId);

		// Select, New and Reloan. The loanType spinner rule built later reads its options under
		// this key.
		ArrayList<String> loanTypeList = new ArrayList<String>(Arrays.asList("Select", "New", "Reloan"));
		loanTypeWithId = new ArrayList<GenericSpinnerData>();
		for (String string : loanTypeList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			loanTypeWithId.add(spinnerData);

		}

		spinnerMap.put("loanType", loanTypeWithId);

		// Select plus three office types, registered under businessOfficeType.
		ArrayList<String> businessOfficeTypeList = new ArrayList<String>(
				Arrays.asList("Select", "Shop", "Residence Cum Office (RCO)", "Road Side Stall"));
		businessOfficeTypeListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : businessOfficeTypeList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			businessOfficeTypeListWithId.add(spinnerData);

		}

		spinnerMap.put("businessOfficeType", businessOfficeTypeListWithId);

		// Ownership choices, including RCO. This list object is later also registered under
		// coApplicant1BusinessOfficeOwnership, so both spinners share its entries.
		ArrayList<String> businessOfficeOwnerShipList = new ArrayList<String>(Arrays.asList("Select", "RCO",
				"Self Owned", "Rented", "Parental", "Owned by Relative", "Others"));
		businessOfficeOwnershipListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : businessOfficeOwnerShipList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			businessOfficeOwnershipListWithId.add(spinnerData);

		}

		spinnerMap.put("businessOfficeOwnerShip", businessOfficeOwnershipListWithId);

		// The same choices as business office ownership, without RCO. This object is shared later
		// with coApplicant1ResidenceOwnership.
		ArrayList<String> residenceOwnerShipList = new ArrayList<String>(
				Arrays.asList("Select", "Self Owned", "Rented", "Parental", "Owned by Relative", "Others"));
		residenceOwnerShipListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : residenceOwnerShipList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			residenceOwnerShipListWithId.add(spinnerData);

		}

		spinnerMap.put("residenceOwnerShip", residenceOwnerShipListWithId);

		// Select, Chawl, Flat and Other. This object is shared later with
		// coApplicant1ResidenceType.
		ArrayList<String> residenceTypeList = new ArrayList<String>(Arrays.asList("Select", "Chawl", "Flat", "Other"));
		residenceTypeListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : residenceTypeList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			residenceTypeListWithId.add(spinnerData);

		}

		spinnerMap.put("residenceType", residenceTypeListWithId);

		// Select plus seven family relations, registered under relationship.
		ArrayList<String> relationshipList = new ArrayList<String>(Arrays.asList("Select", "Spouse", "Son", "Daughter",
				"Mother", "Father", "Sister", "Brother"));
		relationshipListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : relationshipList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			relationshipListWithId.add(spinnerData);

		}

		spinnerMap.put("relationship", relationshipListWithId);

		// Includes No Education, which the separate educationList below lacks. This list also
		// backs educationOfFirstFamilyMember, so that dropdown offers No Education as well.
		ArrayList<String> educationalQualificationList = new ArrayList<String>(Arrays.asList("Select", "No Education",
				"Below 10th", "10th Pass", "12th Pass", "Graduate", "Post Graduate", "Diploma"));
		educationalQualificationListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : educationalQualificationList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			educationalQualificationListWithId.add(spinnerData);

		}

		spinnerMap.put("educationalQualification", educationalQualificationListWithId);

		// The same eight names as relationshipList, but a distinct list object, registered under
		// relation.
		ArrayList<String> relationList = new ArrayList<String>(Arrays.asList("Select", "Spouse", "Son", "Daughter",
				"Mother", "Father", "Sister", "Brother"));
		relationListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : relationList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			relationListWithId.add(spinnerData);

		}

		spinnerMap.put("relation", relationListWithId);

		// Select, Male, Female and Others, registered under sex. sexOfFirstFamilyMember gets its
		// own copy of these names later.
		ArrayList<String> sexList = new ArrayList<String>(Arrays.asList("Select", "Male", "Female", "Others"));
		sexListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : sexList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			sexListWithId.add(spinnerData);

		}

		spinnerMap.put("sex", sexListWithId);

		// Registered under occupation and later also under coApplicant1OccupationType, so both
		// spinners share these entries.
		ArrayList<String> occupationList = new ArrayList<String>(
				Arrays.asList("Select", "Self Employed", "Salaried", "Housewife", "Retired"));
		occupationListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : occupationList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			occupationListWithId.add(spinnerData);

		}

		spinnerMap.put("occupation", occupationListWithId);

		// Select plus six education levels, without No Education, registered under education.
		ArrayList<String> educationList = new ArrayList<String>(
				Arrays.asList("Select", "Below 10th", "10th Pass", "12th Pass", "Graduate", "Post Graduate", "Diploma"));
		educationListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : educationList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			educationListWithId.add(spinnerData);

		}

		spinnerMap.put("education", educationListWithId);

		// Select, EGL, IL and ML. This one object backs existingLoanType, existingLoan1Type and
		// existingLoan2Type.
		ArrayList<String> existingLoanTypeList = new ArrayList<String>(Arrays.asList("Select", "EGL", "IL", "ML"));
		existingLoanTypeListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : existingLoanTypeList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			existingLoanTypeListWithId.add(spinnerData);

		}

		spinnerMap.put("existingLoanType", existingLoanTypeListWithId);

		// The same four names as existingLoanTypeList, kept as a separate object for
		// otherExistingLoanType, so changing one list does not affect the other.
		ArrayList<String> otherExistingLoanTypeList = new ArrayList<String>(Arrays.asList("Select", "EGL", "IL", "ML"));
		otherExistingLoanTypeListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : otherExistingLoanTypeList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			otherExistingLoanTypeListWithId.add(spinnerData);

		}

		spinnerMap.put("otherExistingLoanType", otherExistingLoanTypeListWithId);

		// Select, Friend, Relative and Office Colleague. The same object is registered under
		// referenceRelation and under the relation keys for the second, third and fourth
		// references, four keys in all.
		ArrayList<String> referenceRelationList = new ArrayList<String>(
				Arrays.asList("Select", "Friend", "Relative", "Office Colleague"));
		referenceRelationListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : referenceRelationList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			referenceRelationListWithId.add(spinnerData);

		}

		spinnerMap.put("referenceRelation", referenceRelationListWithId);

		// Replaces the empty list assigned to businessTypeListWithId at the top of the block.
		// Nothing had been registered with that earlier object, so no key is left pointing at it.
		ArrayList<String> businessTypeList = new ArrayList<String>(Arrays.asList("Select", "Partnership", "Sole Proprietor"));
		businessTypeListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : businessTypeList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			businessTypeListWithId.add(spinnerData);

		}

		spinnerMap.put("businessType", businessTypeListWithId);

		// New maps replace the ones made by the field initializers. Nothing was put into either
		// map before this point, so the swap drops no entries.
		masterListForLabelIdLabelNameMap = new HashMap<String, String>();
		// From here on, each block builds one CustomField, configures it through setters and
		// stores it under a key in customFieldsValidationMap. Most blocks also add the matching
		// label to masterListForLabelIdLabelNameMap under the same key.
		CustomField customField = new CustomField();
		customFieldsValidationMap = new HashMap<String, CustomField>();
		masterListForLabelIdLabelNameMap.put("productId", "Product");
		masterListForLabelIdLabelNameMap.put("subProductId", "Sub product");

		// First numbered rule. The counter is 0 here, so this rule gets id 0 × 2790 = 0 and the
		// counter moves to 1.
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(EDITTEXT);
		// With both bounds at 10, the only length that meets both is exactly 10 characters, which
		// is what the min message states.
		customField.setMaxLength(10);
		customField.setMinLength(10);
		customField.setMinMessage("Mobile number should be 10 digits only");
		customField.setInputType(NUMBER);
		// Editable and explicitly not required. Rules that never call setRequired keep whatever
		// default CustomField has.
		customField.setIsEditable(true);
		customField.setRequired(false);
		// The tag equals the map key. Only some rules set a tag, so code that reads tags cannot
		// expect one on every entry.
		customField.setTag("primaryMobileNumber");

		customFieldsValidationMap.put("primaryMobileNumber", customField);
		// The label goes under the same key as the rule, which is how the two maps line up: the
		// key is the shared join.
		masterListForLabelIdLabelNameMap.put("primaryMobileNumber", "Mobile Number");

		CustomField customField1 = new CustomField();
		// Second numbered rule, so its id is 1 × 2790 = 2790.
		customField1.setId(id++ * GET_UNIQUE_ID);
		customField1.setFieldType(EDITTEXT);
		customField1.setMaxLength(75);
		customField1.setMinLength(5);
		// Uses the literal "email", the same text as the EMAIL constant, with a length window of 5
		// to 75 characters.
		customField1.setInputType("email");
		// The empty strings add nothing; the stored message is just the middle sentence.
		customField1.setMinMessage(
				"" + "Please enter valid Email Id" + "" + "");
		customField1.setIsEditable(true);
		customField1.setRequired(false);

		customFieldsValidationMap.put("primaryEmail", customField1);
		masterListForLabelIdLabelNameMap.put("primaryEmail", "Email ID");

		CustomField customField2 = new CustomField();
		// Third numbered rule, id 2 × 2790 = 5580.
		customField2.setId(id++ * GET_UNIQUE_ID);
		customField2.setFieldType(EDITTEXT);
		customField2.setMaxLength(60);
		customField2.setMinLength(1);
		customField2.setInputType(ALPHABETS);
		customField2.setIsEditable(true);
		customField2.setRequired(false);
		// Letters only, 1 to 60 characters, explicitly not required, and tagged firstName.
		customField2.setTag("firstName");
		customFieldsValidationMap.put("firstName", customField2);
		masterListForLabelIdLabelNameMap.put("firstName", "First Name");

		CustomField customField3 = new CustomField();
		customField3.setId(id++ * GET_UNIQUE_ID);
		customField3.setFieldType(EDITTEXT);
		customField3.setMaxLength(60);
		customField3.setMinLength(1);
		customField3.setInputType(ALPHABETS);
		customField3.setIsEditable(true);
		customField3.setRequired(false);
		// Uses the same bounds as first name but sets no tag.
		customFieldsValidationMap.put("middleName", customField3);
		masterListForLabelIdLabelNameMap.put("middleName", "Middle Name");

		CustomField customField4 = new CustomField();
		customField4.setId(id++ * GET_UNIQUE_ID);
		customField4.setFieldType(EDITTEXT);
		customField4.setMaxLength(60);
		customField4.setMinLength(1);
		customField4.setInputType(ALPHABETS);
		customField4.setTag("lastName");
		// There is no setRequired call here, so the required flag keeps CustomField's default,
		// unlike first and middle name, which set it to false.
		customField4.setIsEditable(true);

		customFieldsValidationMap.put("lastName", customField4);
		masterListForLabelIdLabelNameMap.put("lastName", "Last Name");

		CustomField customField5 = new CustomField();
		customField5.setId(id++ * GET_UNIQUE_ID);
		// Radio groups carry their choices through setRadiobuttonNames rather than through
		// spinnerMap. The list order, Male then Female, is the order handed to CustomField.
		customField5.setFieldType(RADIOGROUP);
		List<String> genderList = new ArrayList<String>();
		genderList.add("Male");
		genderList.add("Female");
		customField5.setRadiobuttonNames(genderList);
		customField5.setInputType(RADIOGROUP);
		customField5.setIsEditable(true);

		customFieldsValidationMap.put("gender", customField5);
		masterListForLabelIdLabelNameMap.put("gender", "Gender");

		CustomField customField6 = new CustomField();
		customField6.setId(id++ * GET_UNIQUE_ID);
		// Four marital choices. The co-applicant version built later adds Widower as a fifth.
		customField6.setFieldType(RADIOGROUP);
		List<String> maritalStatusList = new ArrayList<String>();
		maritalStatusList.add("Married");
		maritalStatusList.add("Single");
		maritalStatusList.add("Divorced");
		maritalStatusList.add("Widow");
		customField6.setRadiobuttonNames(maritalStatusList);
		customField6.setIsEditable(true);
		customField6.setInputType(RADIOGROUP);

		customFieldsValidationMap.put("maritalStatus", customField6);
		masterListForLabelIdLabelNameMap.put("maritalStatus", "Marital Status");

		CustomField customField7 = new CustomField();
		customField7.setId(id++ * GET_UNIQUE_ID);
		// Date rule: field type DATE with a datepicker input and a length window of 10 to 20
		// characters.
		customField7.setFieldType(DATE);
		customField7.setMaxLength(20);
		customField7.setMinLength(10);
		customField7.setInputType(DATEPICKER);
		customField7.setIsEditable(true);

		customFieldsValidationMap.put("dateOfBirth", customField7);
		masterListForLabelIdLabelNameMap.put("dateOfBirth", "Date of Birth");

		CustomField customField8 = new CustomField();
		customField8.setId(id++ * GET_UNIQUE_ID);
		customField8.setFieldType(EDITTEXT);
		customField8.setMaxLength(20);
		customField8.setMinLength(1);
		customField8.setInputType(NUMBER);
		customField8.setIsEditable(true);
		// Digits only, 1 to 20 long, and explicitly required, unlike most of the rules above.
		customField8.setRequired(true);

		customFieldsValidationMap.put("loanAmount", customField8);
		masterListForLabelIdLabelNameMap.put("loanAmount", "New Loan Amount");

		CustomField customField9 = new CustomField();
		customField9.setId(id++ * GET_UNIQUE_ID);
		// Spinner rules set no length bounds. Their options come from the spinnerMap entry under
		// the same key, here the loanType list built earlier.
		customField9.setFieldType(SPINNER);
		customField9.setIsEditable(true);
		customField9.setInputType(SPINNER);

		customFieldsValidationMap.put("loanType", customField9);
		masterListForLabelIdLabelNameMap.put("loanType", "Loan Type");

		CustomField customField10 = new CustomField();
		customField10.setId(id++ * GET_UNIQUE_ID);
		customField10.setFieldType(EDITTEXT);
		customField10.setMaxLength(18);
		customField10.setMinLength(1);
		customField10.setInputType(ALPHANUMERIC);
		customField10.setIsEditable(true);
		// Required, alphanumeric, up to 18 characters.
		customField10.setRequired(true);

		customFieldsValidationMap.put("existingLoanAccountNo", customField10);
		masterListForLabelIdLabelNameMap.put("existingLoanAccountNo", "Existing Loan Account No");

		CustomField customField11 = new CustomField();
		customField11.setId(id++ * GET_UNIQUE_ID);
		customField11.setFieldType(EDITTEXT);
		customField11.setMaxLength(18);
		customField11.setMinLength(1);
		customField11.setInputType(NUMBER);
		customField11.setIsEditable(true);
		customField11.setRequired(true);

		customFieldsValidationMap.put("existingLoanAmount", customField11);
		masterListForLabelIdLabelNameMap.put("existingLoanAmount", "Existing Loan Amount");

		CustomField customField12 = new CustomField();
		customField12.setId(id++ * GET_UNIQUE_ID);
		customField12.setFieldType(EDITTEXT);
		// Digits only, 1 to 10 long, and required.
		customField12.setMaxLength(10);
		customField12.setMinLength(1);
		customField12.setInputType(NUMBER);
		customField12.setIsEditable(true);
		customField12.setRequired(true);

		customFieldsValidationMap.put("existingLoanCycle", customField12);
		masterListForLabelIdLabelNameMap.put("existingLoanCycle", "Existing Loan Cycle");

		CustomField customField13 = new CustomField();
		customField13.setId(id++ * GET_UNIQUE_ID);
		customField13.setFieldType(SPINNER);
		customField13.setIsEditable(true);
		customField13.setInputType(SPINNER);

		// Spinner keyed occupationType; its options are the occupationTypeList entries registered
		// earlier under the same key.
		customFieldsValidationMap.put("occupationType", customField13);
		masterListForLabelIdLabelNameMap.put("occupationType", "Occupation Type");

		CustomField customField14 = new CustomField();
		customField14.setId(id++ * GET_UNIQUE_ID);
		customField14.setFieldType(SPINNER);
		customField14.setIsEditable(true);
		customField14.setInputType(SPINNER);

		// businessType spinner, backed by the list that replaced the early empty one.
		customFieldsValidationMap.put("businessType", customField14);
		masterListForLabelIdLabelNameMap.put("businessType", "Business Type");

		CustomField customField15 = new CustomField();
		customField15.setId(id++ * GET_UNIQUE_ID);
		customField15.setFieldType(SPINNER);
		customField15.setIsEditable(true);
		customField15.setInputType(SPINNER);

		// businessOfficeType spinner, backed by the office type list.
		customFieldsValidationMap.put("businessOfficeType", customField15);
		masterListForLabelIdLabelNameMap.put("businessOfficeType", "Business Office Type");

		CustomField customField16 = new CustomField();
		customField16.setId(id++ * GET_UNIQUE_ID);
		customField16.setFieldType(SPINNER);
		customField16.setIsEditable(true);
		customField16.setInputType(SPINNER);
		customField16.setTag("businessOfficeOwnership");

		// Stored under businessOfficeOwnerShip, the same key its option list uses in spinnerMap.
		customFieldsValidationMap.put("businessOfficeOwnerShip", customField16);
		masterListForLabelIdLabelNameMap.put("businessOfficeOwnerShip", "Business Office Ownership");

		CustomField customField17 = new CustomField();
		customField17.setId(id++ * GET_UNIQUE_ID);
		customField17.setFieldType(EDITTEXT);
		// Up to 3 digits, so any value from one digit up to 999, and required.
		customField17.setMaxLength(3);
		customField17.setMinLength(1);
		customField17.setInputType(NUMBER);
		customField17.setIsEditable(true);
		customField17.setRequired(true);

		customFieldsValidationMap.put("yearsInCurrentBusiness", customField17);
		masterListForLabelIdLabelNameMap.put("yearsInCurrentBusiness", "Years In Current Business");

		CustomField customField18 = new CustomField();
		customField18.setId(id++ * GET_UNIQUE_ID);
		customField18.setFieldType(EDITTEXT);
		customField18.setMaxLength(10);
		customField18.setMinLength(1);
		customField18.setInputType(NUMBER);
		customField18.setIsEditable(true);

		// No setRequired call. The label for this key is put again with identical text in the
		// labels-only run further down, which leaves the map unchanged.
		customFieldsValidationMap.put("annualTakeHome", customField18);
		masterListForLabelIdLabelNameMap.put("annualTakeHome", "Annual Take Home");

		CustomField customField19 = new CustomField();
		customField19.setId(id++ * GET_UNIQUE_ID);
		customField19.setFieldType(SPINNER);
		customField19.setIsEditable(true);
		customField19.setInputType(SPINNER);

		// residenceOwnerShip spinner; its key matches its option list.
		customFieldsValidationMap.put("residenceOwnerShip", customField19);
		masterListForLabelIdLabelNameMap.put("residenceOwnerShip", "Residence Ownership");

		CustomField customField20 = new CustomField();
		customField20.setId(id++ * GET_UNIQUE_ID);
		customField20.setFieldType(SPINNER);
		customField20.setIsEditable(true);
		customField20.setInputType(SPINNER);

		customFieldsValidationMap.put("residenceType", customField20);
		masterListForLabelIdLabelNameMap.put("residenceType", "Residence Type");

		CustomField customField21 = new CustomField();
		customField21.setId(id++ * GET_UNIQUE_ID);
		customField21.setFieldType(EDITTEXT);
		// Same as years in current business: 1 to 3 digits and required.
		customField21.setMaxLength(3);
		customField21.setMinLength(1);
		customField21.setInputType(NUMBER);
		customField21.setIsEditable(true);
		customField21.setRequired(true);

		customFieldsValidationMap.put("yearsAtResidence", customField21);
		masterListForLabelIdLabelNameMap.put("yearsAtResidence", "Years At Residence");

		CustomField customField22 = new CustomField();
		customField22.setId(id++ * GET_UNIQUE_ID);
		customField22.setFieldType(EDITTEXT);
		// Free text, 1 to 160 characters, for the first address line.
		customField22.setMaxLength(160);
		customField22.setMinLength(1);
		customField22.setInputType(TEXT);
		// Collection-id flag set to true. The applicant, nominee, guarantor and co-applicant
		// address rules set it true; the dealer and mortgage address rules set it false.
		customField22.setHasCollectionId(true);
		customField22.setIsEditable(true);

		customFieldsValidationMap.put("addressLine1", customField22);
		masterListForLabelIdLabelNameMap.put("addressLine1", "Address Line 1");

		CustomField customField23 = new CustomField();
		customField23.setId(id++ * GET_UNIQUE_ID);
		customField23.setFieldType(EDITTEXT);
		customField23.setMaxLength(160);
		customField23.setMinLength(1);
		customField23.setInputType(TEXT);
		customField23.setIsEditable(true);
		customField23.setHasCollectionId(true);

		customFieldsValidationMap.put("addressLine2", customField23);
		masterListForLabelIdLabelNameMap.put("addressLine2", "Address Line 2");

		CustomField customFieldArea = new CustomField();
		customFieldArea.setId(id++ * GET_UNIQUE_ID);
		customFieldArea.setFieldType(SPINNER);
		customFieldArea.setIsEditable(true);
		customFieldArea.setHasCollectionId(true);
		customFieldArea.setInputType(SPINNER);
		// Area spinner tagged area. Its options are the area pin-code list registered just after
		// it under the same key.
		customFieldArea.setTag("area");

		customFieldsValidationMap.put("area", customFieldArea);
		masterListForLabelIdLabelNameMap.put("area", "Area");
		// Points area at areaPinCodeListWithID, the list that begins with the shared Select
		// placeholder.
		spinnerMap.put("area", areaPinCodeListWithID);

		CustomField customLeadSouce = new CustomField();
		customLeadSouce.setId(id++ * GET_UNIQUE_ID);
		customLeadSouce.setFieldType(SPINNER);
		customLeadSouce.setIsEditable(true);
		// The lead source rule sets the collection-id flag false explicitly rather than leaving
		// the default.
		customLeadSouce.setHasCollectionId(false);
		customLeadSouce.setInputType(SPINNER);
		customLeadSouce.setTag("leadSoucre");
		customFieldsValidationMap.put("leadSource", customLeadSouce);
		masterListForLabelIdLabelNameMap.put("leadSource", "Lead Source");
		// leadSourcewithId is still empty here, so this spinner has no choices until the list is
		// filled.
		spinnerMap.put("leadSource", leadSourcewithId);

		CustomField customField24 = new CustomField();
		customField24.setId(id++ * GET_UNIQUE_ID);
		customField24.setFieldType(EDITTEXT);
		customField24.setMaxLength(75);
		customField24.setMinLength(1);
		customField24.setInputType(TEXT);
		customField24.setIsEditable(true);
		customField24.setHasCollectionId(true);

		// Text, 1 to 75 characters, with the collection-id flag true.
		customFieldsValidationMap.put("landMark", customField24);
		masterListForLabelIdLabelNameMap.put("landMark", "Land Mark");

		CustomField customField25 = new CustomField();
		customField25.setId(id++ * GET_UNIQUE_ID);
		customField25.setFieldType(SPINNER);
		customField25.setIsEditable(true);
		customField25.setHasCollectionId(true);
		customField25.setInputType(SPINNER);
		// State spinner; its options come from the shared state list registered under state at the
		// top of the block.
		customField25.setTag("state");

		customFieldsValidationMap.put("state", customField25);
		masterListForLabelIdLabelNameMap.put("state", "State");

		CustomField customField26 = new CustomField();
		customField26.setId(id++ * GET_UNIQUE_ID);
		customField26.setFieldType(SPINNER);
		customField26.setIsEditable(true);
		customField26.setInputType(SPINNER);
		customField26.setHasCollectionId(true);
		// City spinner; its options come from the shared city list.
		customField26.setTag("city");

		customFieldsValidationMap.put("city", customField26);
		masterListForLabelIdLabelNameMap.put("city", "City");

		CustomField customField27 = new CustomField();
		customField27.setId(id++ * GET_UNIQUE_ID);
		customField27.setFieldType(EDITTEXT);
		// Min and max are both 6, so a pin code passes both bounds only when it is exactly 6
		// digits long.
		customField27.setMaxLength(6);
		customField27.setMinLength(6);
		customField27.setInputType(NUMBER);
		customField27.setHasCollectionId(true);
		customField27.setIsEditable(true);
		customField27.setTag("zipCode");
		// Joining the empty strings leaves just the message text.
		customField27.setMinMessage("" + "Pincode should have at least 6 digits." + "" + "");

		customFieldsValidationMap.put("zipCode", customField27);
		masterListForLabelIdLabelNameMap.put("zipCode", "Pin Code");

		// This run, up to otherValuablesAfterDepreciation, follows one pattern. Every rule sets
		// the collection-id flag false and makes no setRequired call. Numeric fields allow 1 to 10
		// digits, except numberOfYears, which allows 15. Text fields are alphanumeric, with a
		// limit of either 50 or 250 characters.
		CustomField customField28 = new CustomField();
		customField28.setId(id++ * GET_UNIQUE_ID);
		customField28.setFieldType(EDITTEXT);
		customField28.setMaxLength(10);
		customField28.setMinLength(1);
		customField28.setInputType(NUMBER);
		customField28.setHasCollectionId(false);
		customField28.setIsEditable(true);

		customFieldsValidationMap.put("anyOtherLiquidAsset", customField28);
		masterListForLabelIdLabelNameMap.put("anyOtherLiquidAsset", "Any Other Liquid Asset");

		CustomField customField29 = new CustomField();
		customField29.setId(id++ * GET_UNIQUE_ID);
		customField29.setFieldType(EDITTEXT);
		customField29.setMaxLength(10);
		customField29.setMinLength(1);
		customField29.setInputType(NUMBER);
		customField29.setHasCollectionId(false);
		customField29.setIsEditable(true);

		customFieldsValidationMap.put("applicantOtherMonthlyIncome", customField29);
		masterListForLabelIdLabelNameMap.put("applicantOtherMonthlyIncome", "Applicant Other Monthly Income");

		CustomField customField30 = new CustomField();
		customField30.setId(id++ * GET_UNIQUE_ID);
		customField30.setFieldType(EDITTEXT);
		customField30.setMaxLength(50);
		customField30.setMinLength(1);
		customField30.setInputType(ALPHANUMERIC);
		customField30.setHasCollectionId(false);
		customField30.setIsEditable(true);

		// Alphanumeric, up to 50 characters.
		customFieldsValidationMap.put("applicantSourceOfOtherMonthlyIncome", customField30);
		masterListForLabelIdLabelNameMap.put("applicantSourceOfOtherMonthlyIncome",
				"Applicant Source of Other Monthly Income");

		CustomField customField31 = new CustomField();
		customField31.setId(id++ * GET_UNIQUE_ID);
		customField31.setFieldType(EDITTEXT);
		customField31.setMaxLength(50);
		customField31.setMinLength(1);
		customField31.setInputType(ALPHANUMERIC);
		customField31.setHasCollectionId(false);
		customField31.setIsEditable(true);

		customFieldsValidationMap.put("bankAccountBranch", customField31);
		masterListForLabelIdLabelNameMap.put("bankAccountBranch", "Bank Account Branch");

		CustomField customField32 = new CustomField();
		customField32.setId(id++ * GET_UNIQUE_ID);
		customField32.setFieldType(EDITTEXT);
		customField32.setMaxLength(10);
		customField32.setMinLength(1);
		customField32.setInputType(NUMBER);
		customField32.setHasCollectionId(false);
		customField32.setIsEditable(true);

		customFieldsValidationMap.put("bankBalance", customField32);
		masterListForLabelIdLabelNameMap.put("bankBalance", "Bank Balance");

		CustomField customField33 = new CustomField();
		customField33.setId(id++ * GET_UNIQUE_ID);
		customField33.setFieldType(EDITTEXT);
		// Remarks fields in this run allow up to 250 alphanumeric characters.
		customField33.setMaxLength(250);
		customField33.setMinLength(1);
		customField33.setInputType(ALPHANUMERIC);
		customField33.setHasCollectionId(false);
		customField33.setIsEditable(true);

		customFieldsValidationMap.put("bankBalanceRemarks", customField33);
		masterListForLabelIdLabelNameMap.put("bankBalanceRemarks", "Bank Balance Remarks");

		CustomField customField34 = new CustomField();
		customField34.setId(id++ * GET_UNIQUE_ID);
		customField34.setFieldType(EDITTEXT);
		customField34.setMaxLength(10);
		customField34.setMinLength(1);
		customField34.setInputType(NUMBER);
		customField34.setHasCollectionId(false);
		customField34.setIsEditable(true);

		customFieldsValidationMap.put("bankLoans", customField34);
		masterListForLabelIdLabelNameMap.put("bankLoans", "Bank Loans");

		CustomField customField35 = new CustomField();
		customField35.setId(id++ * GET_UNIQUE_ID);
		customField35.setFieldType(EDITTEXT);
		customField35.setMaxLength(10);
		customField35.setMinLength(1);
		customField35.setInputType(NUMBER);
		customField35.setHasCollectionId(false);
		customField35.setIsEditable(true);

		customFieldsValidationMap.put("bankOverdraft", customField35);
		masterListForLabelIdLabelNameMap.put("bankOverdraft", "Bank Overdraft");

		CustomField customField36 = new CustomField();
		customField36.setId(id++ * GET_UNIQUE_ID);
		customField36.setFieldType(EDITTEXT);
		customField36.setMaxLength(250);
		customField36.setMinLength(1);
		customField36.setInputType(ALPHANUMERIC);
		customField36.setHasCollectionId(false);
		customField36.setIsEditable(true);

		customFieldsValidationMap.put("bankLoansRemarks", customField36);
		masterListForLabelIdLabelNameMap.put("bankLoansRemarks", "Bank Loans Remarks");

		CustomField customField37 = new CustomField();
		customField37.setId(id++ * GET_UNIQUE_ID);
		customField37.setFieldType(EDITTEXT);
		customField37.setMaxLength(10);
		customField37.setMinLength(1);
		customField37.setInputType(NUMBER);
		customField37.setHasCollectionId(false);
		customField37.setIsEditable(true);

		customFieldsValidationMap.put("creditCardOutstanding", customField37);
		masterListForLabelIdLabelNameMap.put("creditCardOutstanding", "Credit Card Outstanding");

		CustomField customField38 = new CustomField();
		customField38.setId(id++ * GET_UNIQUE_ID);
		customField38.setFieldType(EDITTEXT);
		customField38.setMaxLength(250);
		customField38.setMinLength(1);
		customField38.setInputType(ALPHANUMERIC);
		customField38.setHasCollectionId(false);
		customField38.setIsEditable(true);

		customFieldsValidationMap.put("employerAddress", customField38);
		masterListForLabelIdLabelNameMap.put("employerAddress", "Employer Address");

		CustomField customField39 = new CustomField();
		customField39.setId(id++ * GET_UNIQUE_ID);
		customField39.setFieldType(EDITTEXT);
		customField39.setMaxLength(50);
		customField39.setMinLength(1);
		customField39.setInputType(ALPHANUMERIC);
		customField39.setHasCollectionId(false);
		customField39.setIsEditable(true);

		customFieldsValidationMap.put("employerName", customField39);
		masterListForLabelIdLabelNameMap.put("employerName", "Employer Name");

		CustomField customField40 = new CustomField();
		customField40.setId(id++ * GET_UNIQUE_ID);
		customField40.setFieldType(EDITTEXT);
		customField40.setMaxLength(10);
		customField40.setMinLength(1);
		customField40.setInputType(NUMBER);
		customField40.setHasCollectionId(false);
		customField40.setIsEditable(true);

		customFieldsValidationMap.put("fixedDeposit", customField40);
		masterListForLabelIdLabelNameMap.put("fixedDeposit", "Fixed Deposit");

		CustomField customField41 = new CustomField();
		customField41.setId(id++ * GET_UNIQUE_ID);
		customField41.setFieldType(EDITTEXT);
		customField41.setMaxLength(250);
		customField41.setMinLength(1);
		customField41.setInputType(ALPHANUMERIC);
		customField41.setHasCollectionId(false);
		customField41.setIsEditable(true);

		customFieldsValidationMap.put("fixedDepositRemarks", customField41);
		masterListForLabelIdLabelNameMap.put("fixedDepositRemarks", "Fixed Deposit Remarks");

		CustomField customField42 = new CustomField();
		customField42.setId(id++ * GET_UNIQUE_ID);
		customField42.setFieldType(EDITTEXT);
		customField42.setMaxLength(15);
		customField42.setMinLength(1);
		customField42.setInputType(NUMBER);
		customField42.setHasCollectionId(false);
		customField42.setIsEditable(true);

		// numberOfYears is the one numeric rule in this run that allows up to 15 digits.
		customFieldsValidationMap.put("numberOfYears", customField42);
		masterListForLabelIdLabelNameMap.put("numberOfYears", "Number of Years");

		CustomField customField43 = new CustomField();
		customField43.setId(id++ * GET_UNIQUE_ID);
		customField43.setFieldType(EDITTEXT);
		customField43.setMaxLength(10);
		customField43.setMinLength(1);
		customField43.setInputType(NUMBER);
		customField43.setHasCollectionId(false);
		customField43.setIsEditable(true);

		customFieldsValidationMap.put("monthlyConsumables", customField43);
		masterListForLabelIdLabelNameMap.put("monthlyConsumables", "Monthly Consumables");

		CustomField customField44 = new CustomField();
		customField44.setId(id++ * GET_UNIQUE_ID);
		customField44.setFieldType(EDITTEXT);
		customField44.setMaxLength(10);
		customField44.setMinLength(1);
		customField44.setInputType(NUMBER);
		customField44.setHasCollectionId(false);
		customField44.setIsEditable(true);

		customFieldsValidationMap.put("otherImmovableAssetsValue", customField44);
		masterListForLabelIdLabelNameMap.put("otherImmovableAssetsValue", "Other Immovable Assets Value");

		CustomField customField45 = new CustomField();
		customField45.setId(id++ * GET_UNIQUE_ID);
		customField45.setFieldType(EDITTEXT);
		customField45.setMaxLength(10);
		customField45.setMinLength(1);
		customField45.setInputType(NUMBER);
		customField45.setHasCollectionId(false);
		customField45.setIsEditable(true);

		customFieldsValidationMap.put("otherValuablesAfterDepreciation", customField45);
		masterListForLabelIdLabelNameMap.put("otherValuablesAfterDepreciation", "Other Valuables After Depreciation");

		CustomField customField46 = new CustomField();
		customField46.setId(id++ * GET_UNIQUE_ID);
		// Branch preference spinner, collection-id flag true.
		customField46.setFieldType(SPINNER);
		customField46.setIsEditable(true);
		customField46.setHasCollectionId(true);
		customField46.setInputType(SPINNER);

		// Registers the public branchPreferenceList, which is still empty at this point.
		spinnerMap.put("branchPreferenceId", branchPreferenceList);

		customFieldsValidationMap.put("branchPreferenceId", customField46);
		masterListForLabelIdLabelNameMap.put("branchPreferenceId", "Branch Preference");

		CustomField customField47 = new CustomField();
		customField47.setId(id++ * GET_UNIQUE_ID);
		customField47.setFieldType(SPINNER);
		customField47.setIsEditable(true);
		customField47.setHasCollectionId(true);
		customField47.setInputType(SPINNER);

		// Its options are operatingInstructionListWithId, registered earlier under the same key.
		customFieldsValidationMap.put("operatingInstruction", customField47);
		masterListForLabelIdLabelNameMap.put("operatingInstruction", "Operating Instruction");

		CustomField customField48 = new CustomField();
		customField48.setId(id++ * GET_UNIQUE_ID);
		customField48.setFieldType(EDITTEXT);
		customField48.setMaxLength(100);
		customField48.setMinLength(1);
		customField48.setInputType(ALPHABETS);
		customField48.setIsEditable(true);
		// Letters only, up to 100 characters, and required.
		customField48.setRequired(true);
		customField48.setHasCollectionId(true);

		customFieldsValidationMap.put("nomineeName", customField48);
		masterListForLabelIdLabelNameMap.put("nomineeName", "Nominee Name");

		// The same eight relations as the applicant lists, kept as its own object under
		// nomineeRelationship.
		ArrayList<String> nomineeRelationShipList = new ArrayList<String>(Arrays.asList("Select", "Spouse", "Son",
				"Daughter", "Mother", "Father", "Sister", "Brother"));
		nomineeeRelationShipListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : nomineeRelationShipList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			nomineeeRelationShipListWithId.add(spinnerData);

		}

		// The key nomineeRelationship matches the validation rule below.
		spinnerMap.put("nomineeRelationship", nomineeeRelationShipListWithId);

		CustomField customField49 = new CustomField();
		customField49.setId(id++ * GET_UNIQUE_ID);
		customField49.setFieldType(SPINNER);
		customField49.setIsEditable(true);
		customField49.setInputType(SPINNER);
		customField49.setHasCollectionId(true);

		customFieldsValidationMap.put("nomineeRelationship", customField49);
		masterListForLabelIdLabelNameMap.put("nomineeRelationship", "Nominee Relationship");

		CustomField customField50 = new CustomField();
		customField50.setId(id++ * GET_UNIQUE_ID);
		customField50.setFieldType(EDITTEXT);
		// Allows 1 to 10 digits rather than exactly 10; compare the primary mobile rule, whose min
		// and max are both 10.
		customField50.setMaxLength(10);
		customField50.setMinLength(1);
		customField50.setInputType(NUMBER);
		customField50.setIsEditable(true);
		customField50.setRequired(true);
		customField50.setHasCollectionId(true);

		customFieldsValidationMap.put("nomineeMobileNo", customField50);
		masterListForLabelIdLabelNameMap.put("nomineeMobileNo", "Nominee Mobile No");

		CustomField customField51 = new CustomField();
		customField51.setId(id++ * GET_UNIQUE_ID);
		customField51.setFieldType(EDITTEXT);
		customField51.setMaxLength(160);
		customField51.setMinLength(1);
		customField51.setInputType(TEXT);
		// Text up to 160 characters, collection-id flag true.
		customField51.setHasCollectionId(true);
		customField51.setIsEditable(true);
		customField51.setHasCollectionId(true);

		customFieldsValidationMap.put("nomineeAddressLine1", customField51);
		masterListForLabelIdLabelNameMap.put("nomineeAddressLine1", "Nominee Address Line 1");

		CustomField customField52 = new CustomField();
		customField52.setId(id++ * GET_UNIQUE_ID);
		customField52.setFieldType(EDITTEXT);
		customField52.setMaxLength(160);
		customField52.setMinLength(1);
		customField52.setInputType(TEXT);
		customField52.setIsEditable(true);
		customField52.setHasCollectionId(true);

		customFieldsValidationMap.put("nomineeAddressLine2", customField52);
		masterListForLabelIdLabelNameMap.put("nomineeAddressLine2", "Nominee Address Line 2");

		CustomField customField53 = new CustomField();
		customField53.setId(id++ * GET_UNIQUE_ID);
		customField53.setFieldType(SPINNER);
		customField53.setIsEditable(true);
		customField53.setHasCollectionId(true);
		customField53.setInputType(SPINNER);
		// Tagged nomineeArea and backed by areaListWithId, which it shares with
		// mortgagePropertyArea and guarantorOfficeArea.
		customField53.setTag("nomineeArea");

		customFieldsValidationMap.put("nomineeArea", customField53);
		masterListForLabelIdLabelNameMap.put("nomineeArea", "Nominee Area");
		spinnerMap.put("nomineeArea", areaListWithId);

		CustomField customField54 = new CustomField();
		customField54.setId(id++ * GET_UNIQUE_ID);
		customField54.setFieldType(EDITTEXT);
		customField54.setMaxLength(75);
		customField54.setMinLength(1);
		customField54.setInputType(TEXT);
		customField54.setIsEditable(true);
		customField54.setHasCollectionId(true);

		customFieldsValidationMap.put("nomineeLandmark", customField54);
		masterListForLabelIdLabelNameMap.put("nomineeLandmark", "Nominee Land Mark");

		CustomField customField55 = new CustomField();
		customField55.setId(id++ * GET_UNIQUE_ID);
		customField55.setFieldType(SPINNER);
		customField55.setIsEditable(true);
		customField55.setInputType(SPINNER);
		customField55.setHasCollectionId(true);
		customField55.setTag("nomineeCity");

		// nomineeCity points at the shared city list.
		spinnerMap.put("nomineeCity", cityListWithId);

		customFieldsValidationMap.put("nomineeCity", customField55);
		masterListForLabelIdLabelNameMap.put("nomineeCity", "Nominee's City");

		CustomField customField56 = new CustomField();
		customField56.setId(id++ * GET_UNIQUE_ID);
		customField56.setFieldType(SPINNER);
		customField56.setIsEditable(true);
		customField56.setHasCollectionId(true);
		customField56.setInputType(SPINNER);
		customField56.setTag("nomineeState");

		// nomineeState points at the shared state list.
		spinnerMap.put("nomineeState", stateListWithId);

		customFieldsValidationMap.put("nomineeState", customField56);
		masterListForLabelIdLabelNameMap.put("nomineeState", "Nominee State");

		CustomField customField57 = new CustomField();
		customField57.setId(id++ * GET_UNIQUE_ID);
		customField57.setFieldType(EDITTEXT);
		// Exactly 6 digits, like the applicant pin code, but with its own message.
		customField57.setMaxLength(6);
		customField57.setMinLength(6);
		customField57.setInputType(NUMBER);
		customField57.setIsEditable(true);
		customField57.setHasCollectionId(true);
		customField57.setTag("nomineeZipCode");
		customField57.setMinMessage("" + "Please enter valid Pincode" + "" + "");

		customFieldsValidationMap.put("nomineeZipCode", customField57);
		masterListForLabelIdLabelNameMap.put("nomineeZipCode", "Nominee Pin Code");

		CustomField customField58 = new CustomField();
		customField58.setId(id++ * GET_UNIQUE_ID);
		customField58.setFieldType(EDITTEXT);
		customField58.setMaxLength(100);
		customField58.setMinLength(1);
		customField58.setInputType(ALPHABETS);
		customField58.setIsEditable(true);
		// Letters only, 1 to 100 characters, and required.
		customField58.setRequired(true);
		customField58.setHasCollectionId(true);

		customFieldsValidationMap.put("guarantorName", customField58);
		masterListForLabelIdLabelNameMap.put("guarantorName", "Guarantor Name");

		// The ArrayList copy is what allows add(); a bare Arrays.asList list has a fixed size and
		// would throw UnsupportedOperationException. The final order is Select, Associate,
		// Partner, Mentor, then seven family relations, eleven entries in all.
		ArrayList<String> guarantorRelationShipList = new ArrayList<String>(Arrays.asList("Select", "Associate"));
		guarantorRelationShipList.add("Partner");
		guarantorRelationShipList.add("Mentor");
		guarantorRelationShipList.add("Spouse");
		guarantorRelationShipList.add("Son");
		guarantorRelationShipList.add("Daughter");
		guarantorRelationShipList.add("Mother");
		guarantorRelationShipList.add("Father");
		guarantorRelationShipList.add("Sister");
		guarantorRelationShipList.add("Brother");
		guarantorRelationShipListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : guarantorRelationShipList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			guarantorRelationShipListWithId.add(spinnerData);

		}

		// guarantorRelationship gets the eleven-entry list.
		spinnerMap.put("guarantorRelationship", guarantorRelationShipListWithId);

		CustomField customField59 = new CustomField();
		customField59.setId(id++ * GET_UNIQUE_ID);
		customField59.setFieldType(SPINNER);
		customField59.setIsEditable(true);
		customField59.setInputType(SPINNER);
		customField59.setHasCollectionId(true);

		customFieldsValidationMap.put("guarantorRelationship", customField59);
		masterListForLabelIdLabelNameMap.put("guarantorRelationship", "Guarantor Relationship");

		CustomField customField60 = new CustomField();
		customField60.setId(id++ * GET_UNIQUE_ID);
		customField60.setFieldType(EDITTEXT);
		// Digits only, 1 to 10 long, and required.
		customField60.setMaxLength(10);
		customField60.setMinLength(1);
		customField60.setInputType(NUMBER);
		customField60.setIsEditable(true);
		customField60.setRequired(true);
		customField60.setHasCollectionId(true);

		customFieldsValidationMap.put("guarantorMobileNo", customField60);
		masterListForLabelIdLabelNameMap.put("guarantorMobileNo", "Guarantor Mobile No");

		CustomField customField61 = new CustomField();
		customField61.setId(id++ * GET_UNIQUE_ID);
		customField61.setFieldType(EDITTEXT);
		customField61.setMaxLength(160);
		customField61.setMinLength(1);
		customField61.setInputType(TEXT);
		customField61.setHasCollectionId(true);
		customField61.setIsEditable(true);

		customFieldsValidationMap.put("guarantorAddressLine1", customField61);
		masterListForLabelIdLabelNameMap.put("guarantorAddressLine1", "Guarantor Address Line 1");

		CustomField customField62 = new CustomField();
		customField62.setId(id++ * GET_UNIQUE_ID);
		customField62.setFieldType(EDITTEXT);
		customField62.setMaxLength(160);
		customField62.setMinLength(1);
		customField62.setInputType(TEXT);
		customField62.setIsEditable(true);
		customField62.setHasCollectionId(true);

		customFieldsValidationMap.put("guarantorAddressLine2", customField62);
		masterListForLabelIdLabelNameMap.put("guarantorAddressLine2", "Guarantor Address Line 2");

		CustomField customField63 = new CustomField();
		customField63.setId(id++ * GET_UNIQUE_ID);
		customField63.setFieldType(SPINNER);
		customField63.setIsEditable(true);
		customField63.setHasCollectionId(true);
		customField63.setInputType(SPINNER);
		customField63.setTag("guarantorArea");

		customFieldsValidationMap.put("guarantorArea", customField63);
		masterListForLabelIdLabelNameMap.put("guarantorArea", "Guarantor Area");
		// guarantorArea uses its own area list, separate from the nominee area list and the office
		// area list.
		spinnerMap.put("guarantorArea", areaForGuarantorPinCodeWIthID);
		
		CustomField customField64 = new CustomField();
		customField64.setId(id++ * GET_UNIQUE_ID);
		customField64.setFieldType(EDITTEXT);
		customField64.setMaxLength(75);
		customField64.setMinLength(1);
		customField64.setInputType(TEXT);
		customField64.setIsEditable(true);
		customField64.setHasCollectionId(true);

		customFieldsValidationMap.put("guarantorLandmark", customField64);
		masterListForLabelIdLabelNameMap.put("guarantorLandmark", "Guarantor Land Mark");

		CustomField customField65 = new CustomField();
		customField65.setId(id++ * GET_UNIQUE_ID);
		customField65.setFieldType(SPINNER);
		customField65.setIsEditable(true);
		customField65.setInputType(SPINNER);
		customField65.setHasCollectionId(true);
		customField65.setTag("guarantorCity");
		// Put into spinnerMap before the rule goes into the validation map. The order between the
		// two maps does not matter, since neither reads the other during initialization.
		spinnerMap.put("guarantorCity", cityListWithId);
		customFieldsValidationMap.put("guarantorCity", customField65);
		masterListForLabelIdLabelNameMap.put("guarantorCity", "Guarantor City");

		CustomField customField66 = new CustomField();
		customField66.setId(id++ * GET_UNIQUE_ID);
		customField66.setFieldType(SPINNER);
		customField66.setIsEditable(true);
		customField66.setHasCollectionId(true);
		customField66.setInputType(SPINNER);
		customField66.setTag("guarantorState");
		// guarantorState points at the shared state list.
		spinnerMap.put("guarantorState", stateListWithId);
		customFieldsValidationMap.put("guarantorState", customField66);
		masterListForLabelIdLabelNameMap.put("guarantorState", "Guarantor State");

		CustomField customField67 = new CustomField();
		customField67.setId(id++ * GET_UNIQUE_ID);
		customField67.setFieldType(EDITTEXT);
		// Exactly 6 digits.
		customField67.setMaxLength(6);
		customField67.setMinLength(6);
		customField67.setInputType(NUMBER);
		customField67.setHasCollectionId(true);
		customField67.setIsEditable(true);
		customField67.setTag("guarantorZipCode");
		customField67.setMinMessage("" + "Please enter valid Pincode" + "" + "");

		customFieldsValidationMap.put("guarantorZipCode", customField67);
		masterListForLabelIdLabelNameMap.put("guarantorZipCode", "Guarantor Pin Code");

		// Letters only, up to 50 characters.
		CustomField customField300 = new CustomField();
		customField300.setId(id++ * GET_UNIQUE_ID);
		customField300.setFieldType(EDITTEXT);
		customField300.setMaxLength(50);
		customField300.setMinLength(1);
		customField300.setInputType(ALPHABETS);
		customField300.setIsEditable(true);

		customFieldsValidationMap.put("typeOfVehicle", customField300);
		masterListForLabelIdLabelNameMap.put("typeOfVehicle", "Vehicle details:Type of vehicle");

		CustomField customField301 = new CustomField();
		customField301.setId(id++ * GET_UNIQUE_ID);
		customField301.setFieldType(EDITTEXT);
		customField301.setMaxLength(50);
		customField301.setMinLength(1);
		customField301.setInputType(ALPHABETS);
		customField301.setIsEditable(true);

		customFieldsValidationMap.put("vehicleModel", customField301);
		masterListForLabelIdLabelNameMap.put("vehicleModel", "Vehicle details:Model");

		CustomField customField302 = new CustomField();
		customField302.setId(id++ * GET_UNIQUE_ID);
		customField302.setFieldType(EDITTEXT);
		customField302.setMaxLength(50);
		customField302.setMinLength(1);
		customField302.setInputType(ALPHABETS);
		customField302.setIsEditable(true);

		// vehicleBody is put again later with identical settings. The later object, which carries
		// a later id, is the one the map keeps.
		customFieldsValidationMap.put("vehicleBody", customField302);
		masterListForLabelIdLabelNameMap.put("vehicleBody", "Vehicle details:Type of body");

		CustomField customField303 = new CustomField();
		customField303.setId(id++ * GET_UNIQUE_ID);
		customField303.setFieldType(EDITTEXT);
		customField303.setMaxLength(250);
		customField303.setMinLength(1);
		customField303.setInputType(ALPHABETS);
		customField303.setIsEditable(true);
		customField303.setRequired(false);
		// Letters only, up to 250 characters, not required, collection-id flag true.
		customField303.setHasCollectionId(true);

		customFieldsValidationMap.put("husbandName", customField303);
		masterListForLabelIdLabelNameMap.put("husbandName", "Husband Name");

		CustomField customField304 = new CustomField();
		customField304.setId(id++ * GET_UNIQUE_ID);
		customField304.setFieldType(EDITTEXT);
		customField304.setMaxLength(250);
		customField304.setMinLength(1);
		customField304.setInputType(ALPHABETS);
		customField304.setIsEditable(true);
		customField304.setRequired(false);
		customField304.setHasCollectionId(true);

		customFieldsValidationMap.put("fatherName", customField304);
		masterListForLabelIdLabelNameMap.put("fatherName", "Father Name");

		CustomField customField305 = new CustomField();
		customField305.setId(id++ * GET_UNIQUE_ID);
		customField305.setFieldType(EDITTEXT);
		customField305.setMaxLength(250);
		customField305.setMinLength(1);
		customField305.setInputType(ALPHABETS);
		customField305.setIsEditable(true);
		customField305.setRequired(false);
		customField305.setHasCollectionId(true);

		customFieldsValidationMap.put("wifeName", customField305);
		masterListForLabelIdLabelNameMap.put("wifeName", "Wife Name");

		CustomField customField306 = new CustomField();
		customField306.setId(id++ * GET_UNIQUE_ID);
		customField306.setFieldType(EDITTEXT);
		// Capped at 60 characters, where the husband, father and wife name rules allow 250.
		customField306.setMaxLength(60);
		customField306.setMinLength(1);
		customField306.setInputType(ALPHABETS);
		customField306.setIsEditable(true);
		customField306.setRequired(false);
		customField306.setHasCollectionId(true);

		customFieldsValidationMap.put("motherName", customField306);
		masterListForLabelIdLabelNameMap.put("motherName", "Mother Name");

		CustomField customField307 = new CustomField();
		customField307.setId(id++ * GET_UNIQUE_ID);
		customField307.setFieldType(EDITTEXT);
		customField307.setMaxLength(10);
		customField307.setMinLength(1);
		// Whole digits only, up to 10 long, explicitly not required.
		customField307.setInputType(NUMBER);
		customField307.setIsEditable(true);
		customField307.setRequired(false);

		customFieldsValidationMap.put("loanAmountRequired", customField307);
		masterListForLabelIdLabelNameMap.put("loanAmountRequired", "Loan Amount Required (in INR)");

		// Created empty with no placeholder, then registered under comfortableTenureOfLoan.
		comfortableTenureOfLoanList = new ArrayList<GenericSpinnerData>();

		spinnerMap.put("comfortableTenureOfLoan", comfortableTenureOfLoanList);
		CustomField customField308 = new CustomField();
		customField308.setId(id++ * GET_UNIQUE_ID);
		customField308.setFieldType(SPINNER);
		customField308.setIsEditable(true);
		customField308.setInputType(SPINNER);

		customFieldsValidationMap.put("comfortableTenureOfLoan", customField308);
		masterListForLabelIdLabelNameMap.put("comfortableTenureOfLoan", "Comfortable Tenure of Loan (in months)");

		// Select plus six identity document types. This object backs idType, coApplicant1IdType
		// and guarantorIDType.
		ArrayList<String> idTypeList = new ArrayList<String>(
				Arrays.asList("Select", "PAN", "Voters ID", "UID", "Passport", "Ration Card", "Driving License"));
		idTypeListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : idTypeList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			idTypeListWithId.add(spinnerData);

		}

		spinnerMap.put("idType", idTypeListWithId);

		CustomField customField309 = new CustomField();
		customField309.setId(id++ * GET_UNIQUE_ID);
		customField309.setFieldType(SPINNER);
		customField309.setIsEditable(true);
		customField309.setInputType(SPINNER);
		customField309.setTag("idType");
		customFieldsValidationMap.put("idType", customField309);
		masterListForLabelIdLabelNameMap.put("idType", "ID Type");

		CustomField customField310 = new CustomField();
		customField310.setId(id++ * GET_UNIQUE_ID);
		customField310.setFieldType(EDITTEXT);
		// Alphanumeric, 1 to 15 characters.
		customField310.setMaxLength(15);
		customField310.setMinLength(1);
		customField310.setInputType(ALPHANUMERIC);
		customField310.setIsEditable(true);

		customFieldsValidationMap.put("idNumber", customField310);
		masterListForLabelIdLabelNameMap.put("idNumber", "ID #");

		CustomField customField311 = new CustomField();
		customField311.setId(id++ * GET_UNIQUE_ID);
		customField311.setFieldType(EDITTEXT);
		// Both bounds are 12, so a valid value is exactly 12 characters long. The input type is
		// the literal "number", the same text as NUMBER.
		customField311.setMaxLength(12);
		customField311.setMinLength(12);
		customField311.setMinMessage("UID No should have minimum 12 digits");
		customField311.setInputType("number");
		customField311.setIsEditable(true);
		customField311.setTag("udidNumber");

		customFieldsValidationMap.put("udidNumber", customField311);
		masterListForLabelIdLabelNameMap.put("udidNumber", "UID No");

		CustomField customField312 = new CustomField();
		customField312.setId(id++ * GET_UNIQUE_ID);
		customField312.setFieldType(EDITTEXT);
		customField312.setMaxLength(10);
		customField312.setMinLength(1);
		customField312.setInputType(NUMBER);
		customField312.setIsEditable(true);

		customFieldsValidationMap.put("monthlyRent", customField312);
		// Digits only, up to 10 long.
		masterListForLabelIdLabelNameMap.put("monthlyRent", "Residence Monthly Rent ( in INR)");

		CustomField customField313 = new CustomField();
		customField313.setId(id++ * GET_UNIQUE_ID);
		customField313.setFieldType(EDITTEXT);
		customField313.setMaxLength(50);
		customField313.setMinLength(1);
		customField313.setInputType(ALPHABETS);
		customField313.setIsEditable(true);

		// Letters only, up to 50 characters.
		customFieldsValidationMap.put("businessName", customField313);
		masterListForLabelIdLabelNameMap.put("businessName", "Business Name");

		CustomField customField314 = new CustomField();
		customField314.setId(id++ * GET_UNIQUE_ID);
		customField314.setFieldType(EDITTEXT);
		// Previous and total business years follow current years: up to 3 digits, but with no
		// setRequired call.
		customField314.setMaxLength(3);
		customField314.setMinLength(1);
		customField314.setInputType(NUMBER);
		customField314.setIsEditable(true);

		customFieldsValidationMap.put("noOfYearsPreviousBusiness", customField314);
		masterListForLabelIdLabelNameMap.put("noOfYearsPreviousBusiness", "No of Years In Previous Business");

		CustomField customField315 = new CustomField();
		customField315.setId(id++ * GET_UNIQUE_ID);
		customField315.setFieldType(EDITTEXT);
		customField315.setMaxLength(3);
		customField315.setMinLength(1);
		customField315.setInputType(NUMBER);
		customField315.setIsEditable(true);

		customFieldsValidationMap.put("noOfYearsTotalBusiness", customField315);
		masterListForLabelIdLabelNameMap.put("noOfYearsTotalBusiness", "No of Years In Total Business");

		CustomField customField316 = new CustomField();
		customField316.setId(id++ * GET_UNIQUE_ID);
		customField316.setFieldType(EDITTEXT);
		// Digits only, up to 10 long.
		customField316.setMaxLength(10);
		customField316.setMinLength(1);
		customField316.setInputType(NUMBER);
		customField316.setIsEditable(true);

		customFieldsValidationMap.put("totalMonthlyIncome", customField316);
		masterListForLabelIdLabelNameMap.put("totalMonthlyIncome", "Monthly Income (In INR)");

		CustomField customField317 = new CustomField();
		customField317.setId(id++ * GET_UNIQUE_ID);
		customField317.setFieldType(EDITTEXT);
		// Office address lines accept up to 250 alphanumeric characters, longer than the
		// 160-character text limit on residence address lines.
		customField317.setMaxLength(250);
		customField317.setMinLength(1);
		customField317.setInputType(ALPHANUMERIC);
		customField317.setIsEditable(true);
		customField317.setHasCollectionId(true);

		customFieldsValidationMap.put("officeAddressLine1", customField317);
		masterListForLabelIdLabelNameMap.put("officeAddressLine1", "Office Address Line 1");

		CustomField customField318 = new CustomField();
		customField318.setId(id++ * GET_UNIQUE_ID);
		customField318.setFieldType(EDITTEXT);
		customField318.setMaxLength(250);
		customField318.setMinLength(1);
		customField318.setInputType(ALPHANUMERIC);
		customField318.setIsEditable(true);
		customField318.setHasCollectionId(true);

		customFieldsValidationMap.put("officeAddressLine2", customField318);
		masterListForLabelIdLabelNameMap.put("officeAddressLine2", "Office Address Line 2");

		CustomField customField319 = new CustomField();
		customField319.setId(id++ * GET_UNIQUE_ID);
		customField319.setFieldType(EDITTEXT);
		customField319.setMaxLength(50);
		customField319.setMinLength(1);
		customField319.setInputType(ALPHANUMERIC);
		customField319.setIsEditable(true);
		customField319.setHasCollectionId(true);

		customFieldsValidationMap.put("officeLandMark", customField319);
		masterListForLabelIdLabelNameMap.put("officeLandMark", "Office Land Mark");

		CustomField customField320 = new CustomField();
		customField320.setId(id++ * GET_UNIQUE_ID);
		customField320.setFieldType(SPINNER);
		customField320.setIsEditable(true);
		customField320.setHasCollectionId(true);
		customField320.setInputType(SPINNER);
		customField320.setTag("officeArea");

		customFieldsValidationMap.put("officeArea", customField320);
		masterListForLabelIdLabelNameMap.put("officeArea", "Office Area");
		// officeArea uses its own list, so office areas stay independent of the applicant area
		// list.
		spinnerMap.put("officeArea", officeareaPinCodeWithId);
		CustomField customField321 = new CustomField();
		customField321.setId(id++ * GET_UNIQUE_ID);
		customField321.setFieldType(EDITTEXT);
		// Exactly 6 digits, with a message specific to the office pin code.
		customField321.setMaxLength(6);
		customField321.setMinLength(6);
		customField321.setInputType(NUMBER);
		customField321.setIsEditable(true);
		customField321.setHasCollectionId(true);
		customField321.setTag("officeZipCode");
		customField321.setMinMessage("" + "Office Pin Code should have at least 6 digits." + "" + "");

		customFieldsValidationMap.put("officeZipCode", customField321);
		masterListForLabelIdLabelNameMap.put("officeZipCode", "Office Pin Code");

		// officeCity is registered before its rule is built; it is the same shared city list
		// either way.
		spinnerMap.put("officeCity", cityListWithId);

		CustomField customField322 = new CustomField();
		customField322.setId(id++ * GET_UNIQUE_ID);
		customField322.setFieldType(SPINNER);
		customField322.setHasCollectionId(true);
		customField322.setIsEditable(true);
		customField322.setInputType(SPINNER);
		customField322.setTag("offcieCity");

		customFieldsValidationMap.put("officeCity", customField322);
		masterListForLabelIdLabelNameMap.put("officeCity", "Office City");

		// officeState shares the state list.
		spinnerMap.put("officeState", stateListWithId);

		CustomField customField323 = new CustomField();
		customField323.setId(id++ * GET_UNIQUE_ID);
		customField323.setFieldType(SPINNER);
		customField323.setIsEditable(true);
		customField323.setHasCollectionId(true);
		customField323.setInputType(SPINNER);
		customField323.setTag("officeState");

		customFieldsValidationMap.put("officeState", customField323);
		masterListForLabelIdLabelNameMap.put("officeState", "Office State");

		// officeCountry shares the country list.
		spinnerMap.put("officeCountry", countryListWithId);

		CustomField customField324 = new CustomField();
		customField324.setId(id++ * GET_UNIQUE_ID);
		customField324.setFieldType(SPINNER);
		customField324.setIsEditable(true);
		customField324.setHasCollectionId(true);
		customField324.setInputType(SPINNER);
		customField324.setTag("officeCountry");

		customFieldsValidationMap.put("officeCountry", customField324);
		masterListForLabelIdLabelNameMap.put("officeCountry", "Office Country");

		// Select comes first, then the bank names in the given order. The list is copied into an
		// ArrayList like the other option sources.
		ArrayList<String> bankNameList = new ArrayList<String>(
				Arrays.asList("Select", "ABU DHABI COMMERCIAL BANK",
						"ABHYUDAYA COOPERATIVE BANK LIMITED",
						"ALLAHABAD BANK",
						"ANDHRA BANK",
						"AXIS BANK",
						"BANK OF AMERICA",
						"BANK OF BAHARAIN AND KUWAIT BSC",
						"BANK OF BARODA",
						"BANK OF INDIA",
						"BANK OF MAHARASHTRA",
						"BANK OF TOKYO MITSUBISHI LIMITED",
						"BARCLAYS BANK",
						"BASSEIN CATHOLIC COOPERATIVE BANK LIMITED",
						"B N P PARIBAS",
						"CANARA BANK",
						"CATHOLIC SYRIAN BANK LIMITED",
						"CENTRAL BANK OF INDIA",
						"CITI BANK",
						"CITIZEN CREDIT COOPERATIVE BANK LIMITED",
						"CITY UNION BANK LIMITED",
						"CORPORATION BANK",
						"CREDIT AGRICOLE CORPORATE AND INVESTMENT BANK CALYON BANK",
						"DEVELOPMENT BANK OF SINGAPORE",
						"DENA BANK",
						"DEUSTCHE BANK",
						"DCB BANK LIMITED",
						"DHANALAKSHMI BANK",
						"DEPOSIT INSURANCE AND CREDIT GUARANTEE CORPORATION",
						"DOMBIVLI NAGARI SAHAKARI BANK LIMITED",
						"FIRSTRAND BANK LIMITED",
						"HDFC BANK",
						"HSBC BANK",
						"ICICI BANK LIMITED",
						"IDBI BANK",
						"INDIAN BANK",
						"INDIAN OVERSEAS BANK",
						"INDUSIND BANK",
						"ING VYSYA BANK",
						"JANAKALYAN SAHAKARI BANK LIMITED",
						"JANASEVA SAHAKARI BANK LIMITED",
						"KAPOL COOPERATIVE BANK LIMITED",
						"KARNATAKA BANK LIMITED",
						"KARUR VYSYA BANK",
						"KOTAK MAHINDRA BANK LIMITED",
						"MAHANAGAR COOPERATIVE BANK",
						"MAHARASHTRA STATE COOPERATIVE BANK",
						"MASHREQBANK PSC",
						"MIZUHO CORPORATE BANK LIMITED",
						"NEW INDIA COOPERATIVE BANK LIMITED",
						"NKGSB COOPERATIVE BANK LIMITED",
						"NUTAN NAGARIK SAHAKARI BANK LIMITED",
						"ORIENTAL BANK OF COMMERCE",
						"G P PARSIK BANK",
						"PUNJAB AND MAHARSHTRA COOPERATIVE BANK",
						"PUNJAB AND SIND BANK",
						"PUNJAB NATIONAL BANK",
						"SHINHAN BANK",
						"SOCIETE GENERALE",
						"SOUTH INDIAN BANK",
						"STANDARD CHARTERED BANK",
						"STATE BANK OF BIKANER AND JAIPUR",
						"STATE BANK OF HYDERABAD",
						"STATE BANK OF INDIA",
						"STATE BANK OF MAURITIUS LIMITED",
						"STATE BANK OF MYSORE",
						"STATE BANK OF PATIALA",
						"STATE BANK OF TRAVANCORE",
						"SYNDICATE BANK",
						"TAMILNAD MERCANTILE BANK LIMITED",
						"THE BANK OF NOVA SCOTIA",
						"AHMEDABAD MERCANTILE COOPERATIVE BANK",
						"BHARAT COOPERATIVE BANK MUMBAI LIMITED",
						"THE COSMOS CO OPERATIVE BANK LIMITED",
						"FEDERAL BANK",
						"THE GREATER BOMBAY COOPERATIVE BANK LIMITED",
						"JAMMU AND KASHMIR BANK LIMITED",
						"KALUPUR COMMERCIAL COOPERATIVE BANK",
						"KALYAN JANATA SAHAKARI BANK",
						"LAXMI VILAS BANK",
						"RATNAKAR BANK LIMITED",
						"THE ROYAL BANK OF SCOTLAND N V",
						"SARASWAT COOPERATIVE BANK LIMITED",
						"THE SHAMRAO VITHAL COOPERATIVE BANK",
						"TJSB SAHAKARI BANK LTD",
						"UCO BANK",
						"UNION BANK OF INDIA",
						"UNITED BANK OF INDIA",
						"VIJAYA BANK",
						"YES BANK",
						"THE KARAD URBAN COOPERATIVE BANK LIMITED",
						"THE NASIK MERCHANTS COOPERATIVE BANK LIMITED",
						"APNA SAHAKARI BANK LIMITED",
						"JALGAON JANATA SAHAKARI BANK LIMITED",
						"JANATA SAHAKARI BANK LIMITED",
						"KALLAPPANNA AWADE ICHALKARANJI JANATA SAHAKARI BANK LIMITED",
						"THE MUMBAI DISTRICT CENTRAL COOPERATIVE BANK LIMITED",
						"THE THANE BHARAT SAHAKARI BANK LIMITED",
						"THE MUNICIPAL COOPERATIVE BANK LIMITED",
						"THE VISHWESHWAR SAHAKARI BANK LIMITED",
						"SHRI CHHATRAPATI RAJASHRI SHAHU URBAN COOPERATIVE BANK LIMITED",
						"VASAI VIKAS SAHAKARI BANK LIMITED",
						"THE SEVA VIKAS COOPERATIVE BANK LIMITED",
						"THE THANE DISTRICT CENTRAL COOPERATIVE BANK LIMITED",
						"THE AKOLA DISTRICT CENTRAL COOPERATIVE BANK",
						"THE JALGAON PEOPELS COOPERATIVE BANK LIMITED",
						"SAHEBRAO DESHMUKH COOPERATIVE BANK LIMITED",
						"SOLAPUR JANATA SAHAKARI BANK LIMITED",
						"JANASEVA SAHAKARI BANK BORIVLI LIMITED",
						"RAJGURUNAGAR SAHAKARI BANK LIMITED",
						"NAGAR URBAN CO OPERATIVE BANK",
						"AKOLA JANATA COMMERCIAL COOPERATIVE BANK",
						"BHARATIYA MAHILA BANK LIMITED",
						"THE ZOROASTRIAN COOPERATIVE BANK LIMITED",
						"THE MALAD SAHAKARI BANK LTD"));

		// Each name becomes a GenericSpinnerData with an empty id, so bank choices can be told
		// apart only by name.
		bankNameListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : bankNameList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			bankNameListWithId.add(spinnerData);

		}

		// bankName is registered here; coApplicant1BankName later points at this same list.
		spinnerMap.put("bankName", bankNameListWithId);
		CustomField customField325 = new CustomField();
		customField325.setId(id++ * GET_UNIQUE_ID);
		customField325.setFieldType(SPINNER);
		customField325.setIsEditable(true);
		customField325.setInputType(SPINNER);
		customField325.setTag("bankName");

		customFieldsValidationMap.put("bankName", customField325);
		masterListForLabelIdLabelNameMap.put("bankName", "Bank Name");

		// Select, Saving, Current and OD CC. This object is shared later with
		// coApplicant1BankAccountType.
		ArrayList<String> bankAccTypeList = new ArrayList<String>(Arrays.asList("Select", "Saving", "Current", "OD CC"));
		bankAccountTypeListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : bankAccTypeList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			bankAccountTypeListWithId.add(spinnerData);

		}

		spinnerMap.put("bankAccountType", bankAccountTypeListWithId);

		CustomField customField326 = new CustomField();
		customField326.setId(id++ * GET_UNIQUE_ID);
		customField326.setFieldType(SPINNER);
		customField326.setIsEditable(true);
		customField326.setInputType(SPINNER);
		// Tagged bankAccountType. Another rule is stored under this key near the end of the block
		// and replaces this one in the map.
		customField326.setTag("bankAccountType");

		customFieldsValidationMap.put("bankAccountType", customField326);
		masterListForLabelIdLabelNameMap.put("bankAccountType", "Bank Account Type");

		customField326.setId(id++ * GET_UNIQUE_ID);
		customField326.setFieldType(EDITTEXT);
		customField326.setMaxLength(10);
		customField326.setMinLength(10);
		customField326.setMinMessage("Mobile number should be 10 digits only");
		customField326.setInputType(NUMBER);
		customField326.setIsEditable(true);
		customField326.setRequired(false);
		customField326.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1MobileNo", customField326);
		masterListForLabelIdLabelNameMap.put("coApplicant1MobileNo", "Co Applicant Mobile Number");

		CustomField customField328 = new CustomField();
		customField328.setId(id++ * GET_UNIQUE_ID);
		customField328.setFieldType(EDITTEXT);
		customField328.setMaxLength(75);
		customField328.setMinLength(5);
		// Same as the primary email rule: the literal "email" and lengths 5 to 75.
		customField328.setInputType("email");
		customField328.setMinMessage(
				"" + "Please enter valid Email Id" + "" + "");
		customField328.setIsEditable(true);
		customField328.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1Email", customField328);
		masterListForLabelIdLabelNameMap.put("coApplicant1Email", "Co Applicant Email");

		CustomField customField329 = new CustomField();
		customField329.setId(id++ * GET_UNIQUE_ID);
		customField329.setFieldType(EDITTEXT);
		customField329.setMaxLength(60);
		customField329.setMinLength(1);
		customField329.setInputType(ALPHABETS);
		customField329.setIsEditable(true);
		customField329.setHasCollectionId(true);
		// Letters only, up to 60 characters, collection-id flag true, not required.
		customField329.setRequired(false);

		customFieldsValidationMap.put("coApplicant1FirstName", customField329);
		masterListForLabelIdLabelNameMap.put("coApplicant1FirstName", "Co Applicant First Name");

		CustomField customField330 = new CustomField();
		customField330.setId(id++ * GET_UNIQUE_ID);
		customField330.setFieldType(EDITTEXT);
		customField330.setMaxLength(60);
		customField330.setMinLength(1);
		customField330.setInputType(ALPHABETS);
		customField330.setIsEditable(true);
		customField330.setHasCollectionId(true);
		customField330.setRequired(false);

		customFieldsValidationMap.put("coApplicant1MiddleName", customField330);
		masterListForLabelIdLabelNameMap.put("coApplicant1MiddleName", "Co Applicant Middle Name");

		CustomField customField331 = new CustomField();
		customField331.setId(id++ * GET_UNIQUE_ID);
		customField331.setFieldType(EDITTEXT);
		customField331.setMaxLength(60);
		customField331.setMinLength(1);
		customField331.setInputType(ALPHABETS);
		customField331.setIsEditable(true);
		customField331.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1LastName", customField331);
		masterListForLabelIdLabelNameMap.put("coApplicant1LastName", "Co Applicant Last Name");

		CustomField customField332 = new CustomField();
		customField332.setId(id++ * GET_UNIQUE_ID);
		customField332.setFieldType(RADIOGROUP);
		// Five choices, with Widower added after Widow, unlike the four-choice applicant list.
		List<String> maritalStatusList1 = new ArrayList<String>();
		maritalStatusList1.add("Married");
		maritalStatusList1.add("Single");
		maritalStatusList1.add("Divorced");
		maritalStatusList1.add("Widow");
		maritalStatusList1.add("Widower");
		customField332.setRadiobuttonNames(maritalStatusList1);
		customField332.setIsEditable(true);
		customField332.setHasCollectionId(true);
		customField332.setInputType(RADIOGROUP);

		customFieldsValidationMap.put("coApplicant1MaritalStatus", customField332);
		masterListForLabelIdLabelNameMap.put("coApplicant1MaritalStatus", "Co Applicant Marital Status");

		CustomField customField333 = new CustomField();
		customField333.setId(id++ * GET_UNIQUE_ID);
		customField333.setFieldType(EDITTEXT);
		customField333.setMaxLength(6);
		customField333.setMinLength(6);
		// Exactly 6 digits.
		customField333.setInputType(NUMBER);
		customField333.setIsEditable(true);
		customField333.setHasCollectionId(true);
		customField333.setMinMessage("" + "Pincode should have at least 6 digits." + "" + "");

		customFieldsValidationMap.put("coApplicant1ZipCode", customField333);
		masterListForLabelIdLabelNameMap.put("coApplicant1ZipCode", "Co Applicant Pin Code");

		CustomField customField334 = new CustomField();
		customField334.setId(id++ * GET_UNIQUE_ID);
		// Date rule with a length window of 10 to 20, the same as the applicant date of birth.
		customField334.setFieldType(DATE);
		customField334.setMaxLength(20);
		customField334.setMinLength(10);
		customField334.setInputType(DATEPICKER);
		customField334.setIsEditable(true);
		customField334.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1DateOfBirth", customField334);
		masterListForLabelIdLabelNameMap.put("coApplicant1DateOfBirth", "Co Applicant Date of Birth");

		CustomField customField335 = new CustomField();
		customField335.setId(id++ * GET_UNIQUE_ID);
		customField335.setFieldType(SPINNER);
		customField335.setIsEditable(true);
		customField335.setInputType(SPINNER);
		customField335.setHasCollectionId(true);
		customField335.setTag("coApplicant1IdType");
		// coApplicant1IdType shares idTypeListWithId with idType.
		spinnerMap.put("coApplicant1IdType", idTypeListWithId);
		customFieldsValidationMap.put("coApplicant1IdType", customField335);
		masterListForLabelIdLabelNameMap.put("coApplicant1IdType", "Co Applicant ID Type");

		CustomField customField336 = new CustomField();
		customField336.setId(id++ * GET_UNIQUE_ID);
		customField336.setFieldType(EDITTEXT);
		customField336.setMaxLength(15);
		customField336.setHasCollectionId(true);
		customField336.setMinLength(1);
		customField336.setInputType(ALPHANUMERIC);
		customField336.setIsEditable(true);

		customFieldsValidationMap.put("coApplicant1IdNumber", customField336);
		masterListForLabelIdLabelNameMap.put("coApplicant1IdNumber", "Co Applicant ID #");

		CustomField customField337 = new CustomField();
		customField337.setId(id++ * GET_UNIQUE_ID);
		customField337.setFieldType(EDITTEXT);
		// Exactly 12 digits, using the NUMBER constant.
		customField337.setMaxLength(12);
		customField337.setMinLength(12);
		customField337.setMinMessage("CoApplicant1 UID No should have minimum 12 digits");
		customField337.setInputType(NUMBER);
		customField337.setIsEditable(true);
		customField337.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1UDIDNumber", customField337);
		masterListForLabelIdLabelNameMap.put("coApplicant1UDIDNumber", "Co Applicant UID No");

		// coApplicant1OccupationType points at occupationListWithId, not at
		// occupationTypeListWithId. The names match, but they are separate objects.
		spinnerMap.put("coApplicant1OccupationType", occupationListWithId);

		CustomField customField338 = new CustomField();
		customField338.setId(id++ * GET_UNIQUE_ID);
		customField338.setFieldType(SPINNER);
		customField338.setIsEditable(true);
		customField338.setHasCollectionId(true);
		customField338.setInputType(SPINNER);

		customFieldsValidationMap.put("coApplicant1OccupationType", customField338);
		masterListForLabelIdLabelNameMap.put("coApplicant1OccupationType", "Co Applicant Occupation type");

		CustomField customField339 = new CustomField();
		customField339.setId(id++ * GET_UNIQUE_ID);
		customField339.setFieldType(EDITTEXT);
		customField339.setMaxLength(10);
		customField339.setMinLength(1);
		customField339.setInputType(NUMBER);
		customField339.setIsEditable(true);
		customField339.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1ResidenceMonthlyRent", customField339);
		masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceMonthlyRent",
				"Co Applicant Residence Monthly Rent ( in INR)");

		CustomField customField340 = new CustomField();
		customField340.setId(id++ * GET_UNIQUE_ID);
		customField340.setFieldType(EDITTEXT);
		customField340.setMaxLength(50);
		customField340.setMinLength(1);
		customField340.setInputType(ALPHABETS);
		customField340.setIsEditable(true);
		customField340.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1BusinessName", customField340);
		masterListForLabelIdLabelNameMap.put("coApplicant1BusinessName", "Co Applicant Business Name");

		// coApplicant1BusinessType shares the business type list.
		spinnerMap.put("coApplicant1BusinessType", businessTypeListWithId);

		CustomField customField341 = new CustomField();
		customField341.setId(id++ * GET_UNIQUE_ID);
		customField341.setFieldType(SPINNER);
		customField341.setIsEditable(true);
		customField341.setHasCollectionId(true);
		customField341.setInputType(SPINNER);

		customFieldsValidationMap.put("coApplicant1BusinessType", customField341);
		masterListForLabelIdLabelNameMap.put("coApplicant1BusinessType", "Co Applicant Business type");

		CustomField customField342 = new CustomField();
		customField342.setId(id++ * GET_UNIQUE_ID);
		customField342.setFieldType(EDITTEXT);
		// Up to 3 digits, and required.
		customField342.setMaxLength(3);
		customField342.setMinLength(1);
		customField342.setInputType(NUMBER);
		customField342.setIsEditable(true);
		customField342.setHasCollectionId(true);
		customField342.setRequired(true);

		customFieldsValidationMap.put("coApplicant1YearsInCurrentBusiness", customField342);
		masterListForLabelIdLabelNameMap.put("coApplicant1YearsInCurrentBusiness",
				"Co Applicant Years In Current Business");

		CustomField customField343 = new CustomField();
		customField343.setId(id++ * GET_UNIQUE_ID);
		customField343.setFieldType(EDITTEXT);
		customField343.setMaxLength(10);
		customField343.setMinLength(1);
		customField343.setInputType(NUMBER);
		customField343.setIsEditable(true);
		customField343.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1MonthlyIncome", customField343);
		masterListForLabelIdLabelNameMap.put("coApplicant1MonthlyIncome", "Co Applicant Monthly Income (In INR)");

		CustomField customField344 = new CustomField();
		customField344.setId(id++ * GET_UNIQUE_ID);
		customField344.setFieldType(RADIOGROUP);
		// Three frequency choices, in the order Per Day, Per Month, Per Year.
		ArrayList<String> incomeFequencyList = new ArrayList<String>();
		incomeFequencyList.add("Per Day");
		incomeFequencyList.add("Per Month");
		incomeFequencyList.add("Per Year");
		customField344.setRadiobuttonNames(incomeFequencyList);
		customField344.setIsEditable(true);
		customField344.setHasCollectionId(true);
		customField344.setInputType(RADIOGROUP);

		customFieldsValidationMap.put("coApplicant1IncomeFrequency", customField344);
		masterListForLabelIdLabelNameMap.put("coApplicant1IncomeFrequency", "Co Applicant Income frequency");

		// Shares the business office ownership list with the applicant key.
		spinnerMap.put("coApplicant1BusinessOfficeOwnership", businessOfficeOwnershipListWithId);

		CustomField customField345 = new CustomField();
		customField345.setId(id++ * GET_UNIQUE_ID);
		customField345.setFieldType(SPINNER);
		customField345.setIsEditable(true);
		customField345.setHasCollectionId(true);
		customField345.setInputType(SPINNER);
		customField345.setTag("coApplicant1BusinessOfficeOwnership");

		customFieldsValidationMap.put("coApplicant1BusinessOfficeOwnership", customField345);
		masterListForLabelIdLabelNameMap.put("coApplicant1BusinessOfficeOwnership",
				"Co Applicant Business Office Ownership");

		// Shares the residence ownership list.
		spinnerMap.put("coApplicant1ResidenceOwnership", residenceOwnerShipListWithId);

		CustomField customField346 = new CustomField();
		customField346.setId(id++ * GET_UNIQUE_ID);
		customField346.setFieldType(SPINNER);
		customField346.setIsEditable(true);
		customField346.setHasCollectionId(true);
		customField346.setInputType(SPINNER);
		customField346.setTag("coApplicant1ResidenceOwnership");

		customFieldsValidationMap.put("coApplicant1ResidenceOwnership", customField346);
		masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceOwnership", "Co Applicant Residence Ownership");

		// Shares the residence type list.
		spinnerMap.put("coApplicant1ResidenceType", residenceTypeListWithId);

		CustomField customField347 = new CustomField();
		customField347.setId(id++ * GET_UNIQUE_ID);
		customField347.setFieldType(SPINNER);
		customField347.setHasCollectionId(true);
		customField347.setIsEditable(true);
		customField347.setInputType(SPINNER);

		customFieldsValidationMap.put("coApplicant1ResidenceType", customField347);
		masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceType", "Co Applicant Residence type");

		CustomField customField348 = new CustomField();
		customField348.setId(id++ * GET_UNIQUE_ID);
		customField348.setFieldType(EDITTEXT);
		customField348.setMaxLength(3);
		customField348.setMinLength(1);
		customField348.setInputType(NUMBER);
		customField348.setIsEditable(true);
		customField348.setHasCollectionId(true);
		customField348.setRequired(true);

		customFieldsValidationMap.put("coApplicant1YearsAtResidence", customField348);
		masterListForLabelIdLabelNameMap.put("coApplicant1YearsAtResidence", "Co Applicant Years at Residence");
		// The map holds a reference to customField348, so this setter call still reaches the
		// stored rule even though it runs after the put.
		customField348.setHasCollectionId(true);

		CustomField customField349 = new CustomField();
		customField349.setId(id++ * GET_UNIQUE_ID);
		customField349.setFieldType(EDITTEXT);
		// Text, up to 160 characters.
		customField349.setMaxLength(160);
		customField349.setMinLength(1);
		customField349.setInputType(TEXT);
		customField349.setIsEditable(true);
		customField349.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1ResidenceAddressLine1", customField349);
		masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceAddressLine1",
				"Co Applicant Residence Address Line 1");

		CustomField customField350 = new CustomField();
		customField350.setId(id++ * GET_UNIQUE_ID);
		customField350.setFieldType(EDITTEXT);
		customField350.setMaxLength(160);
		customField350.setMinLength(1);
		customField350.setInputType(TEXT);
		customField350.setIsEditable(true);
		customField350.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1ResidenceAddressLine2", customField350);
		masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceAddressLine2",
				"Co Applicant Residence Address Line 2");

		
		CustomField customField351 = new CustomField();
		customField351.setId(id++ * GET_UNIQUE_ID);
		customField351.setFieldType(SPINNER);
		customField351.setIsEditable(true);
		customField351.setInputType(SPINNER);
		customField351.setTag("coApplicant1ResidenceArea");
		
		customField351.setIsEditable(true);
		customField351.setHasCollectionId(true);
		customFieldsValidationMap.put("coApplicant1ResidenceArea", customField351);
		masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceArea", "Co Applicant Residence Area");
		// coApplicant1ResidenceArea gets its own area list.
		spinnerMap.put("coApplicant1ResidenceArea", areaForCoApplicantResidencePinCodeWIthId);

		CustomField customField352 = new CustomField();
		customField352.setId(id++ * GET_UNIQUE_ID);
		customField352.setFieldType(EDITTEXT);
		// Text, up to 75 characters.
		customField352.setMaxLength(75);
		customField352.setMinLength(1);
		customField352.setInputType(TEXT);
		customField352.setIsEditable(true);
		customField352.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1ResidenceLandMark", customField352);
		masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceLandMark", "Co Applicant Residence Land Mark");

		// coApplicant1ResidenceState shares the state list.
		spinnerMap.put("coApplicant1ResidenceState", stateListWithId);
		CustomField customField353 = new CustomField();
		customField353.setId(id++ * GET_UNIQUE_ID);
		customField353.setFieldType(SPINNER);
		customField353.setIsEditable(true);
		customField353.setHasCollectionId(true);
		customField353.setInputType(SPINNER);
		customField353.setTag("coApplicant1ResidenceState");

		customFieldsValidationMap.put("coApplicant1ResidenceState", customField353);
		masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceState", "Co Applicant Residence State");

		// Shares the city list.
		spinnerMap.put("coApplicant1ResidenceCity", cityListWithId);
		CustomField customField354 = new CustomField();
		customField354.setId(id++ * GET_UNIQUE_ID);
		customField354.setFieldType(SPINNER);
		customField354.setIsEditable(true);
		customField354.setHasCollectionId(true);
		customField354.setInputType(SPINNER);
		customField354.setTag("coApplicant1ResidenceCity");

		customFieldsValidationMap.put("coApplicant1ResidenceCity", customField354);
		masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceCity", "Co Applicant Residence City");

		// Shares the country list.
		spinnerMap.put("coApplicant1ResidenceCountry", countryListWithId);
		CustomField customField355 = new CustomField();
		customField355.setId(id++ * GET_UNIQUE_ID);
		customField355.setFieldType(SPINNER);
		customField355.setIsEditable(true);
		customField355.setHasCollectionId(true);
		customField355.setInputType(SPINNER);
		customField355.setTag("coApplicant1ResidenceCountry");

		customFieldsValidationMap.put("coApplicant1ResidenceCountry", customField355);
		masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceCountry", "Co Applicant Residence Country");

		CustomField customField356 = new CustomField();
		customField356.setId(id++ * GET_UNIQUE_ID);
		customField356.setFieldType(EDITTEXT);
		// Exactly 6 digits.
		customField356.setMaxLength(6);
		customField356.setMinLength(6);
		customField356.setInputType(NUMBER);
		customField356.setIsEditable(true);
		customField356.setHasCollectionId(true);
		customField356.setTag("coApplicant1ResidenceZipCode");
		customField356.setMinMessage("" + "Pincode should have at least 6 digits." + "" + "");
		customFieldsValidationMap.put("coApplicant1ResidenceZipCode", customField356);
		masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceZipCode", "Co Applicant Residence Pin code");

		CustomField customField360 = new CustomField();
		customField360.setId(id++ * GET_UNIQUE_ID);
		customField360.setFieldType(EDITTEXT);
		// Alphanumeric, up to 250 characters.
		customField360.setMaxLength(250);
		customField360.setMinLength(1);
		customField360.setInputType(ALPHANUMERIC);
		customField360.setIsEditable(true);
		customField360.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1OfficeAddressLine1", customField360);
		masterListForLabelIdLabelNameMap.put("coApplicant1OfficeAddressLine1", "Co Applicant Office Address Line 1");

		CustomField customField361 = new CustomField();
		customField361.setId(id++ * GET_UNIQUE_ID);
		customField361.setFieldType(EDITTEXT);
		customField361.setMaxLength(250);
		customField361.setMinLength(1);
		customField361.setInputType(ALPHANUMERIC);
		customField361.setIsEditable(true);
		customField361.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1OfficeAddressLine2", customField361);
		masterListForLabelIdLabelNameMap.put("coApplicant1OfficeAddressLine2", "Co Applicant Office Address Line 2");

		CustomField customField362 = new CustomField();
		customField362.setId(id++ * GET_UNIQUE_ID);
		customField362.setFieldType(EDITTEXT);
		customField362.setMaxLength(50);
		customField362.setMinLength(1);
		customField362.setInputType(ALPHANUMERIC);
		customField362.setIsEditable(true);
		customField362.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1OfficeLandMark", customField362);
		masterListForLabelIdLabelNameMap.put("coApplicant1OfficeLandMark", "Co Applicant Office Land Mark");

		CustomField customField363 = new CustomField();
		customField363.setId(id++ * GET_UNIQUE_ID);
		// Uses the literal autocompletetext, the same text as AUTOCOMPLETETEXT. The block puts
		// nothing in spinnerMap under coApplicant1OfficeArea.
		customField363.setFieldType("autocompletetext");
		customField363.setMaxLength(75);
		customField363.setMinLength(1);
		customField363.setInputType(ALPHANUMERIC);
		customField363.setIsEditable(true);
		customField363.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1OfficeArea", customField363);
		masterListForLabelIdLabelNameMap.put("coApplicant1OfficeArea", "Co Applicant Office Area");

		CustomField customField364 = new CustomField();
		customField364.setId(id++ * GET_UNIQUE_ID);
		customField364.setFieldType(EDITTEXT);
		// Exactly 6 digits, stored under coApplicant1Pincode.
		customField364.setMaxLength(6);
		customField364.setMinLength(6);
		customField364.setInputType(NUMBER);
		customField364.setHasCollectionId(true);
		customField364.setIsEditable(true);
		customField364.setMinMessage("" + "Office Pin Code should have at least 6 digits." + "" + "");

		customFieldsValidationMap.put("coApplicant1Pincode", customField364);
		masterListForLabelIdLabelNameMap.put("coApplicant1Pincode", "Co Applicant Office Pin Code");

		// coApplicant1City shares the city list.
		spinnerMap.put("coApplicant1City", cityListWithId);

		CustomField customField365 = new CustomField();
		customField365.setId(id++ * GET_UNIQUE_ID);
		customField365.setFieldType(SPINNER);
		customField365.setIsEditable(true);
		customField365.setInputType(SPINNER);
		customField365.setHasCollectionId(true);
		customField365.setTag("coApplicant1City");

		customFieldsValidationMap.put("coApplicant1City", customField365);
		masterListForLabelIdLabelNameMap.put("coApplicant1City", "Co Applicant Office City");

		// Shares the state list.
		spinnerMap.put("coApplicant1State", stateListWithId);
		CustomField customField366 = new CustomField();
		customField366.setId(id++ * GET_UNIQUE_ID);
		customField366.setFieldType(SPINNER);
		customField366.setIsEditable(true);
		customField366.setHasCollectionId(true);
		customField366.setInputType(SPINNER);
		customField366.setTag("coApplicant1State");

		customFieldsValidationMap.put("coApplicant1State", customField366);
		masterListForLabelIdLabelNameMap.put("coApplicant1State", "Co Applicant Office State");

		// Shares the country list.
		spinnerMap.put("coApplicant1Country", countryListWithId);

		CustomField customField367 = new CustomField();
		customField367.setId(id++ * GET_UNIQUE_ID);
		customField367.setFieldType(SPINNER);
		customField367.setIsEditable(true);
		customField367.setHasCollectionId(true);
		customField367.setInputType(SPINNER);
		customField367.setTag("coApplicant1Country");

		customFieldsValidationMap.put("coApplicant1Country", customField367);
		masterListForLabelIdLabelNameMap.put("coApplicant1Country", "Co Applicant Office Country");

		// Shares the bank name list.
		spinnerMap.put("coApplicant1BankName", bankNameListWithId);
		CustomField customField382 = new CustomField();
		customField382.setId(id++ * GET_UNIQUE_ID);
		customField382.setFieldType(SPINNER);
		customField382.setIsEditable(true);
		customField382.setHasCollectionId(true);
		customField382.setInputType(SPINNER);
		customField382.setTag("coApplicant1BankName");

		customFieldsValidationMap.put("coApplicant1BankName", customField382);
		masterListForLabelIdLabelNameMap.put("coApplicant1BankName", "Co Applicant Bank Name");

		CustomField customField368 = new CustomField();
		customField368.setId(id++ * GET_UNIQUE_ID);
		customField368.setFieldType(EDITTEXT);
		// Alphanumeric, up to 20 characters.
		customField368.setMaxLength(20);
		customField368.setMinLength(1);
		customField368.setInputType(ALPHANUMERIC);
		customField368.setIsEditable(true);
		customField368.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1BankAccountNo", customField368);
		masterListForLabelIdLabelNameMap.put("coApplicant1BankAccountNo", "Co Applicant Bank Account No");

		// Shares bankAccountTypeListWithId.
		spinnerMap.put("coApplicant1BankAccountType", bankAccountTypeListWithId);

		CustomField customField369 = new CustomField();
		customField369.setId(id++ * GET_UNIQUE_ID);
		customField369.setHasCollectionId(true);
		customField369.setFieldType(SPINNER);
		customField369.setIsEditable(true);
		customField369.setInputType(SPINNER);
		customField369.setTag("coApplicant1BankAccountType");

		customFieldsValidationMap.put("coApplicant1BankAccountType", customField369);
		masterListForLabelIdLabelNameMap.put("coApplicant1BankAccountType", "Co Applicant Bank Account Type");

		CustomField customField370 = new CustomField();
		customField370.setId(id++ * GET_UNIQUE_ID);
		customField370.setFieldType(EDITTEXT);
		customField370.setMaxLength(250);
		customField370.setMinLength(1);
		// Letters only, up to 250 characters, not required.
		customField370.setInputType(ALPHABETS);
		customField370.setIsEditable(true);
		customField370.setRequired(false);
		customField370.setHasCollectionId(true);

		customFieldsValidationMap.put("nameOfFirstFamilyMember", customField370);
		masterListForLabelIdLabelNameMap.put("nameOfFirstFamilyMember", "Name of First Family Member");

		// Select, Daughter, Mother and Father.
		ArrayList<String> relationOfFirstFamilyMemberList = new ArrayList<String>(
				Arrays.asList("Select", "Daughter", "Mother", "Father"));

		relationOfFirstFamilyMemberListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : relationOfFirstFamilyMemberList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			relationOfFirstFamilyMemberListWithId.add(spinnerData);

		}

		spinnerMap.put("relationOfFirstFamilyMember", relationOfFirstFamilyMemberListWithId);

		CustomField customField371 = new CustomField();
		customField371.setId(id++ * GET_UNIQUE_ID);
		customField371.setFieldType(SPINNER);
		customField371.setIsEditable(true);
		customField371.setInputType(SPINNER);
		customField371.setHasCollectionId(true);

		customFieldsValidationMap.put("relationOfFirstFamilyMember", customField371);
		masterListForLabelIdLabelNameMap.put("relationOfFirstFamilyMember", "Relation of First Family Member");

		// A separate copy of the sex options, registered under sexOfFirstFamilyMember.
		ArrayList<String> sexOfFirstFamilyMemberList = new ArrayList<String>(Arrays.asList("Select", "Male", "Female", "Others"));

		sexOfFirstFamilyMemberListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : sexOfFirstFamilyMemberList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			sexOfFirstFamilyMemberListWithId.add(spinnerData);

		}

		spinnerMap.put("sexOfFirstFamilyMember", sexOfFirstFamilyMemberListWithId);

		CustomField customField372 = new CustomField();
		customField372.setId(id++ * GET_UNIQUE_ID);
		customField372.setFieldType(SPINNER);
		customField372.setIsEditable(true);
		customField372.setHasCollectionId(true);
		customField372.setInputType(SPINNER);

		customFieldsValidationMap.put("sexOfFirstFamilyMember", customField372);
		masterListForLabelIdLabelNameMap.put("sexOfFirstFamilyMember", "Sex of First Family Member");

		CustomField customField374 = new CustomField();
		customField374.setId(id++ * GET_UNIQUE_ID);
		customField374.setFieldType(EDITTEXT);
		// Up to 3 digits, not required.
		customField374.setMaxLength(3);
		customField374.setMinLength(1);
		customField374.setInputType(NUMBER);
		customField374.setIsEditable(true);
		customField374.setHasCollectionId(true);
		customField374.setRequired(false);

		customFieldsValidationMap.put("ageOfFirstFamilyMember", customField374);
		masterListForLabelIdLabelNameMap.put("ageOfFirstFamilyMember", "Age of First Family Member");

		// Registers the occupation list built near the top of the block.
		spinnerMap.put("occupationOfFirstFamilyMember", occupationOfFirstFamilyMemberID);

		CustomField customField375 = new CustomField();
		customField375.setId(id++ * GET_UNIQUE_ID);
		customField375.setFieldType(SPINNER);
		customField375.setIsEditable(true);
		customField375.setHasCollectionId(true);
		customField375.setInputType(SPINNER);

		customFieldsValidationMap.put("occupationOfFirstFamilyMember", customField375);
		masterListForLabelIdLabelNameMap.put("occupationOfFirstFamilyMember", "Occupation of First Family Member");

		// educationOfFirstFamilyMember reuses the educational qualification list, so it offers No
		// Education too.
		spinnerMap.put("educationOfFirstFamilyMember", educationalQualificationListWithId);

		CustomField customField376 = new CustomField();
		customField376.setId(id++ * GET_UNIQUE_ID);
		customField376.setFieldType(SPINNER);
		customField376.setHasCollectionId(true);
		customField376.setIsEditable(true);
		customField376.setInputType(SPINNER);

		customFieldsValidationMap.put("educationOfFirstFamilyMember", customField376);
		masterListForLabelIdLabelNameMap.put("educationOfFirstFamilyMember", "Education of First Family Member");

		CustomField customField377 = new CustomField();
		customField377.setId(id++ * GET_UNIQUE_ID);
		customField377.setFieldType(EDITTEXT);
		// Up to 10 digits, not required.
		customField377.setMaxLength(10);
		customField377.setMinLength(1);
		customField377.setInputType(NUMBER);
		customField377.setIsEditable(true);
		customField377.setHasCollectionId(true);
		customField377.setRequired(false);

		customFieldsValidationMap.put("incomeOfFirstFamilyMember", customField377);
		masterListForLabelIdLabelNameMap.put("incomeOfFirstFamilyMember", "Income of First Family Member ( in INR)");

		// existingLoan1Type shares existingLoanTypeListWithId.
		spinnerMap.put("existingLoan1Type", existingLoanTypeListWithId);

		CustomField customField381 = new CustomField();
		customField381.setId(id++ * GET_UNIQUE_ID);
		customField381.setFieldType(SPINNER);
		customField381.setIsEditable(true);
		customField381.setInputType(SPINNER);

		customFieldsValidationMap.put("existingLoan1Type", customField381);
		masterListForLabelIdLabelNameMap.put("existingLoan1Type", "Existing Loan 1 : Type");

		CustomField customField385 = new CustomField();
		customField385.setId(id++ * GET_UNIQUE_ID);
		customField385.setFieldType(EDITTEXT);
		// Digits only, up to 20 long, whereas existingLoanAccountNo is alphanumeric up to 18.
		customField385.setMaxLength(20);
		customField385.setMinLength(1);
		customField385.setInputType(NUMBER);
		customField385.setIsEditable(true);
		customField385.setRequired(false);

		customFieldsValidationMap.put("existingLoan1AccountNo", customField385);
		masterListForLabelIdLabelNameMap.put("existingLoan1AccountNo", "Existing Loan 1 : Account No");

		CustomField customField386 = new CustomField();
		customField386.setId(id++ * GET_UNIQUE_ID);
		customField386.setFieldType(EDITTEXT);
		// Amount outstanding, tenure remaining and EMI for loan 1 each take up to 10 digits and
		// are not required.
		customField386.setMaxLength(10);
		customField386.setMinLength(1);
		customField386.setInputType(NUMBER);
		customField386.setIsEditable(true);
		customField386.setRequired(false);

		customFieldsValidationMap.put("existingLoan1AmountOutstanding", customField386);
		masterListForLabelIdLabelNameMap.put("existingLoan1AmountOutstanding",
				"Existing Loan 1 : Amount Outstanding (in INR)");

		CustomField customField392 = new CustomField();
		customField392.setId(id++ * GET_UNIQUE_ID);
		customField392.setFieldType(EDITTEXT);
		customField392.setMaxLength(10);
		customField392.setMinLength(1);
		customField392.setInputType(NUMBER);
		customField392.setIsEditable(true);
		customField392.setRequired(false);

		customFieldsValidationMap.put("existingLoan1TenureRemaining", customField392);
		masterListForLabelIdLabelNameMap.put("existingLoan1TenureRemaining",
				"Existing Loan 1 : Tenure Remaining ( in months)");

		CustomField customField393 = new CustomField();
		customField393.setId(id++ * GET_UNIQUE_ID);
		customField393.setFieldType(EDITTEXT);
		customField393.setMaxLength(10);
		customField393.setMinLength(1);
		customField393.setInputType(NUMBER);
		customField393.setIsEditable(true);
		customField393.setRequired(false);

		customFieldsValidationMap.put("existingLoan1EMI", customField393);
		masterListForLabelIdLabelNameMap.put("existingLoan1EMI", "Existing Loan 1 : EMI (in INR)");

		CustomField customField394 = new CustomField();
		customField394.setId(id++ * GET_UNIQUE_ID);
		customField394.setFieldType(EDITTEXT);
		// 1 or 2 digits, so at most 99.
		customField394.setMaxLength(2);
		customField394.setMinLength(1);
		customField394.setInputType(NUMBER);
		customField394.setIsEditable(true);
		customField394.setRequired(false);

		customFieldsValidationMap.put("existingLoan1Cycle", customField394);
		masterListForLabelIdLabelNameMap.put("existingLoan1Cycle", "Existing Loan 1 : Cycle");

		// existingLoan2Type shares the same list as existingLoan1Type.
		spinnerMap.put("existingLoan2Type", existingLoanTypeListWithId);

		CustomField customField395 = new CustomField();
		customField395.setId(id++ * GET_UNIQUE_ID);
		customField395.setFieldType(SPINNER);
		customField395.setIsEditable(true);
		customField395.setInputType(SPINNER);

		customFieldsValidationMap.put("existingLoan2Type", customField395);
		masterListForLabelIdLabelNameMap.put("existingLoan2Type", "Existing Loan 2 : Type");

		CustomField customField396 = new CustomField();
		customField396.setId(id++ * GET_UNIQUE_ID);
		customField396.setFieldType(EDITTEXT);
		// The loan 2 rules copy the loan 1 bounds one for one.
		customField396.setMaxLength(20);
		customField396.setMinLength(1);
		customField396.setInputType(NUMBER);
		customField396.setIsEditable(true);
		customField396.setRequired(false);

		customFieldsValidationMap.put("existingLoan2AccountNo", customField396);
		masterListForLabelIdLabelNameMap.put("existingLoan2AccountNo", "Existing Loan 2 : Account No");

		CustomField customField398 = new CustomField();
		customField398.setId(id++ * GET_UNIQUE_ID);
		customField398.setFieldType(EDITTEXT);
		customField398.setMaxLength(10);
		customField398.setMinLength(1);
		customField398.setInputType(NUMBER);
		customField398.setIsEditable(true);
		customField398.setRequired(false);

		customFieldsValidationMap.put("existingLoan2AmountOutstanding", customField398);
		masterListForLabelIdLabelNameMap.put("existingLoan2AmountOutstanding",
				"Existing Loan 2 : Amount Outstanding (in INR)");

		CustomField customField399 = new CustomField();
		customField399.setId(id++ * GET_UNIQUE_ID);
		customField399.setFieldType(EDITTEXT);
		customField399.setMaxLength(10);
		customField399.setMinLength(1);
		customField399.setInputType(NUMBER);
		customField399.setIsEditable(true);
		customField399.setRequired(false);

		customFieldsValidationMap.put("existingLoan2TenureRemaining", customField399);
		masterListForLabelIdLabelNameMap.put("existingLoan2TenureRemaining",
				"Existing Loan 2 : Tenure Remaining ( in months)");

		CustomField customField400 = new CustomField();
		customField400.setId(id++ * GET_UNIQUE_ID);
		customField400.setFieldType(EDITTEXT);
		customField400.setMaxLength(10);
		customField400.setMinLength(1);
		customField400.setInputType(NUMBER);
		customField400.setIsEditable(true);
		customField400.setRequired(false);

		customFieldsValidationMap.put("existingLoan2EMI", customField400);
		masterListForLabelIdLabelNameMap.put("existingLoan2EMI", "Existing Loan 2 : EMI (in INR)");

		CustomField customField401 = new CustomField();
		customField401.setId(id++ * GET_UNIQUE_ID);
		customField401.setFieldType(EDITTEXT);
		customField401.setMaxLength(2);
		customField401.setMinLength(1);
		customField401.setInputType(NUMBER);
		customField401.setIsEditable(true);
		customField401.setRequired(false);

		customFieldsValidationMap.put("existingLoan2Cycle", customField401);
		masterListForLabelIdLabelNameMap.put("existingLoan2Cycle", "Existing Loan 2 : Cycle");

		// Same label text as stored earlier under guarantorZipCode, so this put leaves the map
		// unchanged.
		masterListForLabelIdLabelNameMap.put("guarantorZipCode", "Guarantor Pin Code");

		// uploadDocuments gets a label only; no validation rule or option list is built for it.
		masterListForLabelIdLabelNameMap.put("uploadDocuments", "Upload Documents");

		// Labels for the keys whose rules are built in the extraField run that follows.
		masterListForLabelIdLabelNameMap.put("nameOfInsuredCompany", "Name of Insured Company");
		masterListForLabelIdLabelNameMap.put("natureOfWork", "Nature of Business");
		masterListForLabelIdLabelNameMap.put("emiratesIdCard", "Emirates Id Card");
		masterListForLabelIdLabelNameMap.put("employeeName", "Employee Name");
		masterListForLabelIdLabelNameMap.put("sourceOfFund", "Source of Fund");
		masterListForLabelIdLabelNameMap.put("dLPlaceofIssuance", "Driving License Place of Issuance");
		masterListForLabelIdLabelNameMap.put("dLDateofIssuance", "Driving License Date of Issuance");
		masterListForLabelIdLabelNameMap.put("dLNumber", "Driving Licence Number");
		masterListForLabelIdLabelNameMap.put("isAgainstThirdParty", "Insurance Against Third Party Liability");
		masterListForLabelIdLabelNameMap.put("isAgainstDamageAndThirdParty",
				"Insurance Against Loss Damage And Third Party");
		masterListForLabelIdLabelNameMap.put("isEmployeeAbuDhabiVisa", "Do u have employee holding abu dhabi visa");
		masterListForLabelIdLabelNameMap.put("isOfficeInAbuDhabi", "Do u have office in abu dhabi ");
		masterListForLabelIdLabelNameMap.put("areaOfCoverRequested", "Area Of Cover Requested");
		// annualTakeHome and landMark were labelled earlier with the same text, so these puts
		// change nothing.
		masterListForLabelIdLabelNameMap.put("annualTakeHome", "Annual Take Home");
		masterListForLabelIdLabelNameMap.put("netMonthlySalary", "Net Monthly Salary");
		masterListForLabelIdLabelNameMap.put("productVarient", "Product variant");
		masterListForLabelIdLabelNameMap.put("nominee", "Nominee");
		masterListForLabelIdLabelNameMap.put("isEmailAlerts", "Email Alerts");
		masterListForLabelIdLabelNameMap.put("isSMSAlerts", "SMS  Alerts ");
		masterListForLabelIdLabelNameMap.put("emirates", "Emirates");
		masterListForLabelIdLabelNameMap.put("landMark", "Land Mark");
		masterListForLabelIdLabelNameMap.put("country", "Country");
		masterListForLabelIdLabelNameMap.put("vehicleYearOfManufacture", "Vehicle Details:Year of manufacture");
		masterListForLabelIdLabelNameMap.put("vehicleColor", "Color");
		masterListForLabelIdLabelNameMap.put("vehicleSeats", "# Seats");
		masterListForLabelIdLabelNameMap.put("vehicleRegistrationNumber", "Registration Number");
		masterListForLabelIdLabelNameMap.put("vehicleChassisNumber", "Chassis number");
		masterListForLabelIdLabelNameMap.put("vehicleEngine", "Engine");
		masterListForLabelIdLabelNameMap.put("vehicleCurrentValue", "Current Value");
		masterListForLabelIdLabelNameMap.put("vehicleFinancedBy", "Financed by");
		masterListForLabelIdLabelNameMap.put("vehicleInsuranceStartDate", "Insurance start date");
		masterListForLabelIdLabelNameMap.put("vehicleInsuranceEndDate", "Insurance end date");
		masterListForLabelIdLabelNameMap.put("isPersonNotInGoodHealth",
				"Would any proposed insured person have any cause to consider themselves not presently in good health");
		masterListForLabelIdLabelNameMap.put("healthDetails", "If yes update details");
		masterListForLabelIdLabelNameMap.put("isHealthInsurance",
				"Do u curently hold or have previously held any medical/ health insurance");
		masterListForLabelIdLabelNameMap.put("healthInsuranceDetails", "If yes update details");
		masterListForLabelIdLabelNameMap.put("isLodgedClaimes",
				"Have u or any proposed insured person lodged any critical or major claims in tha last 3 years");
		masterListForLabelIdLabelNameMap.put("claimDetails", "If yes update details");
		masterListForLabelIdLabelNameMap.put("isInsuranceDeclined",
				"Have you been declined or cancelled insurance in the past ");
		masterListForLabelIdLabelNameMap.put("insuranceDeclinedDetails", "If yes update details");
		masterListForLabelIdLabelNameMap.put("isSmokeOrChewTobacco", "Smoke or chew Tobacco");
		masterListForLabelIdLabelNameMap.put("existingCardBankName", "Exisiting Card Bank Name");
		masterListForLabelIdLabelNameMap.put("bankAccountUsedForSalary", "Bank Account Used for Salary");
		masterListForLabelIdLabelNameMap.put("highestCreditLimitForExistingCard",
				"Highest Credit Limit for Existing Card");
		masterListForLabelIdLabelNameMap.put("loanRequiredDate", "Loan Required date");

		// Labels for customerType through guarantorDetail; their rules are built after the
		// extraField run.
		masterListForLabelIdLabelNameMap.put("customerType", "Customer Type");
		masterListForLabelIdLabelNameMap.put("primaryId", "Primary id");
		masterListForLabelIdLabelNameMap.put("reloanNo", "Reloan No");
		masterListForLabelIdLabelNameMap.put("appFormNo", "Application form No");
		masterListForLabelIdLabelNameMap.put("machineManufacturer", "Machine manufacturer");
		masterListForLabelIdLabelNameMap.put("machineCost", "Machine cost");
		masterListForLabelIdLabelNameMap.put("machineDealerName", "Machine dealer name");
		masterListForLabelIdLabelNameMap.put("machineDealerContactPerson", "Machine dealer contact person");
		masterListForLabelIdLabelNameMap.put("machineDealerContactMobileNo", "Machine dealer contact mobile No");
		masterListForLabelIdLabelNameMap.put("machineDealerAddress", "Machine dealer address");
		masterListForLabelIdLabelNameMap.put("immovablePropertyType", "Immovable property type");
		masterListForLabelIdLabelNameMap.put("immovablePropertyMarketValue", "Immovable property market value");
		masterListForLabelIdLabelNameMap.put("movablePropertyType", "Movable property type");
		masterListForLabelIdLabelNameMap.put("movablePropertyMarketValue", "Movable property market value");
		masterListForLabelIdLabelNameMap.put("groupMemberName", "Group member name");
		masterListForLabelIdLabelNameMap.put("knownSince", "Known since");
		masterListForLabelIdLabelNameMap.put("distancefromResidence", "Distance from residence");
		masterListForLabelIdLabelNameMap.put("natureOfBusiness", "Nature of Business");
		masterListForLabelIdLabelNameMap.put("commonRelative", "Common relative");
		masterListForLabelIdLabelNameMap.put("relationship", "Relationship");
		masterListForLabelIdLabelNameMap.put("mobileNo", "Mobile No");
		masterListForLabelIdLabelNameMap.put("educationalQualification", "Educational qualification");
		masterListForLabelIdLabelNameMap.put("bankAccountNumber", "Bank Account Number");
		masterListForLabelIdLabelNameMap.put("bankAccountType", "Bank Account Type");
		masterListForLabelIdLabelNameMap.put("memberName", "Member name");
		masterListForLabelIdLabelNameMap.put("memberNoOfDependents", "No.of Dependents");
		masterListForLabelIdLabelNameMap.put("relation", "Relation");
		masterListForLabelIdLabelNameMap.put("sex", "Sex");
		masterListForLabelIdLabelNameMap.put("age", "Age");
		masterListForLabelIdLabelNameMap.put("occupation", "Occupation");
		masterListForLabelIdLabelNameMap.put("education", "Education");
		masterListForLabelIdLabelNameMap.put("occupationDetail", "Occupation details");
		masterListForLabelIdLabelNameMap.put("yearsOfExperience", "Years of Experience");
		masterListForLabelIdLabelNameMap.put("income", "Income");
		masterListForLabelIdLabelNameMap.put("existingLoanType", "Existing Loan Type");
		masterListForLabelIdLabelNameMap.put("existingLoanEMI", "Existing Loan EMI");
		masterListForLabelIdLabelNameMap.put("otherExistingLoanType", "Other Existing Loan Type");
		masterListForLabelIdLabelNameMap.put("otherExistingLoanAccountNo", "Other Existing Loan Account No");
		masterListForLabelIdLabelNameMap.put("otherExistingLoanAmount", "Other Existing Loan Amount");
		masterListForLabelIdLabelNameMap.put("otherExistingLoanTenor", "Other Existing Loan Tenor");
		masterListForLabelIdLabelNameMap.put("otherExistingLoanEMI", "Other Existing Loan EMI");
		masterListForLabelIdLabelNameMap.put("referenceName", "Reference name");
		masterListForLabelIdLabelNameMap.put("referenceRelation", "Reference Relation");
		masterListForLabelIdLabelNameMap.put("referenceContactNo", "Reference Contact No");
		masterListForLabelIdLabelNameMap.put("referenceRemarks", "Reference Remarks");
		masterListForLabelIdLabelNameMap.put("coApplicantDetail", "Co Applicant detail");
		masterListForLabelIdLabelNameMap.put("guarantorDetail", "Guarantor Detail");

		// Rules for the keys labelled above start here. Among the extraField rules, only
		// areaOfCoverRequested and country set the collection-id flag.
		CustomField extraField = new CustomField();
		extraField.setId(id++ * GET_UNIQUE_ID);
		extraField.setFieldType(EDITTEXT);
		extraField.setMaxLength(100);
		extraField.setMinLength(1);
		extraField.setInputType(ALPHABETS);
		// Letters only, up to 100 characters, with its own min message.
		extraField.setMinMessage("Please enter name of company");
		extraField.setIsEditable(true);

		customFieldsValidationMap.put("nameOfInsuredCompany", extraField);

		// natureOfWork points at natureOfBusinessOfList, which is still empty.
		spinnerMap.put("natureOfWork", natureOfBusinessOfList);
		CustomField extraField2 = new CustomField();
		extraField2.setId(id++ * GET_UNIQUE_ID);
		extraField2.setFieldType(SPINNER);
		extraField2.setIsEditable(true);
		extraField2.setInputType(SPINNER);

		customFieldsValidationMap.put("natureOfWork", extraField2);

		CustomField extraField3 = new CustomField();
		extraField3.setId(id++ * GET_UNIQUE_ID);
		extraField3.setFieldType(EDITTEXT);
		// Both bounds are 15, so exactly 15 digits.
		extraField3.setMaxLength(15);
		extraField3.setMinLength(15);
		extraField3.setInputType(NUMBER);
		extraField3.setMinMessage("Please Enter 15 Digit Emirates ID Number");
		extraField3.setIsEditable(true);

		customFieldsValidationMap.put("emiratesIdCard", extraField3);

		CustomField extraField4 = new CustomField();
		extraField4.setId(id++ * GET_UNIQUE_ID);
		extraField4.setFieldType(EDITTEXT);
		extraField4.setMaxLength(30);
		// Letters only, up to 30 characters.
		extraField4.setMinLength(1);
		extraField4.setInputType(ALPHABETS);
		extraField4.setIsEditable(true);

		customFieldsValidationMap.put("employeeName", extraField4);

		CustomField extraField5 = new CustomField();
		extraField5.setId(id++ * GET_UNIQUE_ID);
		extraField5.setFieldType(SPINNER);
		// The sourceOfFund spinner uses the list registered at the top of the block.
		extraField5.setIsEditable(true);
		extraField5.setInputType(SPINNER);

		customFieldsValidationMap.put("sourceOfFund", extraField5);

		CustomField extraField6 = new CustomField();
		extraField6.setId(id++ * GET_UNIQUE_ID);
		extraField6.setFieldType(EDITTEXT);
		extraField6.setMaxLength(50);
		extraField6.setMinLength(1);
		extraField6.setInputType(ALPHABETS);
		extraField6.setIsEditable(true);

		customFieldsValidationMap.put("dLPlaceofIssuance", extraField6);

		CustomField extraField7 = new CustomField();
		extraField7.setId(id++ * GET_UNIQUE_ID);
		extraField7.setFieldType(DATE);
		// Length 10 to 20, with a datepicker input.
		extraField7.setMaxLength(20);
		extraField7.setMinLength(10);
		extraField7.setInputType(DATEPICKER);
		extraField7.setIsEditable(true);

		customFieldsValidationMap.put("dLDateofIssuance", extraField7);

		CustomField extraField8 = new CustomField();
		extraField8.setId(id++ * GET_UNIQUE_ID);
		extraField8.setFieldType(EDITTEXT);
		extraField8.setMaxLength(50);
		extraField8.setMinLength(1);
		extraField8.setInputType(ALPHANUMERIC);
		extraField8.setIsEditable(true);

		customFieldsValidationMap.put("dLNumber", extraField8);

		CustomField extraField9 = new CustomField();
		extraField9.setId(id++ * GET_UNIQUE_ID);
		// Checkbox rules carry only a type, an input type and the editable flag, with no length
		// bounds.
		extraField9.setFieldType(CHECKBOX);
		extraField9.setIsEditable(true);
		extraField9.setInputType(CHECKBOX);

		customFieldsValidationMap.put("isAgainstThirdParty", extraField9);

		CustomField extraField10 = new CustomField();
		extraField10.setId(id++ * GET_UNIQUE_ID);
		extraField10.setFieldType(CHECKBOX);
		extraField10.setIsEditable(true);
		extraField10.setInputType(CHECKBOX);

		customFieldsValidationMap.put("isAgainstDamageAndThirdParty", extraField10);

		CustomField extraField11 = new CustomField();
		extraField11.setId(id++ * GET_UNIQUE_ID);
		extraField11.setFieldType(RADIOGROUP);
		// Yes/No radio group built from the YES and NO constants.
		List<String> abudhabiVissaList = new ArrayList<String>();
		abudhabiVissaList.add(YES);
		abudhabiVissaList.add(NO);
		extraField11.setRadiobuttonNames(abudhabiVissaList);
		extraField11.setIsEditable(true);
		extraField11.setInputType(RADIOGROUP);

		customFieldsValidationMap.put("isEmployeeAbuDhabiVisa", extraField11);

		CustomField extraField12 = new CustomField();
		extraField12.setId(id++ * GET_UNIQUE_ID);
		extraField12.setFieldType(RADIOGROUP);
		List<String> officeAbuDhabiList = new ArrayList<String>();
		officeAbuDhabiList.add(YES);
		officeAbuDhabiList.add(NO);
		extraField12.setRadiobuttonNames(officeAbuDhabiList);
		extraField12.setIsEditable(true);
		extraField12.setInputType(RADIOGROUP);

		customFieldsValidationMap.put("isOfficeInAbuDhabi", extraField12);

		CustomField extraField13 = new CustomField();
		extraField13.setId(id++ * GET_UNIQUE_ID);
		extraField13.setFieldType(SPINNER);
		// One of the two extraField rules with the collection-id flag set to true.
		extraField13.setHasCollectionId(true);
		extraField13.setIsEditable(true);
		extraField13.setInputType(SPINNER);

		customFieldsValidationMap.put("areaOfCoverRequested", extraField13);

		CustomField extraField14 = new CustomField();
		extraField14.setId(id++ * GET_UNIQUE_ID);
		extraField14.setFieldType(EDITTEXT);
		// Digits only, up to 10 long.
		extraField14.setMaxLength(10);
		extraField14.setMinLength(1);
		extraField14.setInputType(NUMBER);
		extraField14.setIsEditable(true);

		customFieldsValidationMap.put("netMonthlySalary", extraField14);

		CustomField extraField15 = new CustomField();
		extraField15.setId(id++ * GET_UNIQUE_ID);
		extraField15.setFieldType(SPINNER);
		extraField15.setIsEditable(true);
		extraField15.setInputType(SPINNER);

		// productVarient spinner, backed by the variants list.
		customFieldsValidationMap.put("productVarient", extraField15);

		CustomField extraField16 = new CustomField();
		extraField16.setId(id++ * GET_UNIQUE_ID);
		extraField16.setFieldType(RADIOGROUP);
		// Yes/No radio group keyed nominee.
		List<String> nomineeList = new ArrayList<String>();
		nomineeList.add(YES);
		nomineeList.add(NO);
		extraField16.setRadiobuttonNames(nomineeList);
		extraField16.setIsEditable(true);
		extraField16.setInputType(RADIOGROUP);

		customFieldsValidationMap.put("nominee", extraField16);

		CustomField extraField17 = new CustomField();
		extraField17.setId(id++ * GET_UNIQUE_ID);
		extraField17.setFieldType(CHECKBOX);
		extraField17.setIsEditable(true);
		extraField17.setInputType(CHECKBOX);

		// Both alert preferences are checkboxes.
		customFieldsValidationMap.put("isEmailAlerts", extraField17);

		CustomField extraField18 = new CustomField();
		extraField18.setId(id++ * GET_UNIQUE_ID);
		extraField18.setFieldType(CHECKBOX);
		extraField18.setIsEditable(true);
		extraField18.setInputType(CHECKBOX);

		customFieldsValidationMap.put("isSMSAlerts", extraField18);

		CustomField extraField19 = new CustomField();
		extraField19.setId(id++ * GET_UNIQUE_ID);
		extraField19.setFieldType(SPINNER);
		extraField19.setIsEditable(true);
		extraField19.setInputType(SPINNER);

		// emirates spinner, backed by emiratesListWithId.
		customFieldsValidationMap.put("emirates", extraField19);

		CustomField extraField20 = new CustomField();
		extraField20.setId(id++ * GET_UNIQUE_ID);
		extraField20.setFieldType(SPINNER);
		extraField20.setIsEditable(true);
		extraField20.setInputType(SPINNER);
		extraField20.setHasCollectionId(true);

		// country spinner, backed by the still-empty shared country list.
		customFieldsValidationMap.put("country", extraField20);

		CustomField extraField23 = new CustomField();
		extraField23.setId(id++ * GET_UNIQUE_ID);
		extraField23.setFieldType(EDITTEXT);
		extraField23.setMaxLength(50);
		extraField23.setMinLength(1);
		extraField23.setInputType(ALPHABETS);
		extraField23.setIsEditable(true);

		// Replaces the vehicleBody rule stored earlier. The settings match; only the id differs.
		customFieldsValidationMap.put("vehicleBody", extraField23);

		CustomField extraField24 = new CustomField();
		extraField24.setId(id++ * GET_UNIQUE_ID);
		// A DATE rule with bounds 1 to 50, unlike the 10 to 20 window on the other date rules.
		extraField24.setFieldType(DATE);
		extraField24.setMaxLength(50);
		extraField24.setMinLength(1);
		extraField24.setInputType(DATEPICKER);
		extraField24.setIsEditable(true);

		customFieldsValidationMap.put("vehicleYearOfManufacture", extraField24);

		CustomField extraField25 = new CustomField();
		extraField25.setId(id++ * GET_UNIQUE_ID);
		extraField25.setFieldType(EDITTEXT);
		extraField25.setMaxLength(50);
		extraField25.setMinLength(1);
		extraField25.setInputType(ALPHABETS);
		extraField25.setIsEditable(true);

		customFieldsValidationMap.put("vehicleColor", extraField25);

		CustomField extraField26 = new CustomField();
		extraField26.setId(id++ * GET_UNIQUE_ID);
		extraField26.setFieldType(EDITTEXT);
		// 1 or 2 digits.
		extraField26.setMaxLength(2);
		extraField26.setMinLength(1);
		extraField26.setInputType(NUMBER);
		extraField26.setIsEditable(true);

		customFieldsValidationMap.put("vehicleSeats", extraField26);

		CustomField extraField27 = new CustomField();
		extraField27.setId(id++ * GET_UNIQUE_ID);
		extraField27.setFieldType(EDITTEXT);
		extraField27.setMaxLength(50);
		extraField27.setMinLength(1);
		extraField27.setInputType(ALPHANUMERIC);
		extraField27.setIsEditable(true);

		customFieldsValidationMap.put("vehicleRegistrationNumber", extraField27);

		CustomField extraField28 = new CustomField();
		extraField28.setId(id++ * GET_UNIQUE_ID);
		extraField28.setFieldType(EDITTEXT);
		extraField28.setMaxLength(50);
		extraField28.setMinLength(1);
		extraField28.setInputType(ALPHANUMERIC);
		extraField28.setIsEditable(true);

		customFieldsValidationMap.put("vehicleChassisNumber", extraField28);

		CustomField extraField29 = new CustomField();
		extraField29.setId(id++ * GET_UNIQUE_ID);
		extraField29.setFieldType(EDITTEXT);
		extraField29.setMaxLength(50);
		extraField29.setMinLength(1);
		extraField29.setInputType(ALPHABETS);
		extraField29.setIsEditable(true);

		customFieldsValidationMap.put("vehicleEngine", extraField29);

		CustomField extraField30 = new CustomField();
		extraField30.setId(id++ * GET_UNIQUE_ID);
		extraField30.setFieldType(EDITTEXT);
		extraField30.setMaxLength(50);
		extraField30.setMinLength(1);
		// Digits only, up to 50 long.
		extraField30.setInputType(NUMBER);
		extraField30.setIsEditable(true);

		customFieldsValidationMap.put("vehicleCurrentValue", extraField30);

		CustomField extraField31 = new CustomField();
		extraField31.setId(id++ * GET_UNIQUE_ID);
		extraField31.setFieldType(EDITTEXT);
		extraField31.setMaxLength(50);
		extraField31.setMinLength(1);
		extraField31.setInputType(ALPHABETS);
		extraField31.setIsEditable(true);

		customFieldsValidationMap.put("vehicleFinancedBy", extraField31);

		CustomField extraField32 = new CustomField();
		extraField32.setId(id++ * GET_UNIQUE_ID);
		extraField32.setFieldType(DATE);
		extraField32.setMaxLength(20);
		extraField32.setMinLength(10);
		extraField32.setInputType(DATEPICKER);
		extraField32.setIsEditable(true);

		customFieldsValidationMap.put("vehicleInsuranceStartDate", extraField32);

		CustomField extraField33 = new CustomField();
		extraField33.setId(id++ * GET_UNIQUE_ID);
		extraField33.setFieldType(DATE);
		extraField33.setMaxLength(20);
		extraField33.setMinLength(10);
		extraField33.setInputType(DATEPICKER);
		// The only date rule in the block created non-editable.
		extraField33.setIsEditable(false);

		customFieldsValidationMap.put("vehicleInsuranceEndDate", extraField33);

		CustomField extraField34 = new CustomField();
		extraField34.setId(id++ * GET_UNIQUE_ID);
		extraField34.setFieldType(RADIOGROUP);
		List<String> ispersonHealthList = new ArrayList<String>();
		ispersonHealthList.add(YES);
		ispersonHealthList.add(NO);
		extraField34.setRadiobuttonNames(ispersonHealthList);
		extraField34.setIsEditable(true);
		// setHaveinfo(true) is called on this group and on isHealthInsurance; the lodged-claims
		// and insurance-declined groups do not call it.
		extraField34.setHaveinfo(true);
		extraField34.setInputType(RADIOGROUP);

		customFieldsValidationMap.put("isPersonNotInGoodHealth", extraField34);

		CustomField extraField35 = new CustomField();
		extraField35.setId(id++ * GET_UNIQUE_ID);
		extraField35.setFieldType(RADIOGROUP);
		List<String> healthInsuranceList = new ArrayList<String>();
		healthInsuranceList.add(YES);
		healthInsuranceList.add(NO);
		extraField35.setRadiobuttonNames(healthInsuranceList);
		extraField35.setIsEditable(true);
		extraField35.setHaveinfo(true);
		extraField35.setInputType(RADIOGROUP);

		customFieldsValidationMap.put("isHealthInsurance", extraField35);

		CustomField extraField36 = new CustomField();
		extraField36.setId(id++ * GET_UNIQUE_ID);
		extraField36.setFieldType(RADIOGROUP);
		List<String> lodgedClaimList = new ArrayList<String>();
		lodgedClaimList.add(YES);
		lodgedClaimList.add(NO);
		extraField36.setRadiobuttonNames(lodgedClaimList);
		extraField36.setIsEditable(true);
		// No setHaveinfo call here.
		extraField36.setInputType(RADIOGROUP);

		customFieldsValidationMap.put("isLodgedClaimes", extraField36);


		CustomField extraField37 = new CustomField();
		extraField37.setId(id++ * GET_UNIQUE_ID);
		extraField37.setFieldType(RADIOGROUP);
		List<String> insuranceDeclinedList = new ArrayList<String>();
		insuranceDeclinedList.add(YES);
		insuranceDeclinedList.add(NO);
		extraField37.setRadiobuttonNames(insuranceDeclinedList);
		extraField37.setIsEditable(true);
		extraField37.setInputType(RADIOGROUP);

		customFieldsValidationMap.put("isInsuranceDeclined", extraField37);

		CustomField extraField38 = new CustomField();
		extraField38.setId(id++ * GET_UNIQUE_ID);
		extraField38.setFieldType(CHECKBOX);
		extraField38.setIsEditable(true);
		extraField38.setInputType(CHECKBOX);

		customFieldsValidationMap.put("isSmokeOrChewTobacco", extraField38);

		CustomField extraField39 = new CustomField();
		extraField39.setId(id++ * GET_UNIQUE_ID);
		extraField39.setFieldType(EDITTEXT);
		extraField39.setMaxLength(50);
		extraField39.setMinLength(1);
		extraField39.setInputType(ALPHABETS);
		extraField39.setIsEditable(true);

		customFieldsValidationMap.put("existingCardBankName", extraField39);

		CustomField extraField40 = new CustomField();
		extraField40.setId(id++ * GET_UNIQUE_ID);
		extraField40.setFieldType(EDITTEXT);
		extraField40.setMaxLength(50);
		extraField40.setMinLength(1);
		extraField40.setInputType(ALPHABETS);
		extraField40.setIsEditable(true);

		customFieldsValidationMap.put("bankAccountUsedForSalary", extraField40);

		CustomField extraField41 = new CustomField();
		extraField41.setId(id++ * GET_UNIQUE_ID);
		extraField41.setFieldType(EDITTEXT);
		extraField41.setMaxLength(50);
		extraField41.setMinLength(1);
		extraField41.setInputType(NUMBER);
		extraField41.setIsEditable(true);

		customFieldsValidationMap.put("highestCreditLimitForExistingCard", extraField41);

		CustomField extraField42 = new CustomField();
		// The details text for the four health answers is 1 to 60 characters and required. The
		// first two use TEXT input; claimDetails and insuranceDeclinedDetails use ALPHABETS.
		extraField42.setId(id++ * GET_UNIQUE_ID);
		extraField42.setFieldType(EDITTEXT);
		extraField42.setMaxLength(60);
		extraField42.setMinLength(1);
		extraField42.setInputType(TEXT);
		extraField42.setIsEditable(true);
		extraField42.setRequired(true);

		customFieldsValidationMap.put("healthDetails", extraField42);

		CustomField extraField43 = new CustomField();
		extraField43.setId(id++ * GET_UNIQUE_ID);
		extraField43.setFieldType(EDITTEXT);
		extraField43.setMaxLength(60);
		extraField43.setMinLength(1);
		extraField43.setInputType(TEXT);
		extraField43.setIsEditable(true);
		extraField43.setRequired(true);

		customFieldsValidationMap.put("healthInsuranceDetails", extraField43);

		CustomField extraField44 = new CustomField();
		extraField44.setId(id++ * GET_UNIQUE_ID);
		extraField44.setFieldType(EDITTEXT);
		extraField44.setMaxLength(60);
		extraField44.setMinLength(1);
		extraField44.setInputType(ALPHABETS);
		extraField44.setIsEditable(true);
		extraField44.setRequired(true);

		customFieldsValidationMap.put("claimDetails", extraField44);

		CustomField extraField45 = new CustomField();
		extraField45.setId(id++ * GET_UNIQUE_ID);
		extraField45.setFieldType(EDITTEXT);
		extraField45.setMaxLength(60);
		extraField45.setMinLength(1);
		extraField45.setInputType(ALPHABETS);
		extraField45.setIsEditable(true);
		extraField45.setRequired(true);

		customFieldsValidationMap.put("insuranceDeclinedDetails", extraField45);

		CustomField extraField46 = new CustomField();
		extraField46.setId(id++ * GET_UNIQUE_ID);
		extraField46.setFieldType(EDITTEXT);
		// Alphanumeric, 1 to 10 characters, and required.
		extraField46.setMaxLength(10);
		extraField46.setMinLength(1);
		extraField46.setInputType(ALPHANUMERIC);
		extraField46.setIsEditable(true);
		extraField46.setRequired(true);

		customFieldsValidationMap.put("loanAmout", extraField46);

		CustomField extraField47 = new CustomField();
		extraField47.setId(id++ * GET_UNIQUE_ID);
		extraField47.setFieldType(DATE);
		extraField47.setMaxLength(20);
		extraField47.setMinLength(10);
		extraField47.setInputType(DATEPICKER);
		// Date rule, length 10 to 20.
		extraField47.setIsEditable(true);

		customFieldsValidationMap.put("loanRequiredDate", extraField47);

		CustomField extraField48 = new CustomField();
		extraField48.setId(id++ * GET_UNIQUE_ID);
		extraField48.setFieldType(SPINNER);
		extraField48.setIsEditable(true);
		extraField48.setInputType(SPINNER);

		// customerType spinner; its list is the one in which Existing Borrower carries a non-empty
		// id.
		customFieldsValidationMap.put("customerType", extraField48);

		CustomField extraField49 = new CustomField();
		extraField49.setId(id++ * GET_UNIQUE_ID);
		extraField49.setFieldType(EDITTEXT);
		// Letters only, up to 20 characters, and required.
		extraField49.setMaxLength(20);
		extraField49.setMinLength(1);
		extraField49.setInputType(ALPHABETS);
		extraField49.setIsEditable(true);
		extraField49.setRequired(true);

		customFieldsValidationMap.put("primaryId", extraField49);

		CustomField extraField50 = new CustomField();
		extraField50.setId(id++ * GET_UNIQUE_ID);
		extraField50.setFieldType(EDITTEXT);
		extraField50.setMaxLength(10);
		extraField50.setMinLength(1);
		extraField50.setInputType(ALPHABETS);
		extraField50.setIsEditable(true);
		extraField50.setRequired(true);

		customFieldsValidationMap.put("reloanNo", extraField50);

		CustomField extraField51 = new CustomField();
		extraField51.setId(id++ * GET_UNIQUE_ID);
		extraField51.setFieldType(EDITTEXT);
		extraField51.setMaxLength(10);
		extraField51.setMinLength(1);
		extraField51.setInputType(ALPHABETS);
		extraField51.setIsEditable(true);
		extraField51.setRequired(true);

		customFieldsValidationMap.put("appFormNo", extraField51);

		CustomField extraField52 = new CustomField();
		extraField52.setId(id++ * GET_UNIQUE_ID);
		extraField52.setFieldType(EDITTEXT);
		// The machine and dealer text rules here are letters only, up to 10 characters, and
		// required.
		extraField52.setMaxLength(10);
		extraField52.setMinLength(1);
		extraField52.setInputType(ALPHABETS);
		extraField52.setIsEditable(true);
		extraField52.setRequired(true);

		customFieldsValidationMap.put("machineManufacturer", extraField52);

		CustomField extraField53 = new CustomField();
		extraField53.setId(id++ * GET_UNIQUE_ID);
		extraField53.setFieldType(EDITTEXT);
		extraField53.setMaxLength(10);
		extraField53.setMinLength(1);
		extraField53.setInputType(ALPHABETS);
		extraField53.setIsEditable(true);
		extraField53.setRequired(true);

		customFieldsValidationMap.put("machineCost", extraField53);

		CustomField extraField54 = new CustomField();
		extraField54.setId(id++ * GET_UNIQUE_ID);
		extraField54.setFieldType(EDITTEXT);
		extraField54.setMaxLength(10);
		extraField54.setMinLength(1);
		extraField54.setInputType(ALPHABETS);
		extraField54.setIsEditable(true);
		extraField54.setRequired(true);

		customFieldsValidationMap.put("machineDealerName", extraField54);

		CustomField extraField55 = new CustomField();
		extraField55.setId(id++ * GET_UNIQUE_ID);
		extraField55.setFieldType(EDITTEXT);
		extraField55.setMaxLength(10);
		extraField55.setMinLength(1);
		extraField55.setInputType(ALPHABETS);
		extraField55.setIsEditable(true);
		extraField55.setRequired(true);

		customFieldsValidationMap.put("machineDealerContactPerson", extraField55);

		CustomField extraField56 = new CustomField();
		extraField56.setId(id++ * GET_UNIQUE_ID);
		extraField56.setFieldType(EDITTEXT);
		// Digits only, up to 13 long, and required.
		extraField56.setMaxLength(13);
		extraField56.setMinLength(1);
		extraField56.setInputType(NUMBER);
		extraField56.setIsEditable(true);
		extraField56.setRequired(true);

		customFieldsValidationMap.put("machineDealerContactMobileNo", extraField56);

		CustomField extraField57 = new CustomField();
		extraField57.setId(id++ * GET_UNIQUE_ID);
		extraField57.setFieldType(EDITTEXT);
		extraField57.setMaxLength(60);
		extraField57.setMinLength(1);
		extraField57.setInputType(ALPHANUMERIC);
		extraField57.setIsEditable(true);
		extraField57.setRequired(true);

		customFieldsValidationMap.put("machineDealerAddress", extraField57);

		CustomField extraField58 = new CustomField();
		extraField58.setId(id++ * GET_UNIQUE_ID);
		extraField58.setFieldType(EDITTEXT);
		// 1 or 2 alphanumeric characters, and required.
		extraField58.setMaxLength(2);
		extraField58.setMinLength(1);
		extraField58.setInputType(ALPHANUMERIC);
		extraField58.setIsEditable(true);
		extraField58.setRequired(true);

		customFieldsValidationMap.put("immovablePropertyType", extraField58);

		CustomField extraField59 = new CustomField();
		extraField59.setId(id++ * GET_UNIQUE_ID);
		extraField59.setFieldType(EDITTEXT);
		// Digits only, up to 18 long.
		extraField59.setMaxLength(18);
		extraField59.setMinLength(1);
		extraField59.setInputType(NUMBER);
		extraField59.setIsEditable(true);
		extraField59.setRequired(true);

		customFieldsValidationMap.put("immovablePropertyMarketValue", extraField59);

		CustomField extraField60 = new CustomField();
		extraField60.setId(id++ * GET_UNIQUE_ID);
		extraField60.setFieldType(EDITTEXT);
		extraField60.setMaxLength(2);
		extraField60.setMinLength(1);
		extraField60.setInputType(ALPHANUMERIC);
		extraField60.setIsEditable(true);
		extraField60.setRequired(true);

		customFieldsValidationMap.put("movablePropertyType", extraField60);

		CustomField extraField61 = new CustomField();
		extraField61.setId(id++ * GET_UNIQUE_ID);
		extraField61.setFieldType(EDITTEXT);
		extraField61.setMaxLength(18);
		extraField61.setMinLength(1);
		extraField61.setInputType(NUMBER);
		extraField61.setIsEditable(true);
		extraField61.setRequired(true);

		customFieldsValidationMap.put("movablePropertyMarketValue", extraField61);

		CustomField extraField62 = new CustomField();
		extraField62.setId(id++ * GET_UNIQUE_ID);
		extraField62.setFieldType(EDITTEXT);
		extraField62.setMaxLength(100);
		extraField62.setMinLength(1);
		extraField62.setInputType(ALPHABETS);
		extraField62.setIsEditable(true);
		extraField62.setRequired(true);

		customFieldsValidationMap.put("groupMemberName", extraField62);

		CustomField extraField63 = new CustomField();
		extraField63.setId(id++ * GET_UNIQUE_ID);
		extraField63.setFieldType(EDITTEXT);
		// Up to 3 digits, and required.
		extraField63.setMaxLength(3);
		extraField63.setMinLength(1);
		extraField63.setInputType(NUMBER);
		extraField63.setIsEditable(true);
		extraField63.setRequired(true);

		customFieldsValidationMap.put("knownSince", extraField63);

		CustomField extraField64 = new CustomField();
		extraField64.setId(id++ * GET_UNIQUE_ID);
		extraField64.setFieldType(EDITTEXT);
		extraField64.setMaxLength(3);
		extraField64.setMinLength(1);
		extraField64.setInputType(NUMBER);
		extraField64.setIsEditable(true);
		extraField64.setRequired(true);

		customFieldsValidationMap.put("distancefromResidence", extraField64);

		CustomField extraField65 = new CustomField();
		extraField65.setId(id++ * GET_UNIQUE_ID);
		extraField65.setFieldType(EDITTEXT);
		extraField65.setMaxLength(100);
		extraField65.setMinLength(1);
		extraField65.setInputType(ALPHABETS);
		extraField65.setIsEditable(true);
		extraField65.setRequired(true);

		customFieldsValidationMap.put("natureOfBusiness", extraField65);

		CustomField extraField66 = new CustomField();
		extraField66.setId(id++ * GET_UNIQUE_ID);
		extraField66.setFieldType(EDITTEXT);
		extraField66.setMaxLength(100);
		extraField66.setMinLength(1);
		extraField66.setInputType(ALPHABETS);
		extraField66.setIsEditable(true);
		extraField66.setRequired(true);

		customFieldsValidationMap.put("commonRelative", extraField66);

		CustomField extraField67 = new CustomField();
		extraField67.setId(id++ * GET_UNIQUE_ID);
		extraField67.setFieldType(SPINNER);
		extraField67.setIsEditable(true);
		extraField67.setInputType(SPINNER);

		// relationship spinner, backed by relationshipListWithId.
		customFieldsValidationMap.put("relationship", extraField67);

		CustomField customField68 = new CustomField();
		customField68.setId(id++ * GET_UNIQUE_ID);
		customField68.setFieldType(EDITTEXT);
		// 1 to 13 digits, and required.
		customField68.setMaxLength(13);
		customField68.setMinLength(1);
		customField68.setInputType(NUMBER);
		customField68.setIsEditable(true);
		customField68.setRequired(true);

		customFieldsValidationMap.put("mobileNo", customField68);

		CustomField customField69 = new CustomField();
		customField69.setId(id++ * GET_UNIQUE_ID);
		customField69.setFieldType(SPINNER);
		customField69.setIsEditable(true);
		customField69.setInputType(SPINNER);

		// educationalQualification spinner.
		customFieldsValidationMap.put("educationalQualification", customField69);

		CustomField customField70 = new CustomField();
		customField70.setId(id++ * GET_UNIQUE_ID);
		customField70.setFieldType(EDITTEXT);
		customField70.setMaxLength(50);
		customField70.setMinLength(1);
		// Digits only, up to 50 long, and required.
		customField70.setInputType(NUMBER);
		customField70.setIsEditable(true);
		customField70.setRequired(true);

		customFieldsValidationMap.put("bankAccountNumber", customField70);

		CustomField customField71 = new CustomField();
		customField71.setId(id++ * GET_UNIQUE_ID);
		customField71.setFieldType(SPINNER);
		customField71.setIsEditable(true);
		customField71.setInputType(SPINNER);

		// Replaces the rule stored under bankAccountType earlier in the block; HashMap keeps only
		// this later object.
		customFieldsValidationMap.put("bankAccountType", customField71);

		CustomField customField72 = new CustomField();
		customField72.setId(id++ * GET_UNIQUE_ID);
		customField72.setFieldType(EDITTEXT);
		customField72.setMaxLength(100);
		customField72.setMinLength(1);
		customField72.setInputType(ALPHABETS);
		customField72.setIsEditable(true);
		customField72.setRequired(true);

		customFieldsValidationMap.put("memberName", customField72);

		CustomField customField73 = new CustomField();
		customField73.setId(id++ * GET_UNIQUE_ID);
		customField73.setFieldType(EDITTEXT);
		customField73.setMaxLength(5);
		customField73.setMinLength(1);
		customField73.setInputType(NUMBER);
		customField73.setIsEditable(true);
		customField73.setRequired(true);
		// Sets the collection-id flag true, unlike the rules around it.
		customField73.setHasCollectionId(true);

		customFieldsValidationMap.put("memberNoOfDependents", customField73);

		CustomField customField74 = new CustomField();
		customField74.setId(id++ * GET_UNIQUE_ID);
		customField74.setFieldType(SPINNER);
		customField74.setIsEditable(true);
		customField74.setInputType(SPINNER);

		customFieldsValidationMap.put("relation", customField74);

		CustomField customField75 = new CustomField();
		customField75.setId(id++ * GET_UNIQUE_ID);
		customField75.setFieldType(SPINNER);
		customField75.setIsEditable(true);
		customField75.setInputType(SPINNER);

		customFieldsValidationMap.put("sex", customField75);

		CustomField customField76 = new CustomField();
		customField76.setId(id++ * GET_UNIQUE_ID);
		customField76.setFieldType(EDITTEXT);
		// Up to 3 digits, and required.
		customField76.setMaxLength(3);
		customField76.setMinLength(1);
		customField76.setInputType(NUMBER);
		customField76.setIsEditable(true);
		customField76.setRequired(true);

		customFieldsValidationMap.put("age", customField76);

		CustomField customField77 = new CustomField();
		customField77.setId(id++ * GET_UNIQUE_ID);
		customField77.setFieldType(SPINNER);
		customField77.setIsEditable(true);
		customField77.setInputType(SPINNER);

		customFieldsValidationMap.put("occupation", customField77);

		CustomField customField78 = new CustomField();
		customField78.setId(id++ * GET_UNIQUE_ID);
		customField78.setFieldType(SPINNER);
		customField78.setIsEditable(true);
		customField78.setInputType(SPINNER);

		customFieldsValidationMap.put("education", customField78);

		CustomField customField79 = new CustomField();
		customField79.setId(id++ * GET_UNIQUE_ID);
		customField79.setFieldType(EDITTEXT);
		customField79.setMaxLength(100);
		customField79.setMinLength(1);
		customField79.setInputType(ALPHANUMERIC);
		customField79.setIsEditable(true);
		customField79.setRequired(true);

		customFieldsValidationMap.put("occupationDetail", customField79);

		CustomField customField80 = new CustomField();
		customField80.setId(id++ * GET_UNIQUE_ID);
		customField80.setFieldType(EDITTEXT);
		// 1 or 2 digits.
		customField80.setMaxLength(2);
		customField80.setMinLength(1);
		customField80.setInputType(NUMBER);
		customField80.setIsEditable(true);
		customField80.setRequired(true);

		customFieldsValidationMap.put("yearsOfExperience", customField80);

		CustomField customField81 = new CustomField();
		customField81.setId(id++ * GET_UNIQUE_ID);
		customField81.setFieldType(EDITTEXT);
		customField81.setMaxLength(18);
		customField81.setMinLength(1);
		customField81.setInputType(NUMBER);
		customField81.setIsEditable(true);
		customField81.setRequired(true);

		customFieldsValidationMap.put("income", customField81);

		CustomField customField82 = new CustomField();
		customField82.setId(id++ * GET_UNIQUE_ID);
		customField82.setFieldType(SPINNER);
		customField82.setIsEditable(true);
		customField82.setInputType(SPINNER);

		customFieldsValidationMap.put("existingLoanType", customField82);

		CustomField customField83 = new CustomField();
		customField83.setId(id++ * GET_UNIQUE_ID);
		customField83.setFieldType(EDITTEXT);
		customField83.setMaxLength(18);
		customField83.setMinLength(1);
		customField83.setInputType(ALPHANUMERIC);
		customField83.setIsEditable(true);
		customField83.setRequired(true);

		// A second rule under existingLoanAccountNo, with the same settings as the first. This
		// later object, with a later id, is the one the map keeps.
		customFieldsValidationMap.put("existingLoanAccountNo", customField83);

		CustomField customField84 = new CustomField();
		customField84.setId(id++ * GET_UNIQUE_ID);
		customField84.setFieldType(EDITTEXT);
		customField84.setMaxLength(18);
		customField84.setMinLength(1);
		customField84.setInputType(NUMBER);
		customField84.setIsEditable(true);
		customField84.setRequired(true);

		customFieldsValidationMap.put("existingLoanEMI", customField84);

		CustomField customField85 = new CustomField();
		customField85.setId(id++ * GET_UNIQUE_ID);
		customField85.setFieldType(SPINNER);
		customField85.setIsEditable(true);
		customField85.setInputType(SPINNER);

		customFieldsValidationMap.put("otherExistingLoanType", customField85);

		CustomField customField86 = new CustomField();
		customField86.setId(id++ * GET_UNIQUE_ID);
		customField86.setFieldType(EDITTEXT);
		customField86.setMaxLength(18);
		customField86.setMinLength(1);
		customField86.setInputType(ALPHANUMERIC);
		customField86.setIsEditable(true);
		customField86.setRequired(true);

		customFieldsValidationMap.put("otherExistingLoanAccountNo", customField86);

		CustomField customField87 = new CustomField();
		customField87.setId(id++ * GET_UNIQUE_ID);
		customField87.setFieldType(EDITTEXT);
		customField87.setMaxLength(18);
		customField87.setMinLength(1);
		customField87.setInputType(NUMBER);
		customField87.setIsEditable(true);
		customField87.setRequired(true);

		customFieldsValidationMap.put("otherExistingLoanAmount", customField87);

		CustomField customField88 = new CustomField();
		customField88.setId(id++ * GET_UNIQUE_ID);
		customField88.setFieldType(EDITTEXT);
		// Up to 100 digits.
		customField88.setMaxLength(100);
		customField88.setMinLength(1);
		customField88.setInputType(NUMBER);
		customField88.setIsEditable(true);
		customField88.setRequired(true);

		customFieldsValidationMap.put("otherExistingLoanTenor", customField88);

		CustomField customField89 = new CustomField();
		customField89.setId(id++ * GET_UNIQUE_ID);
		customField89.setFieldType(EDITTEXT);
		customField89.setMaxLength(18);
		customField89.setMinLength(1);
		customField89.setInputType(NUMBER);
		customField89.setIsEditable(true);
		customField89.setRequired(true);

		customFieldsValidationMap.put("otherExistingLoanEMI", customField89);

		CustomField customField90 = new CustomField();
		customField90.setId(id++ * GET_UNIQUE_ID);
		customField90.setFieldType(EDITTEXT);
		customField90.setMaxLength(100);
		customField90.setMinLength(1);
		customField90.setInputType(ALPHABETS);
		customField90.setIsEditable(true);
		customField90.setRequired(true);

		// referenceName, referenceRelation, referenceContactNo and referenceRemarks are stored
		// again near the end of the block, and those later rules replace these four.
		customFieldsValidationMap.put("referenceName", customField90);

		CustomField customField91 = new CustomField();
		customField91.setId(id++ * GET_UNIQUE_ID);
		customField91.setFieldType(SPINNER);
		customField91.setIsEditable(true);
		customField91.setInputType(SPINNER);

		customFieldsValidationMap.put("referenceRelation", customField91);

		CustomField customField92 = new CustomField();
		customField92.setId(id++ * GET_UNIQUE_ID);
		customField92.setFieldType(EDITTEXT);
		customField92.setMaxLength(13);
		customField92.setMinLength(1);
		customField92.setInputType(NUMBER);
		customField92.setIsEditable(true);
		customField92.setRequired(true);

		customFieldsValidationMap.put("referenceContactNo", customField92);

		CustomField customField93 = new CustomField();
		customField93.setId(id++ * GET_UNIQUE_ID);
		customField93.setFieldType(EDITTEXT);
		// Letters only, up to 800 characters.
		customField93.setMaxLength(800);
		customField93.setMinLength(1);
		customField93.setInputType(ALPHABETS);
		customField93.setIsEditable(true);
		customField93.setRequired(true);

		customFieldsValidationMap.put("referenceRemarks", customField93);

		CustomField customField94 = new CustomField();
		customField94.setId(id++ * GET_UNIQUE_ID);
		customField94.setFieldType(EDITTEXT);
		customField94.setMaxLength(100);
		customField94.setMinLength(1);
		customField94.setInputType(ALPHABETS);
		customField94.setIsEditable(true);
		customField94.setRequired(true);

		customFieldsValidationMap.put("coApplicantDetail", customField94);

		CustomField customField95 = new CustomField();
		customField95.setId(id++ * GET_UNIQUE_ID);
		customField95.setFieldType(EDITTEXT);
		customField95.setMaxLength(100);
		customField95.setMinLength(1);
		customField95.setInputType(ALPHABETS);
		customField95.setIsEditable(true);
		customField95.setRequired(true);

		customFieldsValidationMap.put("guarantorDetail", customField95);

		CustomField customField96 = new CustomField();
		customField96.setId(id++ * GET_UNIQUE_ID);
		customField96.setFieldType(EDITTEXT);
		customField96.setMaxLength(250);
		customField96.setMinLength(1);
		customField96.setInputType(ALPHABETS);
		customField96.setIsEditable(true);
		customField96.setRequired(false);
		customField96.setHasCollectionId(true);

		// Spouse and parent name rules for the applicant, co-applicant and guarantor: letters
		// only, not required, collection-id flag true.
		customFieldsValidationMap.put("spouseName", customField96);

		masterListForLabelIdLabelNameMap.put("spouseName", "Spouse Name");

		CustomField customField97 = new CustomField();
		customField97.setId(id++ * GET_UNIQUE_ID);
		customField97.setFieldType(EDITTEXT);
		customField97.setMaxLength(250);
		customField97.setMinLength(1);
		customField97.setInputType(ALPHABETS);
		customField97.setIsEditable(true);
		customField97.setRequired(false);
		customField97.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1SpouseName", customField97);

		masterListForLabelIdLabelNameMap.put("coApplicant1SpouseName", "Co Applicant 1 Spouse Name");

		CustomField customField98 = new CustomField();
		customField98.setId(id++ * GET_UNIQUE_ID);
		customField98.setFieldType(EDITTEXT);
		customField98.setMaxLength(250);
		customField98.setMinLength(1);
		customField98.setInputType(ALPHABETS);
		customField98.setIsEditable(true);
		customField98.setRequired(false);
		customField98.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1FatherName", customField98);

		masterListForLabelIdLabelNameMap.put("coApplicant1FatherName", "Co Applicant 1 Father Name");

		CustomField customField99 = new CustomField();
		customField99.setId(id++ * GET_UNIQUE_ID);
		customField99.setFieldType(EDITTEXT);
		customField99.setMaxLength(250);
		customField99.setMinLength(1);
		customField99.setInputType(ALPHABETS);
		customField99.setIsEditable(true);
		customField99.setRequired(false);
		customField99.setHasCollectionId(true);

		customFieldsValidationMap.put("coApplicant1MotherName", customField99);

		masterListForLabelIdLabelNameMap.put("coApplicant1MotherName", "Co Applicant 1 Mother Name");

		CustomField customField100 = new CustomField();
		customField100.setId(id++ * GET_UNIQUE_ID);
		customField100.setFieldType(EDITTEXT);
		customField100.setMaxLength(250);
		customField100.setMinLength(1);
		customField100.setInputType(ALPHABETS);
		customField100.setIsEditable(true);
		customField100.setRequired(false);
		customField100.setHasCollectionId(true);

		customFieldsValidationMap.put("guarantorSpouseName", customField100);

		masterListForLabelIdLabelNameMap.put("guarantorSpouseName", "Guarantor Spouse Name");

		CustomField customField101 = new CustomField();
		customField101.setId(id++ * GET_UNIQUE_ID);
		customField101.setFieldType(EDITTEXT);
		customField101.setMaxLength(250);
		customField101.setMinLength(1);
		customField101.setInputType(ALPHABETS);
		customField101.setIsEditable(true);
		customField101.setRequired(false);
		customField101.setHasCollectionId(true);

		customFieldsValidationMap.put("guarantorFatherName", customField101);

		masterListForLabelIdLabelNameMap.put("guarantorFatherName", "Guarantor Father Name");

		CustomField customField102 = new CustomField();
		customField102.setId(id++ * GET_UNIQUE_ID);
		customField102.setFieldType(EDITTEXT);
		// Capped at 100 characters; the other rules in this run allow 250.
		customField102.setMaxLength(100);
		customField102.setMinLength(1);
		customField102.setInputType(ALPHABETS);
		customField102.setIsEditable(true);
		customField102.setRequired(false);
		customField102.setHasCollectionId(true);

		customFieldsValidationMap.put("guarantorMotherName", customField102);

		masterListForLabelIdLabelNameMap.put("guarantorMotherName", "Guarantor Mother Name");

		CustomField customField204 = new CustomField();
		customField204.setId(id++ * GET_UNIQUE_ID);
		customField204.setFieldType(EDITTEXT);
		customField204.setMaxLength(100);
		customField204.setMinLength(1);
		customField204.setInputType(ALPHABETS);
		customField204.setIsEditable(true);
		customField204.setRequired(false);
		// Collection-id flag false, like the other dealer rules.
		customField204.setHasCollectionId(false);

		customFieldsValidationMap.put("dealerContactPerson", customField204);

		masterListForLabelIdLabelNameMap.put("dealerContactPerson", "Dealer Contact Person");

		// No setId call, so this rule keeps CustomField's default id and the counter does not
		// advance. The next numbered rule takes the multiple this one would have used.
		CustomField customField205 = new CustomField();

		customField205.setFieldType(EDITTEXT);
		customField205.setMaxLength(50);
		// Length window of 10 to 50 characters.
		customField205.setMinLength(10);
		customField205.setMinMessage("Mobile number should be 10 digits only");
		customField205.setInputType(NUMBER);
		customField205.setIsEditable(true);
		customField205.setRequired(false);

		customFieldsValidationMap.put("dealerContactPersonMobileNumber", customField205);

		masterListForLabelIdLabelNameMap.put("dealerContactPersonMobileNumber", "Dealer Contact Person Mobile Number");

		// Also built without setId; same bounds as the dealer contact mobile rule.
		CustomField customField206 = new CustomField();

		customField206.setFieldType(EDITTEXT);
		customField206.setMaxLength(50);
		customField206.setMinLength(10);
		customField206.setMinMessage("Mobile number should be 10 digits only");
		customField206.setInputType(NUMBER);
		customField206.setIsEditable(true);
		customField206.setRequired(false);

		customFieldsValidationMap.put("dealerLandlineNumber", customField206);

		masterListForLabelIdLabelNameMap.put("dealerLandlineNumber", "Dealer Landline Number");

		CustomField customField207 = new CustomField();
		customField207.setId(id++ * GET_UNIQUE_ID);
		customField207.setFieldType(EDITTEXT);
		// Text, up to 250 characters, collection-id flag false.
		customField207.setMaxLength(250);
		customField207.setMinLength(1);
		customField207.setInputType(TEXT);
		customField207.setHasCollectionId(false);
		customField207.setIsEditable(true);

		customFieldsValidationMap.put("dealerAddressLine1", customField207);

		masterListForLabelIdLabelNameMap.put("dealerAddressLine1", "Dealer Address Line 1");

		CustomField customField208 = new CustomField();
		customField208.setId(id++ * GET_UNIQUE_ID);
		customField208.setFieldType(EDITTEXT);
		customField208.setMaxLength(250);
		customField208.setMinLength(1);
		customField208.setInputType(TEXT);
		customField208.setHasCollectionId(false);
		customField208.setIsEditable(true);

		customFieldsValidationMap.put("dealerAddressLine2", customField208);

		masterListForLabelIdLabelNameMap.put("dealerAddressLine2", "Dealer Address Line 2");

		CustomField customField209 = new CustomField();
		customField209.setId(id++ * GET_UNIQUE_ID);
		customField209.setFieldType(EDITTEXT);
		customField209.setMaxLength(250);
		customField209.setMinLength(1);
		customField209.setInputType(TEXT);
		customField209.setIsEditable(true);
		customField209.setHasCollectionId(false);

		customFieldsValidationMap.put("dealerLandMark", customField209);
		masterListForLabelIdLabelNameMap.put("dealerLandMark", "Dealer Land Mark");

		CustomField customField210 = new CustomField();
		customField210.setId(id++ * GET_UNIQUE_ID);
		customField210.setFieldType(SPINNER);
		customField210.setIsEditable(true);
		customField210.setInputType(SPINNER);
		customField210.setHasCollectionId(false);
		customField210.setTag("dealerArea");

		// dealerArea gets its own area list.
		spinnerMap.put("dealerArea", dealerAreaPincodeWithId);
		customFieldsValidationMap.put("dealerArea", customField210);
		masterListForLabelIdLabelNameMap.put("dealerArea", "Dealer Area");

		CustomField customField211 = new CustomField();
		customField211.setId(id++ * GET_UNIQUE_ID);
		customField211.setFieldType(SPINNER);
		customField211.setIsEditable(true);
		customField211.setInputType(SPINNER);
		customField211.setHasCollectionId(false);
		customField211.setTag("dealerCity");

		// dealerCity shares the city list.
		spinnerMap.put("dealerCity", cityListWithId);
		customFieldsValidationMap.put("dealerCity", customField211);
		masterListForLabelIdLabelNameMap.put("dealerCity", "Dealer City");

		CustomField customField212 = new CustomField();
		customField212.setId(id++ * GET_UNIQUE_ID);
		customField212.setFieldType(SPINNER);
		customField212.setIsEditable(true);
		customField212.setHasCollectionId(false);
		customField212.setInputType(SPINNER);
		customField212.setTag("dealerState");

		// dealerState shares the state list.
		spinnerMap.put("dealerState", stateListWithId);
		customFieldsValidationMap.put("dealerState", customField212);
		masterListForLabelIdLabelNameMap.put("dealerState", "Dealer State");

		CustomField customField213 = new CustomField();
		customField213.setId(id++ * GET_UNIQUE_ID);
		customField213.setFieldType(SPINNER);
		customField213.setIsEditable(true);
		customField213.setHasCollectionId(false);
		customField213.setInputType(SPINNER);
		customField213.setTag("dealerCountry");

		customFieldsValidationMap.put("dealerCountry", customField213);
		masterListForLabelIdLabelNameMap.put("dealerCountry", "Dealer Country");

		// Registered after the rule; it is the same shared country list either way.
		spinnerMap.put("dealerCountry", countryListWithId);

		// Built without setId; digits only, up to 50 long.
		CustomField customField214 = new CustomField();

		customField214.setFieldType(EDITTEXT);
		customField214.setMaxLength(50);
		customField214.setMinLength(1);
		customField214.setInputType(NUMBER);
		customField214.setIsEditable(true);

		customFieldsValidationMap.put("costOfMachineIncludingVAT", customField214);

		masterListForLabelIdLabelNameMap.put("costOfMachineIncludingVAT", "Cost of machine including VAT");

		CustomField customField215 = new CustomField();
		customField215.setId(id++ * GET_UNIQUE_ID);
		customField215.setFieldType(EDITTEXT);
		customField215.setMaxLength(50);
		customField215.setMinLength(1);
		// Free text, up to 50 characters.
		customField215.setInputType(TEXT);
		customField215.setHasCollectionId(true);
		customField215.setIsEditable(true);

		customFieldsValidationMap.put("coApplicantRelationshipWithApplicant", customField215);

		masterListForLabelIdLabelNameMap.put("coApplicantRelationshipWithApplicant",
				"Co Applicant Relationship with Applicant");

		CustomField customField217 = new CustomField();
		customField217.setId(id++ * GET_UNIQUE_ID);
		customField217.setFieldType(EDITTEXT);
		// Letters only, up to 100 characters.
		customField217.setMaxLength(100);
		customField217.setMinLength(1);
		customField217.setInputType(ALPHABETS);
		customField217.setHasCollectionId(true);
		customField217.setIsEditable(true);

		customFieldsValidationMap.put("fourthReferenceName", customField217);

		masterListForLabelIdLabelNameMap.put("fourthReferenceName", "Fourth Reference Name");

		CustomField customField218 = new CustomField();

		customField218.setId(id++ * GET_UNIQUE_ID);
		customField218.setFieldType(SPINNER);
		customField218.setIsEditable(true);
		customField218.setInputType(SPINNER);
		customField218.setHasCollectionId(true);
		customField218.setTag("relationWithFourthReference");

		customFieldsValidationMap.put("relationWithFourthReference", customField218);
		masterListForLabelIdLabelNameMap.put("relationWithFourthReference", "Relation with Fourth Reference");
		// Shares referenceRelationListWithId.
		spinnerMap.put("relationWithFourthReference", referenceRelationListWithId);

		// Built without setId; exactly 10 digits.
		CustomField customField219 = new CustomField();

		customField219.setFieldType(EDITTEXT);
		customField219.setMaxLength(10);
		customField219.setMinLength(10);
		customField219.setMinMessage("Mobile number should be 10 digits only");
		customField219.setInputType(NUMBER);
		customField219.setIsEditable(true);
		customField219.setRequired(false);
		customField219.setHasCollectionId(true);

		customFieldsValidationMap.put("contactNoOfFourthReference", customField219);
		masterListForLabelIdLabelNameMap.put("contactNoOfFourthReference", "Contact No of Fourth Reference");

		CustomField customField220 = new CustomField();
		customField220.setId(id++ * GET_UNIQUE_ID);
		customField220.setFieldType(EDITTEXT);
		customField220.setMaxLength(250);
		customField220.setMinLength(1);
		customField220.setInputType(TEXT);
		customField220.setHasCollectionId(true);
		customField220.setIsEditable(true);

		customFieldsValidationMap.put("remarksForFourthReference", customField220);

		masterListForLabelIdLabelNameMap.put("remarksForFourthReference", "Remarks for Fourth Reference");

		CustomField customField221 = new CustomField();
		customField221.setId(id++ * GET_UNIQUE_ID);
		customField221.setFieldType(EDITTEXT);
		// Text, up to 300 characters, with no call to the collection-id setter.
		customField221.setMaxLength(300);
		customField221.setMinLength(1);
		customField221.setInputType(TEXT);
		customField221.setIsEditable(true);

		customFieldsValidationMap.put("salesLoginComments", customField221);

		masterListForLabelIdLabelNameMap.put("salesLoginComments", "Sales Login comments");

		CustomField customField222 = new CustomField();
		customField222.setId(id++ * GET_UNIQUE_ID);
		customField222.setFieldType(EDITTEXT);
		// Text, up to 500 characters, collection-id flag false.
		customField222.setMaxLength(500);
		customField222.setMinLength(1);
		customField222.setInputType(TEXT);
		customField222.setHasCollectionId(false);
		customField222.setIsEditable(true);

		customFieldsValidationMap.put("mortgagePropertyAddress1", customField222);
		masterListForLabelIdLabelNameMap.put("mortgagePropertyAddress1", "Mortgage Property Address 1");

		CustomField customField223 = new CustomField();
		customField223.setId(id++ * GET_UNIQUE_ID);
		customField223.setFieldType(EDITTEXT);
		customField223.setMaxLength(500);
		customField223.setMinLength(1);
		customField223.setInputType(TEXT);
		customField223.setHasCollectionId(false);
		customField223.setIsEditable(true);

		customFieldsValidationMap.put("mortgagePropertyAddress2", customField223);
		masterListForLabelIdLabelNameMap.put("mortgagePropertyAddress2", "Mortgage Property Address 2");

		// mortgagePropertyArea points at areaListWithId, while its rule below is an autocomplete
		// text field rather than a spinner.
		spinnerMap.put("mortgagePropertyArea", areaListWithId);
		CustomField customField224 = new CustomField();
		customField224.setId(id++ * GET_UNIQUE_ID);
		// The literal autocompletetext, the same text as AUTOCOMPLETETEXT; text input up to 75
		// characters.
		customField224.setFieldType("autocompletetext");
		customField224.setMaxLength(75);
		customField224.setMinLength(1);
		customField224.setInputType(TEXT);
		customField224.setIsEditable(true);
		customField224.setHasCollectionId(false);
		customFieldsValidationMap.put("mortgagePropertyArea", customField224);
		masterListForLabelIdLabelNameMap.put("mortgagePropertyArea", "Mortgage property Area");

		CustomField customField225 = new CustomField();
		customField225.setId(id++ * GET_UNIQUE_ID);
		customField225.setFieldType(EDITTEXT);
		customField225.setMaxLength(250);
		customField225.setMinLength(1);
		customField225.setInputType(TEXT);
		customField225.setIsEditable(true);
		customField225.setHasCollectionId(false);

		customFieldsValidationMap.put("mortgagePropertyLandmark", customField225);
		masterListForLabelIdLabelNameMap.put("mortgagePropertyLandmark", "Mortgage property Landmark");

		// Shares the city list.
		spinnerMap.put("mortgagePropertyCity", cityListWithId);
		CustomField customField226 = new CustomField();
		customField226.setId(id++ * GET_UNIQUE_ID);
		customField226.setFieldType(SPINNER);
		customField226.setIsEditable(true);
		customField226.setInputType(SPINNER);
		customField226.setHasCollectionId(false);
		customField226.setTag("mortgagePropertyCity");

		customFieldsValidationMap.put("mortgagePropertyCity", customField226);
		masterListForLabelIdLabelNameMap.put("mortgagePropertyCity", "Mortgage Property City");

		CustomField customField227 = new CustomField();
		customField227.setId(id++ * GET_UNIQUE_ID);
		customField227.setFieldType(EDITTEXT);
		// Exactly 6 digits.
		customField227.setMaxLength(6);
		customField227.setMinLength(6);
		customField227.setInputType(NUMBER);
		customField227.setHasCollectionId(false);
		customField227.setIsEditable(true);
		customField227.setTag("mortgagePropertyPincode");
		customField227.setMinMessage("" + "Pincode should have at least 6 digits." + "" + "");

		customFieldsValidationMap.put("mortgagePropertyPincode", customField227);
		masterListForLabelIdLabelNameMap.put("mortgagePropertyPincode", "Mortgage Property Pincode");

		CustomField customField228 = new CustomField();
		customField228.setId(id++ * GET_UNIQUE_ID);
		customField228.setFieldType(SPINNER);
		customField228.setIsEditable(true);
		customField228.setHasCollectionId(false);
		customField228.setInputType(SPINNER);
		customField228.setTag("mortgagePropertyState");

		// Shares the state list.
		spinnerMap.put("mortgagePropertyState", stateListWithId);
		customFieldsValidationMap.put("mortgagePropertyState", customField228);
		masterListForLabelIdLabelNameMap.put("mortgagePropertyState", "Mortgage Property State");

		CustomField customField229 = new CustomField();
		customField229.setId(id++ * GET_UNIQUE_ID);
		customField229.setFieldType(EDITTEXT);
		customField229.setMaxLength(100);
		customField229.setMinLength(1);
		// Digits only, up to 100 long.
		customField229.setInputType(NUMBER);
		customField229.setHasCollectionId(false);
		customField229.setIsEditable(true);

		customFieldsValidationMap.put("mortgagePropertyAreaSqft", customField229);
		masterListForLabelIdLabelNameMap.put("mortgagePropertyAreaSqft", "Mortgage Property Area (in Sqft)");

		// The field gets the new list before it is filled; the list is registered with its rule
		// below.
		mortgagePropertyTypeListWithId = new ArrayList<GenericSpinnerData>();
		ArrayList<String> mortgagePropertyTypeList = new ArrayList<String>(
				Arrays.asList("Select", "Residential", "Commercial", "RCO"));
		for (String string : mortgagePropertyTypeList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			mortgagePropertyTypeListWithId.add(spinnerData);

		}

		CustomField customField230 = new CustomField();
		customField230.setId(id++ * GET_UNIQUE_ID);
		customField230.setFieldType(SPINNER);
		customField230.setIsEditable(true);
		customField230.setInputType(SPINNER);
		customField230.setHasCollectionId(false);
		customField230.setTag("mortgagePropertyType");
		spinnerMap.put("mortgagePropertyType", mortgagePropertyTypeListWithId);
		customFieldsValidationMap.put("mortgagePropertyType", customField230);
		masterListForLabelIdLabelNameMap.put("mortgagePropertyType", "Mortgage Property Type");

		// Five usage choices, including two RCO variants.
		mortgagePropertyUsageWithId = new ArrayList<GenericSpinnerData>();
		ArrayList<String> mortgagePropertyUsageList = new ArrayList<String>(
				Arrays.asList("Select", "Self Occupied", "Rented", "Self-Occupied RCO", "Rented RCO"));
		for (String string : mortgagePropertyUsageList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			mortgagePropertyUsageWithId.add(spinnerData);

		}
		CustomField customField231 = new CustomField();
		customField231.setId(id++ * GET_UNIQUE_ID);
		customField231.setFieldType(SPINNER);
		customField231.setIsEditable(true);
		customField231.setInputType(SPINNER);
		customField231.setHasCollectionId(false);
		customField231.setTag("mortgagePropertyUsage");
		spinnerMap.put("mortgagePropertyUsage", mortgagePropertyUsageWithId);
		customFieldsValidationMap.put("mortgagePropertyUsage", customField231);
		masterListForLabelIdLabelNameMap.put("mortgagePropertyUsage", "Mortgage Property Usage");

		// No setId; up to 10 digits, not required.
		CustomField customField232 = new CustomField();

		customField232.setFieldType(EDITTEXT);
		customField232.setMaxLength(10);
		customField232.setMinLength(1);
		customField232.setInputType(NUMBER);
		customField232.setIsEditable(true);
		customField232.setRequired(false);
		customField232.setHasCollectionId(false);

		customFieldsValidationMap.put("mortgagePropertyAge", customField232);

		masterListForLabelIdLabelNameMap.put("mortgagePropertyAge", "Mortgage Property Age (in years)");

		mortgagePropertyOwnerNoWithId = new ArrayList<GenericSpinnerData>();
		ArrayList<String> mortgagePropertyOwnerNoList = new ArrayList<String>(
				Arrays.asList("Select", "1st Owner", "2nd Owner", "3rd Owner", "4th to 5th\u00a0Owner", "More than 5 Owners"));
		for (String string : mortgagePropertyOwnerNoList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			mortgagePropertyOwnerNoWithId.add(spinnerData);

		}
		CustomField customField233 = new CustomField();
		customField233.setId(id++ * GET_UNIQUE_ID);
		customField233.setFieldType(SPINNER);
		customField233.setIsEditable(true);
		customField233.setInputType(SPINNER);
		customField233.setHasCollectionId(false);
		customField233.setTag("mortgagePropertyOwnerNo");
		spinnerMap.put("mortgagePropertyOwnerNo", mortgagePropertyOwnerNoWithId);
		customFieldsValidationMap.put("mortgagePropertyOwnerNo", customField233);
		masterListForLabelIdLabelNameMap.put("mortgagePropertyOwnerNo", "Customer is Mortgage Property\u2019s Owner No");

		// The three LTV rules and the co-owner count rule are built without setId. The LTV rules
		// allow up to 50 digits, the co-owner count up to 20.
		CustomField customField234 = new CustomField();

		customField234.setFieldType(EDITTEXT);
		customField234.setMaxLength(50);
		customField234.setMinLength(1);
		customField234.setInputType(NUMBER);
		customField234.setIsEditable(true);
		customField234.setRequired(false);
		customField234.setHasCollectionId(false);

		customFieldsValidationMap.put("mortgagePropertyProposedLTV", customField234);

		masterListForLabelIdLabelNameMap.put("mortgagePropertyProposedLTV", "Mortgage Property Proposed LTV %");

		CustomField customField235 = new CustomField();

		customField235.setFieldType(EDITTEXT);
		customField235.setMaxLength(50);
		customField235.setMinLength(1);
		customField235.setInputType(NUMBER);
		customField235.setIsEditable(true);
		customField235.setRequired(false);
		customField235.setHasCollectionId(false);

		customFieldsValidationMap.put("mortgagePropertyStandardLTV", customField235);

		masterListForLabelIdLabelNameMap.put("mortgagePropertyStandardLTV", "Mortgage Property Standard LTV %");

		CustomField customField236 = new CustomField();

		customField236.setFieldType(EDITTEXT);
		customField236.setMaxLength(50);
		customField236.setMinLength(1);
		customField236.setInputType(NUMBER);
		customField236.setIsEditable(true);
		customField236.setRequired(false);
		customField236.setHasCollectionId(false);

		customFieldsValidationMap.put("mortgagePropertyFinalApprovedLTV", customField236);

		masterListForLabelIdLabelNameMap.put("mortgagePropertyFinalApprovedLTV",
				"Mortgage Property Final Approved LTV %");

		CustomField customField237 = new CustomField();

		customField237.setFieldType(EDITTEXT);
		customField237.setMaxLength(20);
		customField237.setMinLength(1);
		customField237.setInputType(NUMBER);
		customField237.setIsEditable(true);
		customField237.setRequired(false);
		customField237.setHasCollectionId(false);

		customFieldsValidationMap.put("mortgagePropertyNoOfCoOwners", customField237);
		masterListForLabelIdLabelNameMap.put("mortgagePropertyNoOfCoOwners", "Mortgage Property No of Co-owners ");

		CustomField customField238 = new CustomField();
		customField238.setId(id++ * GET_UNIQUE_ID);
		customField238.setFieldType(EDITTEXT);
		// Text, up to 500 characters, collection-id flag true.
		customField238.setMaxLength(500);
		customField238.setMinLength(1);
		customField238.setInputType(TEXT);
		customField238.setHasCollectionId(true);
		customField238.setIsEditable(true);

		customFieldsValidationMap.put("guarantorOfficeAddressLine1", customField238);
		masterListForLabelIdLabelNameMap.put("guarantorOfficeAddressLine1", "Guarantor Office Address Line 1");

		CustomField customField239 = new CustomField();
		customField239.setId(id++ * GET_UNIQUE_ID);
		customField239.setFieldType(EDITTEXT);
		customField239.setMaxLength(500);
		customField239.setMinLength(1);
		customField239.setInputType(TEXT);
		customField239.setHasCollectionId(true);
		customField239.setIsEditable(true);

		customFieldsValidationMap.put("guarantorOfficeAddressLine2", customField239);
		masterListForLabelIdLabelNameMap.put("guarantorOfficeAddressLine2", "Guarantor Office Address Line 2");

		CustomField customField240 = new CustomField();
		customField240.setId(id++ * GET_UNIQUE_ID);
		customField240.setFieldType(EDITTEXT);
		customField240.setMaxLength(250);
		// Text, up to 250 characters.
		customField240.setMinLength(1);
		customField240.setInputType(TEXT);
		customField240.setHasCollectionId(true);
		customField240.setIsEditable(true);

		customFieldsValidationMap.put("guarantorOfficeLandMark", customField240);
		masterListForLabelIdLabelNameMap.put("guarantorOfficeLandMark", "Guarantor Office Land mark");

		CustomField customField250 = new CustomField();
		customField250.setId(id++ * GET_UNIQUE_ID);
		customField250.setFieldType(SPINNER);
		customField250.setIsEditable(true);
		customField250.setHasCollectionId(true);
		customField250.setInputType(SPINNER);
		customField250.setTag("guarantorOfficeArea");
		
		customFieldsValidationMap.put("guarantorOfficeArea", customField250);
		masterListForLabelIdLabelNameMap.put("guarantorOfficeArea", "Guarantor Office Area");
		// guarantorOfficeArea shares areaListWithId with nomineeArea and mortgagePropertyArea.
		spinnerMap.put("guarantorOfficeArea", areaListWithId);
		
		CustomField customField241 = new CustomField();
		customField241.setId(id++ * GET_UNIQUE_ID);
		customField241.setFieldType(SPINNER);
		customField241.setIsEditable(true);
		customField241.setInputType(SPINNER);
		customField241.setHasCollectionId(true);
		customField241.setTag("guarantorOfficeCity");
		
		// Shares the city list.
		spinnerMap.put("guarantorOfficeCity", cityListWithId);
		customFieldsValidationMap.put("guarantorOfficeCity", customField241);
		masterListForLabelIdLabelNameMap.put("guarantorOfficeCity", "Guarantor Office City");

		CustomField customField242 = new CustomField();
		customField242.setId(id++ * GET_UNIQUE_ID);
		customField242.setFieldType(EDITTEXT);
		// Exactly 6 digits.
		customField242.setMaxLength(6);
		customField242.setMinLength(6);
		customField242.setInputType(NUMBER);
		customField242.setHasCollectionId(true);
		customField242.setIsEditable(true);
		customField242.setTag("guarantorOfficePinCode");
		customField242.setMinMessage("" + "Pincode should have at least 6 digits." + "" + "");

		customFieldsValidationMap.put("guarantorOfficePinCode", customField242);
		masterListForLabelIdLabelNameMap.put("guarantorOfficePinCode", "Guarantor Office Pincode");

		CustomField customField243 = new CustomField();
		customField243.setId(id++ * GET_UNIQUE_ID);
		customField243.setFieldType(SPINNER);
		customField243.setIsEditable(true);
		customField243.setHasCollectionId(true);
		customField243.setInputType(SPINNER);
		customField243.setTag("guarantorOfficeState");
		// Shares the state list.
		spinnerMap.put("guarantorOfficeState", stateListWithId);
		customFieldsValidationMap.put("guarantorOfficeState", customField243);
		masterListForLabelIdLabelNameMap.put("guarantorOfficeState", "Guarantor Office State");
		
		CustomField customField244 = new CustomField();
		customField244.setId(id++ * GET_UNIQUE_ID);
		customField244.setFieldType(SPINNER);
		customField244.setIsEditable(true);
		customField244.setHasCollectionId(true);
		customField244.setInputType(SPINNER);
		customField244.setTag("guarantorOfficeCountry");

		customFieldsValidationMap.put("guarantorOfficeCountry", customField244);
		masterListForLabelIdLabelNameMap.put("guarantorOfficeCountry", "Guarantor Office Country");
		// Shares the country list.
		spinnerMap.put("guarantorOfficeCountry", countryListWithId);

		CustomField customField245 = new CustomField();
		customField245.setId(id++ * GET_UNIQUE_ID);
		customField245.setFieldType(SPINNER);
		customField245.setIsEditable(true);
		customField245.setInputType(SPINNER);
		customField245.setHasCollectionId(true);
		customField245.setTag("guarantorIDType");
		// guarantorIDType is the third key backed by idTypeListWithId.
		spinnerMap.put("guarantorIDType", idTypeListWithId);
		customFieldsValidationMap.put("guarantorIDType", customField245);
		masterListForLabelIdLabelNameMap.put("guarantorIDType", "Guarantor ID Type");

		CustomField customField246 = new CustomField();
		customField246.setId(id++ * GET_UNIQUE_ID);
		customField246.setFieldType(EDITTEXT);
		// Allows up to 100 characters, against 15 for the applicant and co-applicant ID number
		// rules.
		customField246.setMaxLength(100);
		customField246.setHasCollectionId(true);
		customField246.setMinLength(1);
		customField246.setInputType(ALPHANUMERIC);
		customField246.setIsEditable(true);

		customFieldsValidationMap.put("guarantorIDNo", customField246);
		masterListForLabelIdLabelNameMap.put("guarantorIDNo", "Guarantor ID #");

		CustomField customField247 = new CustomField();
		customField247.setId(id++ * GET_UNIQUE_ID);
		customField247.setFieldType(EDITTEXT);
		// Exactly 12 digits, with the literal "number" as the input type.
		customField247.setMaxLength(12);
		customField247.setMinLength(12);
		customField247.setMinMessage("Guarantor UID No should have minimum 12 digits");
		customField247.setInputType("number");
		customField247.setIsEditable(true);
		customField247.setHasCollectionId(true);

		customFieldsValidationMap.put("guarantorUIDNo", customField247);
		masterListForLabelIdLabelNameMap.put("guarantorUIDNo", "Guarantor UID No");

		preferredMailingAddressWithId = new ArrayList<GenericSpinnerData>();
		ArrayList<String> preferredMailingAddressList = new ArrayList<String>(
				Arrays.asList("Select", "Residence", "Office"));

		// The same empty-id loop as the earlier option lists.
		for (String string : preferredMailingAddressList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			preferredMailingAddressWithId.add(spinnerData);

		}
		CustomField customField1909 = new CustomField();
		customField1909.setId(id++ * GET_UNIQUE_ID);
		customField1909.setFieldType(SPINNER);
		customField1909.setIsEditable(true);
		customField1909.setInputType(SPINNER);
		customField1909.setHasCollectionId(true);
		customField1909.setTag("preferredMailingAddress");
		spinnerMap.put("preferredMailingAddress", preferredMailingAddressWithId);
		customFieldsValidationMap.put("preferredMailingAddress", customField1909);
		masterListForLabelIdLabelNameMap.put("preferredMailingAddress", "Preferred mailing address");

		CustomField customField225better = new CustomField();
		customField225better.setId(id++ * GET_UNIQUE_ID);
		customField225better.setFieldType(SPINNER);
		customField225better.setIsEditable(true);
		customField225better.setInputType(SPINNER);
		customField225better.setHasCollectionId(false);
		customField225better.setTag("dealerName");
		// dealerName uses machineDealerNameListWithid, which starts with the shared Select entry.
		spinnerMap.put("dealerName", machineDealerNameListWithid);
		customFieldsValidationMap.put("dealerName", customField225better);
		masterListForLabelIdLabelNameMap.put("dealerName", "Dealer Name");

		CustomField customField226Better = new CustomField();
		customField226Better.setId(id++ * GET_UNIQUE_ID);
		customField226Better.setFieldType(SPINNER);
		customField226Better.setIsEditable(true);
		customField226Better.setInputType(SPINNER);
		customField226Better.setHasCollectionId(false);
		customField226Better.setTag("machineModelName");
		// machineModelName gets the model list, which starts with the Select entry.
		spinnerMap.put("machineModelName", machineModelNameListWithid);
		customFieldsValidationMap.put("machineModelName", customField226Better);
		masterListForLabelIdLabelNameMap.put("machineModelName", "Machine Model Name");

		CustomField customField227Better = new CustomField();
		customField227Better.setId(id++ * GET_UNIQUE_ID);
		customField227Better.setFieldType(SPINNER);
		customField227Better.setIsEditable(true);
		customField227Better.setInputType(SPINNER);
		customField227Better.setHasCollectionId(false);
		customField227Better.setTag("manufacturer");
		// manufacturer gets the manufacturer list.
		spinnerMap.put("manufacturer", machineManufactureListWithId);
		customFieldsValidationMap.put("manufacturer", customField227Better);
		masterListForLabelIdLabelNameMap.put("manufacturer", "Manufacturer");

		CustomField customField228Better = new CustomField();
		customField228Better.setId(id++ * GET_UNIQUE_ID);
		customField228Better.setFieldType(SPINNER);
		customField228Better.setIsEditable(true);
		customField228Better.setInputType(SPINNER);
		customField228Better.setHasCollectionId(false);
		customField228Better.setTag("machineType");
		// machineType gets the list created without a placeholder, so it stays empty until filled.
		spinnerMap.put("machineType", machineTypeListWithId);
		customFieldsValidationMap.put("machineType", customField228Better);
		masterListForLabelIdLabelNameMap.put("machineType", "Machine Type");

		CustomField customField252 = new CustomField();
		customField252.setId(id++ * GET_UNIQUE_ID);
		// The same 10 to 20 window as the other birth dates.
		customField252.setFieldType(DATE);
		customField252.setMaxLength(20);
		customField252.setMinLength(10);
		customField252.setInputType(DATEPICKER);
		customField252.setIsEditable(true);
		customField252.setHasCollectionId(true);

		customFieldsValidationMap.put("nomineeDateOfBirth", customField252);
		masterListForLabelIdLabelNameMap.put("nomineeDateOfBirth", "Nominee Date Of Birth");

		CustomField customField253 = new CustomField();
		customField253.setId(id++ * GET_UNIQUE_ID);
		customField253.setFieldType(EDITTEXT);
		customField253.setMaxLength(100);
		customField253.setHasCollectionId(false);
		customField253.setMinLength(1);
		customField253.setInputType(ALPHABETS);
		customField253.setIsEditable(true);

		customFieldsValidationMap.put("collectionPointName", customField253);
		masterListForLabelIdLabelNameMap.put("collectionPointName", "Collection Point Name");

		CustomField customField254 = new CustomField();
		customField254.setId(id++ * GET_UNIQUE_ID);
		customField254.setFieldType(EDITTEXT);
		// Digits only, up to 12 long.
		customField254.setMaxLength(12);
		customField254.setHasCollectionId(false);
		customField254.setMinLength(1);
		customField254.setInputType(NUMBER);
		customField254.setIsEditable(true);

		customFieldsValidationMap.put("registrationNo", customField254);
		masterListForLabelIdLabelNameMap.put("registrationNo", "Registration Number");

		CustomField customField255 = new CustomField();
		customField255.setId(id++ * GET_UNIQUE_ID);
		customField255.setFieldType(EDITTEXT);
		// Alphanumeric, up to 10 characters.
		customField255.setMaxLength(10);
		customField255.setHasCollectionId(false);
		customField255.setMinLength(1);
		customField255.setInputType(ALPHANUMERIC);
		customField255.setIsEditable(true);
		customFieldsValidationMap.put("appl_RefNo", customField255);
		masterListForLabelIdLabelNameMap.put("appl_RefNo", "Application Reference Number");

		CustomField spouseDob = new CustomField();
		spouseDob.setId(id++ * GET_UNIQUE_ID);
		spouseDob.setFieldType(DATE);
		spouseDob.setMaxLength(20);
		spouseDob.setMinLength(10);
		spouseDob.setInputType(DATEPICKER);
		spouseDob.setIsEditable(true);
		spouseDob.setHasCollectionId(true);
		// Date rule stored under spouseDOB.
		customFieldsValidationMap.put("spouseDOB", spouseDob);
		masterListForLabelIdLabelNameMap.put("spouseDOB", "Spouse DOB");

		CustomField customField249 = new CustomField();
		customField249.setId(id++ * GET_UNIQUE_ID);
		// Male and Female, the same two choices as the applicant gender group, held in a new list.
		customField249.setFieldType(RADIOGROUP);
		List<String> genderList1 = new ArrayList<String>();
		genderList1.add("Male");
		genderList1.add("Female");
		customField249.setRadiobuttonNames(genderList1);
		customField249.setInputType(RADIOGROUP);
		customField249.setIsEditable(true);
		customField249.setHasCollectionId(true);

		customFieldsValidationMap.put("nomineeGender", customField249);
		masterListForLabelIdLabelNameMap.put("nomineeGender", "Nominee Gender");

		guarantorBusinessTypeWithID = new ArrayList<GenericSpinnerData>();
		// Select plus four kinds of organisation.
		ArrayList<String> guarantorBusinessTypeList = new ArrayList<String>(
				Arrays.asList("Select", "Government Department", "Private Limited Company","Public Limited Company","PSU"));

		for (String string : guarantorBusinessTypeList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			guarantorBusinessTypeWithID.add(spinnerData);

		}
		CustomField customFielduardian = new CustomField();
		customFielduardian.setId(id++ * GET_UNIQUE_ID);
		customFielduardian.setFieldType(SPINNER);
		customFielduardian.setIsEditable(true);
		customFielduardian.setInputType(SPINNER);
		customFielduardian.setHasCollectionId(true);
		customFielduardian.setTag("guarantorBusinessType");
		// The guarantorBusinessType rule and its option list are registered together.
		customFieldsValidationMap.put("guarantorBusinessType", customFielduardian);
		masterListForLabelIdLabelNameMap.put("guarantorBusinessType", "Guarantor Business type");
		spinnerMap.put("guarantorBusinessType", guarantorBusinessTypeWithID);

		CustomField customField403 = new CustomField();
		customField403.setId(id++ * GET_UNIQUE_ID);
		customField403.setFieldType(EDITTEXT);
		customField403.setMaxLength(50);
		customField403.setMinLength(1);
		customField403.setInputType(ALPHABETS);
		customField403.setIsEditable(true);
		customField403.setRequired(false);
		customField403.setHasCollectionId(true);

		// Replaces the earlier referenceName rule and its label. The new rule allows up to 50
		// letters, is not required, sets the collection-id flag true, and is labelled First
		// Reference Name.
		customFieldsValidationMap.put("referenceName", customField403);
		masterListForLabelIdLabelNameMap.put("referenceName", "First Reference Name");

		relationWithFirstReferenceWithId = new ArrayList<GenericSpinnerData>();
		ArrayList<String> relationWithFirstReferenceList = new ArrayList<String>(
				Arrays.asList("Select", "Friend", "Relative","Office Colleague"));
		for (String string : relationWithFirstReferenceList) {
			GenericSpinnerData spinnerData = new GenericSpinnerData();
			spinnerData.setId("");
			spinnerData.setName(string);
			relationWithFirstReferenceWithId.add(spinnerData);

		}
		
		CustomField customField398Better = new CustomField();
		customField398Better.setId(id++ * GET_UNIQUE_ID);
		customField398Better.setFieldType(SPINNER);
		customField398Better.setIsEditable(true);
		customField398Better.setInputType(SPINNER);
		customField398Better.setHasCollectionId(true);
		customField398Better.setTag("referenceRelation");

		// Replaces the earlier referenceRelation rule and relabels it. The spinnerMap put below
		// stores the same list object as before, so the options stay the same.
		customFieldsValidationMap.put("referenceRelation", customField398Better);
		masterListForLabelIdLabelNameMap.put("referenceRelation", "Relation with First Reference");
		spinnerMap.put("referenceRelation", referenceRelationListWithId);

		CustomField customField402 = new CustomField();
		customField402.setId(id++ * GET_UNIQUE_ID);
		customField402.setFieldType(EDITTEXT);
		customField402.setMaxLength(10);
		customField402.setMinLength(10);
		customField402.setMinMessage("Mobile number should be 10 digits only");
		customField402.setInputType(NUMBER);
		customField402.setIsEditable(true);
		customField402.setRequired(false);
		customField402.setHasCollectionId(true);

		// Replaces the earlier referenceContactNo rule, which allowed 1 to 13 digits, with one
		// that needs exactly 10 digits and is not required.
		customFieldsValidationMap.put("referenceContactNo", customField402);
		masterListForLabelIdLabelNameMap.put("referenceContactNo", "Contact No Of First Reference");

		CustomField customField292 = new CustomField();
		customField292.setId(id++ * GET_UNIQUE_ID);
		customField292.setFieldType(EDITTEXT);
		customField292.setMaxLength(250);
		customField292.setMinLength(1);
		customField292.setInputType(ALPHANUMERIC);
		customField292.setHasCollectionId(true);
		customField292.setIsEditable(true);

		// Replaces the earlier remarks rule, which allowed 800 letters, with one that allows 250
		// alphanumeric characters.
		customFieldsValidationMap.put("referenceRemarks", customField292);
		masterListForLabelIdLabelNameMap.put("referenceRemarks", "Remarks For First Reference");

		CustomField customField256 = new CustomField();
		customField256.setId(id++ * GET_UNIQUE_ID);
		customField256.setFieldType(EDITTEXT);
		customField256.setMaxLength(50);
		customField256.setMinLength(1);
		customField256.setInputType(ALPHABETS);
		customField256.setIsEditable(true);
		customField256.setRequired(false);
		customField256.setHasCollectionId(true);

		// The second and third reference blocks follow the first: name, relation spinner, exact
		// 10-digit contact number, then remarks.
		customFieldsValidationMap.put("secondReferenceName", customField256);
		masterListForLabelIdLabelNameMap.put("secondReferenceName", "Second Reference Name");

		CustomField customField257 = new CustomField();
		customField257.setId(id++ * GET_UNIQUE_ID);
		customField257.setFieldType(SPINNER);
		customField257.setIsEditable(true);
		customField257.setInputType(SPINNER);
		customField257.setHasCollectionId(true);
		customField257.setTag("relationWithSecondReference");

		customFieldsValidationMap.put("relationWithSecondReference", customField257);
		masterListForLabelIdLabelNameMap.put("relationWithSecondReference", "Relation with Second Reference");

		// Shares referenceRelationListWithId.
		spinnerMap.put("relationWithSecondReference", referenceRelationListWithId);

		CustomField customField258 = new CustomField();
		customField258.setId(id++ * GET_UNIQUE_ID);
		customField258.setFieldType(EDITTEXT);
		customField258.setMaxLength(10);
		customField258.setMinLength(10);
		customField258.setMinMessage("Mobile number should be 10 digits only");
		customField258.setInputType(NUMBER);
		customField258.setIsEditable(true);
		customField258.setRequired(false);
		customField258.setHasCollectionId(true);

		customFieldsValidationMap.put("contactNoOfSecondReference", customField258);
		masterListForLabelIdLabelNameMap.put("contactNoOfSecondReference", "Contact No Of Second Reference");

		CustomField customField259 = new CustomField();
		customField259.setId(id++ * GET_UNIQUE_ID);
		customField259.setFieldType(EDITTEXT);
		customField259.setMaxLength(250);
		customField259.setMinLength(1);
		customField259.setInputType(ALPHANUMERIC);
		customField259.setHasCollectionId(true);
		customField259.setIsEditable(true);

		customFieldsValidationMap.put("remarksForSecondReference", customField259);
		masterListForLabelIdLabelNameMap.put("remarksForSecondReference", "Remarks For Second Reference");

		CustomField customField260 = new CustomField();
		customField260.setId(id++ * GET_UNIQUE_ID);
		customField260.setFieldType(EDITTEXT);
		customField260.setMaxLength(50);
		customField260.setMinLength(1);
		customField260.setInputType(ALPHABETS);
		customField260.setIsEditable(true);
		customField260.setRequired(false);
		customField260.setHasCollectionId(true);

		customFieldsValidationMap.put("thirdReferenceName", customField260);
		masterListForLabelIdLabelNameMap.put("thirdReferenceName", "Third Reference Name");

		CustomField customField261 = new CustomField();
		customField261.setId(id++ * GET_UNIQUE_ID);
		customField261.setFieldType(SPINNER);
		customField261.setIsEditable(true);
		customField261.setInputType(SPINNER);
		customField261.setHasCollectionId(true);
		customField261.setTag("relationWithThirdReference");

		customFieldsValidationMap.put("relationWithThirdReference", customField261);
		masterListForLabelIdLabelNameMap.put("relationWithThirdReference", "Relation with Third Reference");
		// Shares referenceRelationListWithId; this is the fourth key on that list.
		spinnerMap.put("relationWithThirdReference", referenceRelationListWithId);

		CustomField customField262 = new CustomField();
		customField262.setId(id++ * GET_UNIQUE_ID);
		customField262.setFieldType(EDITTEXT);
		customField262.setMaxLength(10);
		customField262.setMinLength(10);
		customField262.setMinMessage("Mobile number should be 10 digits only");
		customField262.setInputType(NUMBER);
		customField262.setIsEditable(true);
		customField262.setRequired(false);
		customField262.setHasCollectionId(true);

		customFieldsValidationMap.put("contactNoOfThirdReference", customField262);
		masterListForLabelIdLabelNameMap.put("contactNoOfThirdReference", "Contact No Of Third Reference");

		CustomField customField263 = new CustomField();
		customField263.setId(id++ * GET_UNIQUE_ID);
		customField263.setFieldType(EDITTEXT);
		customField263.setMaxLength(250);
		customField263.setMinLength(1);
		customField263.setInputType(ALPHANUMERIC);
		customField263.setHasCollectionId(true);
		customField263.setIsEditable(true);

		customFieldsValidationMap.put("remarksForThirdReference", customField263);
		masterListForLabelIdLabelNameMap.put("remarksForThirdReference", "Remarks For Third Reference");
		CustomField customField322Better = new CustomField();
		customField322Better.setId(id++ * GET_UNIQUE_ID);
		customField322Better.setFieldType(EDITTEXT);
		customField322Better.setMaxLength(6);
		customField322Better.setMinLength(6);
		customField322Better.setInputType(NUMBER);
		customField322Better.setHasCollectionId(false);
		customField322Better.setIsEditable(true);
		// Exactly 6 digits, collection-id flag false.
		customField322Better.setTag("dealerPinCode");
		customField322Better.setMinMessage("" + "Pincode should have at least 6 digits." + "" + "");

		customFieldsValidationMap.put("dealerPinCode", customField322Better);
		masterListForLabelIdLabelNameMap.put("dealerPinCode", "Dealer Pin code");

		CustomField customField264 = new CustomField();
		customField264.setId(id++ * GET_UNIQUE_ID);
		customField264.setFieldType(EDITTEXT);
		customField264.setMaxLength(160);
		customField264.setMinLength(1);
		customField264.setInputType(TEXT);
		customField264.setHasCollectionId(true);
		// The e-KYC address line, landmark, city, area, state and pin code rules are all created
		// non-editable, each with the collection-id flag true.
		customField264.setIsEditable(false);
		customField264.setTag("ekycAddressLine1");

		customFieldsValidationMap.put("ekycAddressLine1", customField264);
		masterListForLabelIdLabelNameMap.put("ekycAddressLine1", "E-KYC Address Line 1");

		CustomField customField265 = new CustomField();
		customField265.setId(id++ * GET_UNIQUE_ID);
		customField265.setFieldType(EDITTEXT);
		customField265.setMaxLength(160);
		customField265.setMinLength(1);
		customField265.setInputType(TEXT);
		customField265.setHasCollectionId(true);
		customField265.setIsEditable(false);
		customField265.setTag("ekycAddressLine2");

		customFieldsValidationMap.put("ekycAddressLine2", customField265);
		masterListForLabelIdLabelNameMap.put("ekycAddressLine2", "E-KYC Address Line 2");

		CustomField customField266 = new CustomField();
		customField266.setId(id++ * GET_UNIQUE_ID);
		customField266.setFieldType(EDITTEXT);
		customField266.setMaxLength(75);
		customField266.setMinLength(1);
		customField266.setInputType(TEXT);
		customField266.setTag("ekycLandmark");
		customField266.setIsEditable(false);
		customField266.setHasCollectionId(true);

		customFieldsValidationMap.put("ekycLandmark", customField266);
		masterListForLabelIdLabelNameMap.put("ekycLandmark", "E-KYC Land Mark");

		CustomField customField267 = new CustomField();
		customField267.setId(id++ * GET_UNIQUE_ID);
		customField267.setFieldType(EDITTEXT);
		customField267.setMaxLength(100);
		customField267.setMinLength(1);
		// e-KYC city and area are plain text rules, not spinners, while ekycState is a spinner.
		customField267.setInputType(TEXT);
		customField267.setTag("ekycCity");
		customField267.setIsEditable(false);
		customField267.setHasCollectionId(true);

		customFieldsValidationMap.put("ekycCity", customField267);
		masterListForLabelIdLabelNameMap.put("ekycCity", "E-KYC City");

		CustomField customField268 = new CustomField();
		customField268.setId(id++ * GET_UNIQUE_ID);
		customField268.setFieldType(EDITTEXT);
		customField268.setMaxLength(100);
		customField268.setMinLength(1);
		customField268.setInputType(TEXT);
		customField268.setTag("ekycArea");
		customField268.setIsEditable(false);
		customField268.setHasCollectionId(true);

		customFieldsValidationMap.put("ekycArea", customField268);
		masterListForLabelIdLabelNameMap.put("ekycArea", "E-KYC Area");

		CustomField customField269 = new CustomField();
		customField269.setId(id++ * GET_UNIQUE_ID);
		customField269.setFieldType(SPINNER);
		customField269.setIsEditable(false);
		customField269.setHasCollectionId(true);
		customField269.setInputType(SPINNER);
		customField269.setTag("ekycState");

		customFieldsValidationMap.put("ekycState", customField269);
		masterListForLabelIdLabelNameMap.put("ekycState", "E-KYC State");
		// ekycState shares the state list.
		spinnerMap.put("ekycState", stateListWithId);

		CustomField customField270 = new CustomField();
		customField270.setId(id++ * GET_UNIQUE_ID);
		customField270.setFieldType(EDITTEXT);
		customField270.setMaxLength(6);
		customField270.setMinLength(6);
		customField270.setInputType(NUMBER);
		customField270.setHasCollectionId(true);
		customField270.setIsEditable(false);
		customField270.setTag("ekycPinCode");
		// The message is set without the empty-string concatenation; the stored text matches the
		// other pin code messages.
		customField270.setMinMessage("Pincode should have at least 6 digits.");

		customFieldsValidationMap.put("ekycPinCode", customField270);
		masterListForLabelIdLabelNameMap.put("ekycPinCode", "E-KYC Pin Code");

		CustomField customField271 = new CustomField();

		// Editable, unlike the e-KYC address rules above; exactly 10 digits, not required.
		customField271.setId(id++ * GET_UNIQUE_ID);
		customField271.setFieldType(EDITTEXT);
		customField271.setMaxLength(10);
		customField271.setMinLength(10);
		customField271.setMinMessage("Mobile number should be 10 digits only");
		customField271.setInputType(NUMBER);
		customField271.setIsEditable(true);
		customField271.setRequired(false);
		customField271.setTag("ekycMobileNumber");

		customFieldsValidationMap.put("ekycMobileNumber", customField271);
		masterListForLabelIdLabelNameMap.put("ekycMobileNumber", "E-KYC Mobile Number");

	}

	/**
	 * Returns the validation map itself, not a copy. Every caller gets the same object, and a put
	 * or remove by one caller changes the rules for all. For a key that was put twice, it holds
	 * whichever rule was put last. Calling this static method on a class not yet initialized runs
	 * the static block first.
	 */
	public static Map<String, CustomField> getListOfValidations() {
		return customFieldsValidationMap;
	}

}
