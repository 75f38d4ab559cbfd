/*
 * Defines the local SQLite schema and opens it through Android's SQLiteOpenHelper. Public
 * constants name every table and column, and private strings join them into CREATE TABLE IF NOT
 * EXISTS statements that onCreate runs one after another. The framework calls onCreate when the
 * database file is first opened and has no version yet. It calls onUpgrade when the stored version
 * is below DATABASE_VERSION, and onUpgrade just reruns onCreate. Because every statement skips
 * tables that already exist, an upgrade adds missing tables but never changes or drops existing
 * ones.
 */
package com.solvavel.commons.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DataBaseHandler extends SQLiteOpenHelper {

    /**
     * Log tag used by onCreate and onUpgrade for their start and end debug messages.
     */
    private final String TAG = "DatabaseHandler";

    // All Static variables
    // Database Version
    public static final int DATABASE_VERSION = 1;

    // Database Name
    public static final String DATABASE_NAME = "ensource_fe.2";

    // User table name
    public static final String USER_TABLE_NAME = "UserInfo";

    // User Table Columns names
    public static final String USER_NAME = "AgentUserName";
    /**
     * These columns belong to UserInfo; USER_NAME is also repeated in ReceiptsAllocated and
     * AccountsAllocated, where it names the owning user in a FOREIGN KEY clause.
     */
    public static final String TOKEN = "Token";
    public static final String TOKEN_EXPIRY = "Token_Expiry";
    public static final String ROLE = "role";
    public static final String FULL_NAME = "fullName";
    public static final String PASS_WORD = "password";

    // Receipt table name
    public static final String RECEIPTS_TABLE_NAME = "ReceiptsAllocated";

    // Receipt Table Columns names
    public static final String RECEIPT_ID = "ReceiptID";
    public static final String RECEIPT_STATUS = "status";
    /**
     * ReceiptNumber is reused as a column in ReceiptDetails, PaymentDenominations, PaymentDocs,
     * OtherCharges and PaymentBasic, so rows in those tables are matched to a receipt by this
     * shared value.
     */
    public static final String RECEIPT_NUMBER = "ReceiptNumber";

    // Account table name
    public static final String ACCOUNTS_TABLE_NAME = "AccountsAllocated";

    // Account Table Columns names
    public static final String ACCOUNT_ID = "AccountID";
    /**
     * AccountNumber is the key of AccountDetails and a plain column of ReceiptDetails and
     * ApplicationDetails.
     */
    public static final String ACCOUNT_NUMBER = "AccountNumber";
    /**
     * ACCOUNT_CUSTOMERNAME and ACCOUNTDETAILS_CUSTOMERNAME hold the same text, so both tables get
     * a column called CustomerName.
     */
    public static final String ACCOUNT_CUSTOMERNAME = "CustomerName";

    // AccountDetails table name
    public static final String ACCOUNTDETAILS_TABLE_NAME = "AccountDetails";

    // AccountDetails Table Columns names
    public static final String ACCOUNTDETAILS_CONTRACTID = "ContractID";
    public static final String ACCOUNTDETAILS_EMAIL = "Email";
    public static final String ACCOUNTDETAILS_MOBILENO = "MobileNumber";
    public static final String ACCOUNTDETAILS_CUSTOMERNAME = "CustomerName";
    public static final String ACCOUNTDETAILS_PTPAMOUNT = "PTPAmount";
    public static final String ACCOUNTDETAILS_EMIAMOUNT = "EMIAmount";

    // Receipt Details Table Columns names
    public static final String RECEIPT_DETAILS = "ReceiptDetails";
    public static final String RECEIPT_AMOUNT = "AmountPaid";
    public static final String RECEIPT_PAN = "PanCardNumber";
    public static final String RECEIPT_MOBILE_NO = "MobileNo";
    public static final String RECEIPT_EMAILID = "EmailID";
    public static final String RECEIPT_RELATIONWITHCUSTOMER = "RelationWithCustomer";
    public static final String RECEIPT_PAYOR_IMAGE_NAME = "PayorImageName";

    // other charges table name and columns names
    public static final String OTHER_CHARGES = "OtherCharges";

    public static final String OTHER_CHARGES_ID = "OtherChargesID";
    public static final String OVERDUE_AMOUNT = "OverDueAmount";
    public static final String BOUNCE_CHARGES = "BounceCharges";
    public static final String PENAL_CHARGES = "PenalCharges";

    // Payment denominations table name and columns names
    public static final String PAYMENT_DENOMINATIONS = "PaymentDenominations";
    public static final String PAYMENT_DENOMINATION_ID = "ID";
    public static final String PAYMENT_MODE = "PaymentMode";
    public static final String BANK_NAME = "BankName";
    public static final String BRANCH_NAME = "BranchName";
    public static final String INSTRUMENT_NUMBER = "InstrumentNumber";
    /**
     * All six of these counts are stored as INTEGER, while Others is REAL, so only Others can hold
     * a non-whole value.
     */
    public static final String DENOMINATION_1000 = "Thousands";
    public static final String DENOMINATION_500 = "Fivehundreds";
    public static final String DENOMINATION_100 = "Hundreds";
    public static final String DENOMINATION_50 = "Fifties";
    public static final String DENOMINATION_20 = "Twenties";
    public static final String DENOMINATION_10 = "Tens";
    public static final String DENOMINATION_OTHER = "Others";

    // payment docs table name and columns names
    public static final String PAYMENT_DOCS = "PaymentDocs";
    public static final String PAYMENT_DOCS_ID = "PaymentDocsID";
    public static final String PAYMENT_DOCS_CUSTOMETYPE = "CustomType";
    public static final String PAYMENT_DOCS_PATH = "Path";
    public static final String PAYMENT_DOCS_FILENAME = "FileName";
    public static final String PAYMENT_DOCS_FILESIZE = "FileSize";

    // PaymentBasic table name and columns names
    public static final String PAYMENT_BASIC = "PaymentBasic";
    public static final String PAYMENT_BASIC_CUSTOMERNAME = "Customername";
    public static final String PAYMENT_BASIC_PAN = "panNO";
    public static final String PAYMENT_BASIC_EMAILID = "emailId";
    public static final String PAYMENT_BASIC_MOBILENO = "mobileNo";
    public static final String PAYMENT_BASIC_NEW_MOBILE = "isNEWMobile";
    public static final String PAYMENT_BASIC_NEW_EMAIL = "isNewEmail";

    // ApplicationDetails table name
    public static final String APPLICATION_DETAILS = "ApplicationDetails";

    // MaxLimits table name and columns names
    public static final String MAX_LIMITS = "MaxLimits";
    /**
     * userId is a column of both MaxLimits and IssuedReceiptsPerDay, so a user's limit row and
     * daily total rows share the same id value.
     */
    public static final String LIMIT_USER_ID = "userId";
    public static final String MAX_RECEIPTS = "maxReceipts";
    public static final String MAX_AMOUNT = "maxAmount";

    // IssuedReceiptsPerDay table name and columns names
    public static final String RECEIPTS_PER_DAY = "IssuedReceiptsPerDay";
    /**
     * date is stored as TEXT, so lookups and comparisons on it match or order the exact strings
     * written, not calendar values.
     */
    public static final String RECEIPTS_PER_DAY_DATE = "date";
    public static final String TOTAL_RECEIPTS = "totalReceipts";
    public static final String TOTAL_AMOUNT = "totalAmount";

    // LeadData table name and columns names
    public static final String LEAD_DATA = "LeadData";
    public static final String LABEL_ID = "labelId";
    public static final String LABEL_VALUE = "value";

    // GcmDeviceRegistationTable
    public static final String GCM_DEVICE_REGISTRATION_TABLE_NAME = "GcmDeviceRegistation";
    public static final String GCM_DEVICE_ID = "RegistationId";
    public static final String GCM_DEVICE_REGISTRATION_STATUS = "RegistationStatus";

    // FieldsTable
    public static final String FIELD_DATA_TABLE = "FieldsData";
    /**
     * leadId is a column of LeadData, FieldsData and LeadDocuments; none of these tables has a
     * key, so one lead may have any number of rows in each.
     */
    public static final String LEAD_ID = "leadId";
    public static final String FIELD_NAME = "fieldName";
    public static final String FIELD_VALUE = "fieldValue";
    public static final String FIELD_GROUP_ID = "fieldGroupId";
    public static final String FIELD_HAS_COLLECTION_ID = "fieldHasCollectionId";
    public static final String IS_AUTO_GENERATED_LEAD = "isAutoGenerated";

    // LeadDocuments Table
    public static final String LEAD_DOCS = "LeadDocuments";
    public static final String PROFILE_IDENTIFICATION_TYPE_ID = "profileIdentificationTypeId";
    public static final String PROFILE_IDENTIFICATION_TYPE_NAME = "profileIdentificationTypeName";
    public static final String PATH = "path";
    public static final String FILE_NAME = "fileName";

    /**
     * This builds "CREATE TABLE IF NOT EXISTS UserInfo(AgentUserName TEXT, Token TEXT, Token_Expiry TEXT, role
     * TEXT, fullName TEXT, password TEXT );". The table has no key, so inserting the same user
     * name twice gives two rows.
     */
    private static final String CREATE_TABLE_AGENT = "CREATE TABLE IF NOT EXISTS " + USER_TABLE_NAME + "(" + USER_NAME + " TEXT, " + TOKEN
	    + " TEXT, " + TOKEN_EXPIRY + " TEXT, " + ROLE + " TEXT, " + FULL_NAME + " TEXT, " + PASS_WORD + " TEXT " + ");";

    /**
     * ReceiptID is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid: an insert
     * that leaves it out usually gets one more than the current largest id. The FOREIGN KEY clause
     * is checked only when SQLite foreign key enforcement is on, which is off by default and not
     * turned on in this class.
     */
    private static final String CREATE_TABLE_RECEIPTS_ALLOCATED = "CREATE TABLE IF NOT EXISTS " + RECEIPTS_TABLE_NAME + "(" + RECEIPT_ID
	    + " INTEGER PRIMARY KEY, " + RECEIPT_STATUS + " TEXT," + RECEIPT_NUMBER + " TEXT, " + USER_NAME + " TEXT, FOREIGN KEY("
	    + USER_NAME + ") REFERENCES " + USER_TABLE_NAME + "(" + USER_NAME + "));";

    /**
     * AccountsAllocated has the same layout as ReceiptsAllocated, with AccountID as the rowid
     * alias and the same link to UserInfo under the same enforcement rule.
     */
    private static final String CREATE_TABLE_ACCOUNTS_ALLOCATED = "CREATE TABLE IF NOT EXISTS " + ACCOUNTS_TABLE_NAME + "(" + ACCOUNT_ID
	    + " INTEGER PRIMARY KEY, " + ACCOUNT_NUMBER + " TEXT," + ACCOUNT_CUSTOMERNAME + " TEXT, " + USER_NAME + " TEXT, FOREIGN KEY("
	    + USER_NAME + ") REFERENCES " + USER_TABLE_NAME + "(" + USER_NAME + "));";

    /**
     * AccountNumber is a TEXT PRIMARY KEY here, so a plain insert with an account number already
     * present fails on the uniqueness constraint instead of adding a row.
     */
    private static final String CREATE_TABLE_ACCOUNTDETAILS = "CREATE TABLE IF NOT EXISTS " + ACCOUNTDETAILS_TABLE_NAME + "(" + ACCOUNT_NUMBER
	    + " TEXT PRIMARY KEY, " + ACCOUNTDETAILS_CONTRACTID + " INTEGER, " + ACCOUNTDETAILS_EMAIL + " TEXT, "
	    + ACCOUNTDETAILS_MOBILENO + " TEXT, " + ACCOUNTDETAILS_CUSTOMERNAME + " TEXT, " + ACCOUNTDETAILS_PTPAMOUNT + " REAL, "
	    + ACCOUNTDETAILS_EMIAMOUNT + " REAL" + ");";

    /**
     * ReceiptDetails holds one row per receipt number, since ReceiptNumber is its primary key;
     * AccountNumber is an ordinary column with no FOREIGN KEY to AccountDetails.
     */
    private static final String CREATE_TABLE_RECEIPT_DETAILS = "CREATE TABLE IF NOT EXISTS " + RECEIPT_DETAILS + "(" + RECEIPT_NUMBER
	    + " TEXT PRIMARY KEY, " + RECEIPT_AMOUNT + " REAL, " + RECEIPT_RELATIONWITHCUSTOMER + " TEXT, " + ACCOUNT_NUMBER + " TEXT, "
	    + RECEIPT_PAN + " TEXT, " + RECEIPT_MOBILE_NO + " TEXT, " + RECEIPT_EMAILID + " TEXT, " + RECEIPT_PAYOR_IMAGE_NAME + " TEXT" + ");";

    /**
     * ID uses AUTOINCREMENT, so SQLite never hands out an id at or below any it gave before, even
     * after deletes, and it records the highest id in sqlite_sequence. Nothing here stops several
     * rows sharing one ReceiptNumber.
     */
    private static final String CREATE_TABLE_PAYMENT_DENOMINATIONS = "CREATE TABLE IF NOT EXISTS " + PAYMENT_DENOMINATIONS + "("
	    + PAYMENT_DENOMINATION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + PAYMENT_MODE + " TEXT, " + BANK_NAME + " TEXT, "
	    + BRANCH_NAME + " TEXT, " + INSTRUMENT_NUMBER + " TEXT, " + DENOMINATION_1000 + " INTEGER, " + DENOMINATION_500 + " INTEGER, "
	    + DENOMINATION_100 + " INTEGER, " + DENOMINATION_50 + " INTEGER, " + DENOMINATION_20 + " INTEGER, " + DENOMINATION_10 + " INTEGER, " + DENOMINATION_OTHER
	    + " REAL, " + RECEIPT_NUMBER + " TEXT, " + "FOREIGN KEY(" + RECEIPT_NUMBER + ") REFERENCES " + RECEIPTS_TABLE_NAME + "("
	    + RECEIPT_NUMBER + "));";

    /**
     * PaymentDocs follows the same pattern: an AUTOINCREMENT id, any number of rows per
     * ReceiptNumber, and FileSize stored as INTEGER.
     */
    private static final String CREATE_TABLE_PAYMENT_DOCS = "CREATE TABLE IF NOT EXISTS " + PAYMENT_DOCS + "(" + PAYMENT_DOCS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + PAYMENT_DOCS_PATH + " TEXT, " + PAYMENT_DOCS_FILENAME + " TEXT, " + PAYMENT_DOCS_FILESIZE + " INTEGER, " + RECEIPT_NUMBER + " TEXT,"+ PAYMENT_DOCS_CUSTOMETYPE + " TEXT," + "FOREIGN KEY(" + RECEIPT_NUMBER + ") REFERENCES " + RECEIPTS_TABLE_NAME + "(" + RECEIPT_NUMBER + "));";

    /**
     * OtherCharges also follows that pattern, with the three charge amounts stored as REAL.
     */
    private static final String CREATE_TABLE_OTHERCHARGES = "CREATE TABLE IF NOT EXISTS " + OTHER_CHARGES + "(" + OTHER_CHARGES_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + OVERDUE_AMOUNT + " REAL, " + BOUNCE_CHARGES + " REAL, " + PENAL_CHARGES + " REAL," + RECEIPT_NUMBER + " TEXT," + "FOREIGN KEY(" + RECEIPT_NUMBER + ") REFERENCES " + RECEIPTS_TABLE_NAME + "(" + RECEIPT_NUMBER + "));";

    /**
     * PaymentBasic has no key column, so writing the same receipt's basic details twice leaves two
     * rows; isNEWMobile and isNewEmail are INTEGER.
     */
    private static final String CREATE_TABLE_PAYMENT_BASIC = "CREATE TABLE IF NOT EXISTS " + PAYMENT_BASIC + "(" + PAYMENT_BASIC_CUSTOMERNAME + " TEXT, " + PAYMENT_BASIC_PAN + " TEXT, " + PAYMENT_BASIC_EMAILID + " TEXT, " + PAYMENT_BASIC_MOBILENO + " TEXT, " + PAYMENT_BASIC_NEW_MOBILE + " INTEGER, " + PAYMENT_BASIC_NEW_EMAIL + " INTEGER, " + RECEIPT_NUMBER + " TEXT);";

    /**
     * ApplicationDetails borrows its column constants from other tables, giving the columns
     * AccountNumber, CustomerName, EmailID and MobileNumber, and it has no key.
     */
    private static final String CREATE_TABLE_APPLICATION_DETAILS = "CREATE TABLE IF NOT EXISTS " + APPLICATION_DETAILS + "(" + ACCOUNT_NUMBER + " TEXT, " + ACCOUNTDETAILS_CUSTOMERNAME + " TEXT, " + RECEIPT_EMAILID + " TEXT, " + ACCOUNTDETAILS_MOBILENO + " TEXT);";

    /**
     * MaxLimits and IssuedReceiptsPerDay have no key either, so one row per user, or per user and
     * date, holds only if the code writing them keeps it that way.
     */
    private static final String CREATE_TABLE_MAX_LIMITS = "CREATE TABLE IF NOT EXISTS " + MAX_LIMITS + "(" + LIMIT_USER_ID + " TEXT, " + MAX_RECEIPTS + " INTEGER, " + MAX_AMOUNT + " REAL);";

    private static final String CREATE_TABLE_RECEIPTS_PER_DAY = "CREATE TABLE IF NOT EXISTS " + RECEIPTS_PER_DAY + "(" + LIMIT_USER_ID + " TEXT, " + RECEIPTS_PER_DAY_DATE + " TEXT, " + TOTAL_RECEIPTS + " INTEGER, " + TOTAL_AMOUNT + " REAL);";

    private static final String CREATE_TABLE_LEAD_DATA = "CREATE TABLE IF NOT EXISTS " + LEAD_DATA + "(" + LEAD_ID + " TEXT, " + LABEL_ID + " TEXT, " + LABEL_VALUE + " TEXT);";

    /**
     * GcmDeviceRegistation has one TEXT id and one INTEGER status with no key, so repeated inserts
     * add rows instead of replacing the old one.
     */
    private static final String GCM_DEVICE_REGISTRATION_TABLE = "CREATE TABLE IF NOT EXISTS " + GCM_DEVICE_REGISTRATION_TABLE_NAME + "(" + GCM_DEVICE_ID + " TEXT, " + GCM_DEVICE_REGISTRATION_STATUS + " INTEGER);";
    
    private static final String CREATE_TABLE_FIELD_DATA = "CREATE TABLE IF NOT EXISTS "+ FIELD_DATA_TABLE + "(" + LEAD_ID + " TEXT, "+ FIELD_NAME + " TEXT, "+ FIELD_VALUE + " TEXT, "+ FIELD_GROUP_ID + " TEXT, "+ FIELD_HAS_COLLECTION_ID + " INTEGER, "+ IS_AUTO_GENERATED_LEAD + " INTEGER);";
    
    private static final String CREATE_TABLE_LEAD_DOCUMENTS = "CREATE TABLE IF NOT EXISTS " + LEAD_DOCS + "("+ LEAD_ID + " TEXT, "+ PROFILE_IDENTIFICATION_TYPE_NAME + " TEXT, "+ PROFILE_IDENTIFICATION_TYPE_ID + " TEXT, "+ PATH + " TEXT, "+ FILE_NAME + " TEXT);";
    
    /**
     * Opening is lazy: the constructor only records the file name and version, and the file is
     * created or upgraded on the first getReadableDatabase or getWritableDatabase call. The null
     * factory selects the default cursor factory.
     */
    public DataBaseHandler(Context context) {
	super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
	// The helper runs this method inside a transaction. If any statement throws, every table
	// created here is rolled back and the version stays unset, so the next open runs onCreate
	// again.
	Log.d(TAG, " Creating table(s) started ");
	sqLiteDatabase.execSQL(CREATE_TABLE_AGENT);

	// Tables that name UserInfo or ReceiptsAllocated in FOREIGN KEY clauses are created after
	// them. SQLite would also accept the other order, because it does not require the parent table
	// to exist when the child is created.
	sqLiteDatabase.execSQL(CREATE_TABLE_RECEIPTS_ALLOCATED);
	sqLiteDatabase.execSQL(CREATE_TABLE_ACCOUNTS_ALLOCATED);

	sqLiteDatabase.execSQL(CREATE_TABLE_ACCOUNTDETAILS);

	sqLiteDatabase.execSQL(CREATE_TABLE_RECEIPT_DETAILS);
	sqLiteDatabase.execSQL(CREATE_TABLE_PAYMENT_DENOMINATIONS);
	sqLiteDatabase.execSQL(CREATE_TABLE_PAYMENT_DOCS);
	sqLiteDatabase.execSQL(CREATE_TABLE_OTHERCHARGES);
	sqLiteDatabase.execSQL(CREATE_TABLE_PAYMENT_BASIC);
	sqLiteDatabase.execSQL(CREATE_TABLE_APPLICATION_DETAILS);
	sqLiteDatabase.execSQL(CREATE_TABLE_MAX_LIMITS);
	sqLiteDatabase.execSQL(CREATE_TABLE_RECEIPTS_PER_DAY);
	sqLiteDatabase.execSQL(CREATE_TABLE_LEAD_DATA);
	
	sqLiteDatabase.execSQL(GCM_DEVICE_REGISTRATION_TABLE);
	
	// New statements added to this list also run on upgrade. IF NOT EXISTS turns each one into a
	// no-op when its table is already there.
	sqLiteDatabase.execSQL(CREATE_TABLE_FIELD_DATA);
	sqLiteDatabase.execSQL(CREATE_TABLE_LEAD_DOCUMENTS);
	Log.d(TAG, " Creating table(s) ended ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
	// Create tables again
	Log.d(TAG, " Upgrading table(s) started ");
	// A version bump therefore only creates missing tables. A column added to an existing CREATE
	// string never reaches a database that already has that table, and oldVersion and newVersion
	// are not used.
	onCreate(sqLiteDatabase);
	Log.d(TAG, " Upgrading table(s) ended ");
    }
}
