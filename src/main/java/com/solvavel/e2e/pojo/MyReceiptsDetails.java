/*
 * Models one collection receipt: amounts, batch and collector details, customer account and name,
 * a donor address, the basic payment data, denomination and other-charge breakdowns, a list of
 * contract payment documents, status and receipt numbers. Instances are built either with the
 * all-fields constructor or with the empty constructor plus setters, and toString dumps every
 * field. It is Serializable with a fixed version id.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.List;

public class MyReceiptsDetails implements Serializable {
	/**
	 * The fixed serialization version means the stream version does not change when fields are
	 * edited. Changing this constant makes earlier serialized receipts fail to load with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * amount is a whole number while emiAmount is a String; the two are never compared or
	 * converted here.
	 */
	private int amount;
	/**
	 * batchId is an int while paymentBatch is a String; nothing here relates the two.
	 */
	private int batchId;
	private String collectorCode;
	private String collectorId;
	private String collectorName;
	/**
	 * The list reference is stored as given, by both the constructor and the setter. Changes the
	 * caller later makes to that list show through this object, and a null list stays null.
	 */
	private List<ContractPaymentDoc> contractPaymentDocs;
	private String customerAccountNo;
	private String customerName;
	/**
	 * The field and accessors are named donarAddress while the type is DonorAddress. The JavaBeans
	 * property name therefore comes from getDonarAddress/setDonarAddress.
	 */
	private DonorAddress donarAddress;
	private String emiAmount;
	private String id;
	private PaymentBasic paymentBasic;
	private String paymentBatch;
	/**
	 * The Info suffix in paymentDenominationDetailsInfo and paymentOtherChargesInfo carries
	 * through to the accessor names, so the bean properties keep it too.
	 */
	private PaymentDenominationDetails paymentDenominationDetailsInfo;
	private PaymentOtherCharges paymentOtherChargesInfo;
	private String paymentStatus;
	private String physicalReceiptNo;
	private String product;
	/**
	 * Receipt date is text; nothing here parses it or checks its format.
	 */
	private String receiptDate;
	private String receiptNo;
	private String receivedAtAgency;

	/**
	 * Takes all 21 fields in declaration order. Many adjacent parameters are Strings, for example
	 * collectorCode, collectorId and collectorName, and a swap among them still compiles, so
	 * callers must keep the order exactly.
	 */
	public MyReceiptsDetails(int amount, int batchId, String collectorCode, String collectorId, String collectorName,
			List<ContractPaymentDoc> contractPaymentDocs, String customerAccountNo, String customerName,
			DonorAddress donarAddress, String emiAmount, String id, PaymentBasic paymentBasic, String paymentBatch,
			PaymentDenominationDetails paymentDenominationDetailsInfo, PaymentOtherCharges paymentOtherChargesInfo,
			String paymentStatus, String physicalReceiptNo, String product, String receiptDate, String receiptNo,
			String receivedAtAgency) {
		super();
		this.amount = amount;
		this.batchId = batchId;
		this.collectorCode = collectorCode;
		this.collectorId = collectorId;
		this.collectorName = collectorName;
		this.contractPaymentDocs = contractPaymentDocs;
		this.customerAccountNo = customerAccountNo;
		this.customerName = customerName;
		this.donarAddress = donarAddress;
		this.emiAmount = emiAmount;
		this.id = id;
		this.paymentBasic = paymentBasic;
		this.paymentBatch = paymentBatch;
		this.paymentDenominationDetailsInfo = paymentDenominationDetailsInfo;
		this.paymentOtherChargesInfo = paymentOtherChargesInfo;
		this.paymentStatus = paymentStatus;
		this.physicalReceiptNo = physicalReceiptNo;
		this.product = product;
		this.receiptDate = receiptDate;
		this.receiptNo = receiptNo;
		this.receivedAtAgency = receivedAtAgency;
	}

	/**
	 * Leaves every reference field null and amount and batchId at 0, so the object is complete
	 * only once the needed setters have run.
	 */
	public MyReceiptsDetails() {
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getBatchId() {
		return batchId;
	}

	public void setBatchId(int batchId) {
		this.batchId = batchId;
	}

	public String getCollectorCode() {
		return collectorCode;
	}

	public void setCollectorCode(String collectorCode) {
		this.collectorCode = collectorCode;
	}

	public String getCollectorId() {
		return collectorId;
	}

	public void setCollectorId(String collectorId) {
		this.collectorId = collectorId;
	}

	public String getCollectorName() {
		return collectorName;
	}

	public void setCollectorName(String collectorName) {
		this.collectorName = collectorName;
	}

	public List<ContractPaymentDoc> getContractPaymentDocs() {
		return contractPaymentDocs;
	}

	public void setContractPaymentDocs(List<ContractPaymentDoc> contractPaymentDocs) {
		this.contractPaymentDocs = contractPaymentDocs;
	}

	public String getCustomerAccountNo() {
		return customerAccountNo;
	}

	public void setCustomerAccountNo(String customerAccountNo) {
		this.customerAccountNo = customerAccountNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public DonorAddress getDonarAddress() {
		return donarAddress;
	}

	public void setDonarAddress(DonorAddress donarAddress) {
		this.donarAddress = donarAddress;
	}

	public String getEmiAmount() {
		return emiAmount;
	}

	public void setEmiAmount(String emiAmount) {
		this.emiAmount = emiAmount;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public PaymentBasic getPaymentBasic() {
		return paymentBasic;
	}

	public void setPaymentBasic(PaymentBasic paymentBasic) {
		this.paymentBasic = paymentBasic;
	}

	public String getPaymentBatch() {
		return paymentBatch;
	}

	public void setPaymentBatch(String paymentBatch) {
		this.paymentBatch = paymentBatch;
	}

	public PaymentDenominationDetails getPaymentDenominationDetailsInfo() {
		return paymentDenominationDetailsInfo;
	}

	public void setPaymentDenominationDetailsInfo(PaymentDenominationDetails paymentDenominationDetailsInfo) {
		this.paymentDenominationDetailsInfo = paymentDenominationDetailsInfo;
	}

	public PaymentOtherCharges getPaymentOtherChargesInfo() {
		return paymentOtherChargesInfo;
	}

	public void setPaymentOtherChargesInfo(PaymentOtherCharges paymentOtherChargesInfo) {
		this.paymentOtherChargesInfo = paymentOtherChargesInfo;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public String getPhysicalReceiptNo() {
		return physicalReceiptNo;
	}

	public void setPhysicalReceiptNo(String physicalReceiptNo) {
		this.physicalReceiptNo = physicalReceiptNo;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getReceiptDate() {
		return receiptDate;
	}

	public void setReceiptDate(String receiptDate) {
		this.receiptDate = receiptDate;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public String getReceivedAtAgency() {
		return receivedAtAgency;
	}

	public void setReceivedAtAgency(String receivedAtAgency) {
		this.receivedAtAgency = receivedAtAgency;
	}

	@Override
	public String toString() {
		// Prints every field. Nested objects and the list are turned to text through string
		// concatenation, so unset references appear as null and the rest use their own toString.
		return "MyReceiptsDetails [amount=" + amount + ", batchId=" + batchId + ", collectorCode=" + collectorCode
				+ ", collectorId=" + collectorId + ", collectorName=" + collectorName + ", contractPaymentDocs="
				+ contractPaymentDocs + ", customerAccountNo=" + customerAccountNo + ", customerName=" + customerName
				+ ", donarAddress=" + donarAddress + ", emiAmount=" + emiAmount + ", id=" + id + ", paymentBasic="
				+ paymentBasic + ", paymentBatch=" + paymentBatch + ", paymentDenominationDetailsInfo="
				+ paymentDenominationDetailsInfo + ", paymentOtherChargesInfo=" + paymentOtherChargesInfo
				+ ", paymentStatus=" + paymentStatus + ", physicalReceiptNo=" + physicalReceiptNo + ", product="
				+ product + ", receiptDate=" + receiptDate + ", receiptNo=" + receiptNo + ", receivedAtAgency="
				+ receivedAtAgency + "]";
	}

	/**
	 * Static accessor that returns the serialization constant, 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
