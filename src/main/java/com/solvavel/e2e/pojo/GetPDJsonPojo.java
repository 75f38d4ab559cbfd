/*
 * Holds one nested record as plain mutable objects. The outer GetPDJsonPojo carries two String
 * ids, two single sub-records and five arrays of sub-records. Each of the seven sub-record types
 * is a non-static inner class made only of String fields, with one getter and one setter per
 * field. Values go in through setters and come out through getters with no parsing, validation or
 * copying, so any field may be null, and numbers, ages and dates stay as text. The outer class and
 * five of the inner types override toString to build a bracketed label list, while the other two
 * inner types keep Object's default text.
 */
package com.solvavel.e2e.pojo;

/**
 * No constructor is declared, so the default no-argument constructor leaves all nine fields null
 * until their setters run. Fields can be set in any order, and nothing here requires any of them
 * to be set.
 */
public class GetPDJsonPojo {
    /**
     * Array fields like this one are stored by reference. The setter keeps the caller's array and
     * the getter returns that same array, so changing an element through either side changes what
     * this object holds. A null array and an empty array are both accepted and stay distinct.
     */
    private getLeadPDDependentDetails[] getLeadPDDependentDetails;

    /**
     * Holds zero or more asset records. The element type is the inner class
     * getLeadPDCustomerAssests, whose simple name is the same as this field's name.
     */
    private getLeadPDCustomerAssests[] getLeadPDCustomerAssests;

    /**
     * Plain text id, stored as given. Nothing here links it to the PersonalDiscussionId values
     * kept inside the sub-records.
     */
    private String leadId;

    /**
     * The type and the field share the name getLeadPDSelfEmployed. Java keeps type names and
     * variable names in separate namespaces, so the first token resolves to the inner class. This
     * is a single object, not an array, so at most one such record is held.
     */
    private getLeadPDSelfEmployed getLeadPDSelfEmployed;

    /**
     * Here the element type GetLeadPDReferenceChecks starts upper-case while the field starts
     * lower-case, so the two names differ only in their first letter.
     */
    private GetLeadPDReferenceChecks[] getLeadPDReferenceChecks;

    /**
     * Single record, like getLeadPDSelfEmployed. Either, both or neither may be set, since no code
     * here checks which one is present.
     */
    private GetLeadPDSalariedEmployee getLeadPDSalariedEmployee;

    /**
     * Separate from the PersonalDiscussionId kept in each sub-record. Setting this value does not
     * update theirs, and setting theirs does not update this one.
     */
    private String personalDiscussionId;

    /**
     * Holds zero or more co-applicant background records. Its element type has no toString
     * override.
     */
    private GetLeadPDPDCoApplicantBackground[] getLeadPDPDCoApplicantBackground;

    /**
     * Holds zero or more child records. Its element type also has no toString override.
     */
    private GetLeadPDChildernDetils[] getLeadPDChildernDetils;

    /**
     * Accessor names put get or set in front of a field name that already begins with get. Under
     * the JavaBeans naming rule, getGetLeadPDDependentDetails yields the property name
     * getLeadPDDependentDetails: the prefix is stripped to GetLeadPDDependentDetails, then the
     * first letter is lower-cased because the second letter is lower-case.
     */
    public getLeadPDDependentDetails[] getGetLeadPDDependentDetails() {
        return getLeadPDDependentDetails;
    }

    /**
     * Stores the given array as is, with no copy. Passing null clears the field.
     */
    public void setGetLeadPDDependentDetails(getLeadPDDependentDetails[] getLeadPDDependentDetails) {
        this.getLeadPDDependentDetails = getLeadPDDependentDetails;
    }

    public getLeadPDCustomerAssests[] getGetLeadPDCustomerAssests() {
        return getLeadPDCustomerAssests;
    }

    public void setGetLeadPDCustomerAssests(getLeadPDCustomerAssests[] getLeadPDCustomerAssests) {
        this.getLeadPDCustomerAssests = getLeadPDCustomerAssests;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public getLeadPDSelfEmployed getGetLeadPDSelfEmployed() {
        return getLeadPDSelfEmployed;
    }

    public void setGetLeadPDSelfEmployed(getLeadPDSelfEmployed getLeadPDSelfEmployed) {
        this.getLeadPDSelfEmployed = getLeadPDSelfEmployed;
    }

    public GetLeadPDReferenceChecks[] getGetLeadPDReferenceChecks() {
        return getLeadPDReferenceChecks;
    }

    public void setGetLeadPDReferenceChecks(GetLeadPDReferenceChecks[] getLeadPDReferenceChecks) {
        this.getLeadPDReferenceChecks = getLeadPDReferenceChecks;
    }

    public GetLeadPDSalariedEmployee getGetLeadPDSalariedEmployee() {
        return getLeadPDSalariedEmployee;
    }

    public void setGetLeadPDSalariedEmployee(GetLeadPDSalariedEmployee getLeadPDSalariedEmployee) {
        this.getLeadPDSalariedEmployee = getLeadPDSalariedEmployee;
    }

    public String getPersonalDiscussionId() {
        return personalDiscussionId;
    }

    public void setPersonalDiscussionId(String personalDiscussionId) {
        this.personalDiscussionId = personalDiscussionId;
    }

    public GetLeadPDPDCoApplicantBackground[] getGetLeadPDPDCoApplicantBackground() {
        return getLeadPDPDCoApplicantBackground;
    }

    public void setGetLeadPDPDCoApplicantBackground(GetLeadPDPDCoApplicantBackground[] getLeadPDPDCoApplicantBackground) {
        this.getLeadPDPDCoApplicantBackground = getLeadPDPDCoApplicantBackground;
    }

    public GetLeadPDChildernDetils[] getGetLeadPDChildernDetils() {
        return getLeadPDChildernDetils;
    }

    public void setGetLeadPDChildernDetils(GetLeadPDChildernDetils[] getLeadPDChildernDetils) {
        this.getLeadPDChildernDetils = getLeadPDChildernDetils;
    }

    /**
     * Builds one line by string concatenation, so null fields appear as the text null. The five
     * array fields print Object's default text for arrays (a type code and a hash), not their
     * elements. The two single records print through their own toString overrides. For example,
     * with only leadId set to L1, the result begins ClassPojo [getLeadPDDependentDetails = null,
     * getLeadPDCustomerAssests = null, leadId = L1 and ends GetLeadPDChildernDetils = null].
     */
    @Override
    public String toString() {
        return "ClassPojo [getLeadPDDependentDetails = " + getLeadPDDependentDetails + ", getLeadPDCustomerAssests = "
                + getLeadPDCustomerAssests + ", leadId = " + leadId + ", getLeadPDSelfEmployed = " + getLeadPDSelfEmployed
                + ", GetLeadPDReferenceChecks = " + getLeadPDReferenceChecks + ", GetLeadPDSalariedEmployee = "
                + getLeadPDSalariedEmployee + ", PersonalDiscussionId = " + personalDiscussionId
                + ", GetLeadPDPDCoApplicantBackground = " + getLeadPDPDCoApplicantBackground
                + ", GetLeadPDChildernDetils = " + getLeadPDChildernDetils + "]";
    }

    /**
     * Child record of six String fields, with no toString override, so printing one gives Object's
     * default class-and-hash text. As a non-static inner class it must be created from an outer
     * instance, as in pojo.new GetLeadPDChildernDetils(), and each instance keeps a hidden
     * reference to that GetPDJsonPojo.
     */
    public class GetLeadPDChildernDetils {
        private String name;

        /**
         * Id of this child entry, kept as text. No uniqueness check is made across the array that
         * holds these entries.
         */
        private String pdChildernDetialId;

        /**
         * Age is free text. No range or number check is made, so an empty string or a non-numeric
         * value is stored exactly as given.
         */
        private String age;

        private String occupationPlace;

        private String occupation;

        private String personalDiscussionId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The accessors use an upper-case PD while the field starts with a lower-case pd. Under
         * the JavaBeans rule the property name stays PDChildernDetialId, because its first two
         * letters are upper-case.
         */
        public String getPDChildernDetialId() {
            return pdChildernDetialId;
        }

        public void setPDChildernDetialId(String pdChildernDetialId) {
            this.pdChildernDetialId = pdChildernDetialId;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getOccupationPlace() {
            return occupationPlace;
        }

        public void setOccupationPlace(String occupationPlace) {
            this.occupationPlace = occupationPlace;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getPersonalDiscussionId() {
            return personalDiscussionId;
        }

        /**
         * The parameter name differs from the field only in its first letter. The assignment goes
         * to the lower-case field through this.
         */
        public void setPersonalDiscussionId(String PersonalDiscussionId) {
            this.personalDiscussionId = PersonalDiscussionId;
        }
    }


    /**
     * Salaried-employment record of sixteen String fields, covering job stability, experience,
     * salary amounts and employer details. Amounts and the joining date are text, so a value such
     * as 25000.50 comes back exactly as set, with no rounding or format check.
     */
    public class GetLeadPDSalariedEmployee {
        /**
         * Field names here mix upper- and lower-case first letters, but accessor names do not
         * depend on that. For example, getCurrentJobStability gives JavaBeans tools the property
         * name currentJobStability, whatever the field's own case.
         */
        private String CurrentJobStability;

        private String compnayName;

        private String constitution;

        private String TotalWorkingExperience;

        /**
         * GrossSalary and NetSalary are separate strings. Nothing compares them, so either may
         * hold any text, including null.
         */
        private String GrossSalary;

        private String officeAddress;

        private String Remarks;

        private String EmployeeStrength;

        private String PDSalariedEmployeeId;

        private String NetSalary;

        private String EmployerName;

        private String DateOfJoining;

        private String SalaryMode;

        /**
         * This record's own copy of the discussion id. Nothing ties it to the outer object's
         * personalDiscussionId.
         */
        private String PersonalDiscussionId;

        private String EmployerContactNo;

        private String designation;

        public String getCurrentJobStability() {
            return CurrentJobStability;
        }

        public void setCurrentJobStability(String CurrentJobStability) {
            this.CurrentJobStability = CurrentJobStability;
        }

        public String getCompnayName() {
            return compnayName;
        }

        public void setCompnayName(String compnayName) {
            this.compnayName = compnayName;
        }

        public String getConstitution() {
            return constitution;
        }

        public void setConstitution(String constitution) {
            this.constitution = constitution;
        }

        public String getTotalWorkingExperience() {
            return TotalWorkingExperience;
        }

        public void setTotalWorkingExperience(String TotalWorkingExperience) {
            this.TotalWorkingExperience = TotalWorkingExperience;
        }

        public String getGrossSalary() {
            return GrossSalary;
        }

        public void setGrossSalary(String GrossSalary) {
            this.GrossSalary = GrossSalary;
        }

        public String getOfficeAddress() {
            return officeAddress;
        }

        public void setOfficeAddress(String officeAddress) {
            this.officeAddress = officeAddress;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public String getEmployeeStrength() {
            return EmployeeStrength;
        }

        public void setEmployeeStrength(String EmployeeStrength) {
            this.EmployeeStrength = EmployeeStrength;
        }

        public String getPDSalariedEmployeeId() {
            return PDSalariedEmployeeId;
        }

        public void setPDSalariedEmployeeId(String PDSalariedEmployeeId) {
            this.PDSalariedEmployeeId = PDSalariedEmployeeId;
        }

        public String getNetSalary() {
            return NetSalary;
        }

        public void setNetSalary(String NetSalary) {
            this.NetSalary = NetSalary;
        }

        public String getEmployerName() {
            return EmployerName;
        }

        public void setEmployerName(String EmployerName) {
            this.EmployerName = EmployerName;
        }

        public String getDateOfJoining() {
            return DateOfJoining;
        }

        public void setDateOfJoining(String DateOfJoining) {
            this.DateOfJoining = DateOfJoining;
        }

        public String getSalaryMode() {
            return SalaryMode;
        }

        public void setSalaryMode(String SalaryMode) {
            this.SalaryMode = SalaryMode;
        }

        public String getPersonalDiscussionId() {
            return PersonalDiscussionId;
        }

        public void setPersonalDiscussionId(String PersonalDiscussionId) {
            this.PersonalDiscussionId = PersonalDiscussionId;
        }

        public String getEmployerContactNo() {
            return EmployerContactNo;
        }

        public void setEmployerContactNo(String EmployerContactNo) {
            this.EmployerContactNo = EmployerContactNo;
        }

        public String getDesignation() {
            return designation;
        }

        public void setDesignation(String designation) {
            this.designation = designation;
        }


        /**
         * Lists all sixteen fields in declaration order as Label = value pairs separated by a
         * comma and a space. Labels are fixed text, for example compnayName is printed under
         * CompnayName. With only designation set to Clerk, the output ends Designation = Clerk]
         * and every other value reads null.
         */
        @Override
        public String toString() {
            return "ClassPojo [CurrentJobStability = " + CurrentJobStability + ", CompnayName = " + compnayName
                    + ", Constitution = " + constitution + ", TotalWorkingExperience = " + TotalWorkingExperience
                    + ", GrossSalary = " + GrossSalary + ", OfficeAddress = " + officeAddress + ", Remarks = " + Remarks
                    + ", EmployeeStrength = " + EmployeeStrength + ", PDSalariedEmployeeId = " + PDSalariedEmployeeId
                    + ", NetSalary = " + NetSalary + ", EmployerName = " + EmployerName + ", DateOfJoining = "
                    + DateOfJoining + ", SalaryMode = " + SalaryMode + ", PersonalDiscussionId = "
                    + PersonalDiscussionId + ", EmployerContactNo = " + EmployerContactNo + ", Designation = "
                    + designation + "]";
        }
    }

    /**
     * Self-employed business record of nineteen String fields. Its class name starts lower-case
     * and matches the name of the outer field that holds it. Like the other inner types, it needs
     * an enclosing GetPDJsonPojo to be created.
     */
    public class getLeadPDSelfEmployed {
        private String BusinessStabilityProof;

        /**
         * Day counts are text, so 30 and thirty are both stored unchanged. Nothing relates
         * CreditAllowedDays to CreditAvailedDays.
         */
        private String CreditAllowedDays;

        private String CreditAvailedDays;

        /**
         * A field named constitution also exists in GetLeadPDSalariedEmployee. The two are
         * independent fields on different objects and are never synchronised.
         */
        private String constitution;

        private String RawMaterials;

        private String PreviousBusiness;

        private String businessType;

        private String Remarks;

        private String businessName;

        private String BusinessProofDate;

        private String TotalBusinessYear;

        private String InHandStockAmount;

        private String PDSelfEmployedId;

        private String ShopOwnerShip;

        /**
         * BusinessOtherAddress is independent of BusinessAddress. Setting one never fills in the
         * other.
         */
        private String BusinessOtherAddress;

        private String PersonalDiscussionId;

        private String productName;

        private String StockValueJustification;

        private String BusinessAddress;

        public String getBusinessStabilityProof() {
            return BusinessStabilityProof;
        }

        public void setBusinessStabilityProof(String BusinessStabilityProof) {
            this.BusinessStabilityProof = BusinessStabilityProof;
        }

        public String getCreditAllowedDays() {
            return CreditAllowedDays;
        }

        public void setCreditAllowedDays(String CreditAllowedDays) {
            this.CreditAllowedDays = CreditAllowedDays;
        }

        public String getCreditAvailedDays() {
            return CreditAvailedDays;
        }

        public void setCreditAvailedDays(String CreditAvailedDays) {
            this.CreditAvailedDays = CreditAvailedDays;
        }

        public String getConstitution() {
            return constitution;
        }

        public void setConstitution(String constitution) {
            this.constitution = constitution;
        }

        public String getRawMaterials() {
            return RawMaterials;
        }

        /**
         * The parameter is lower-case rawMaterials while the field is RawMaterials. The explicit
         * this.RawMaterials names the field as the target.
         */
        public void setRawMaterials(String rawMaterials) {
            this.RawMaterials = rawMaterials;
        }

        public String getPreviousBusiness() {
            return PreviousBusiness;
        }

        public void setPreviousBusiness(String PreviousBusiness) {
            this.PreviousBusiness = PreviousBusiness;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getBusinessProofDate() {
            return BusinessProofDate;
        }

        public void setBusinessProofDate(String BusinessProofDate) {
            this.BusinessProofDate = BusinessProofDate;
        }

        public String getTotalBusinessYear() {
            return TotalBusinessYear;
        }

        public void setTotalBusinessYear(String TotalBusinessYear) {
            this.TotalBusinessYear = TotalBusinessYear;
        }

        public String getInHandStockAmount() {
            return InHandStockAmount;
        }

        public void setInHandStockAmount(String InHandStockAmount) {
            this.InHandStockAmount = InHandStockAmount;
        }

        public String getPDSelfEmployedId() {
            return PDSelfEmployedId;
        }

        public void setPDSelfEmployedId(String PDSelfEmployedId) {
            this.PDSelfEmployedId = PDSelfEmployedId;
        }

        public String getShopOwnerShip() {
            return ShopOwnerShip;
        }

        public void setShopOwnerShip(String ShopOwnerShip) {
            this.ShopOwnerShip = ShopOwnerShip;
        }

        public String getBusinessOtherAddress() {
            return BusinessOtherAddress;
        }

        public void setBusinessOtherAddress(String BusinessOtherAddress) {
            this.BusinessOtherAddress = BusinessOtherAddress;
        }

        public String getPersonalDiscussionId() {
            return PersonalDiscussionId;
        }

        public void setPersonalDiscussionId(String PersonalDiscussionId) {
            this.PersonalDiscussionId = PersonalDiscussionId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getStockValueJustification() {
            return StockValueJustification;
        }

        public void setStockValueJustification(String StockValueJustification) {
            this.StockValueJustification = StockValueJustification;
        }

        public String getBusinessAddress() {
            return BusinessAddress;
        }

        public void setBusinessAddress(String BusinessAddress) {
            this.BusinessAddress = BusinessAddress;
        }

        /**
         * Prints all nineteen fields in declaration order, each as Label = value. A fresh instance
         * yields ClassPojo [BusinessStabilityProof = null, through to BusinessAddress = null].
         */
        @Override
        public String toString() {
            return "ClassPojo [BusinessStabilityProof = " + BusinessStabilityProof + ", CreditAllowedDays = "
                    + CreditAllowedDays + ", CreditAvailedDays = " + CreditAvailedDays + ", Constitution = "
                    + constitution + ", RawMaterials = " + RawMaterials + ", PreviousBusiness = " + PreviousBusiness
                    + ", BusinessType = " + businessType + ", Remarks = " + Remarks + ", BusinessName = " + businessName
                    + ", BusinessProofDate = " + BusinessProofDate + ", TotalBusinessYear = " + TotalBusinessYear
                    + ", InHandStockAmount = " + InHandStockAmount + ", PDSelfEmployedId = " + PDSelfEmployedId
                    + ", ShopOwnerShip = " + ShopOwnerShip + ", BusinessOtherAddress = " + BusinessOtherAddress
                    + ", PersonalDiscussionId = " + PersonalDiscussionId + ", ProductName = " + productName
                    + ", StockValueJustification = " + StockValueJustification + ", BusinessAddress = "
                    + BusinessAddress + "]";
        }
    }



    /**
     * Co-applicant background record of nine String fields, with no toString override. Printing
     * one, or the outer array holding it, shows only Object's default text.
     */
    public class GetLeadPDPDCoApplicantBackground {
        private String nativeCity;

        private String education;

        /**
         * Residence stability and city stability (yearStabilityInCity) are two separate text
         * values. Nothing checks that one is consistent with the other.
         */
        private String yearResidenceStability;

        private String personalDiscussionId;

        private String yearStabilityInCity;

        private String currentResidenceType;

        private String firstName;

        private String lastName;

        private String pdCoApplicantBackgroundId;

        public String getNativeCity() {
            return nativeCity;
        }

        public void setNativeCity(String nativeCity) {
            this.nativeCity = nativeCity;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getYearResidenceStability() {
            return yearResidenceStability;
        }

        public void setYearResidenceStability(String yearResidenceStability) {
            this.yearResidenceStability = yearResidenceStability;
        }

        public String getPersonalDiscussionId() {
            return personalDiscussionId;
        }

        /**
         * The parameter PersonalDiscussionId is stored into the lower-case field
         * personalDiscussionId.
         */
        public void setPersonalDiscussionId(String PersonalDiscussionId) {
            this.personalDiscussionId = PersonalDiscussionId;
        }

        public String getYearStabilityInCity() {
            return yearStabilityInCity;
        }

        public void setYearStabilityInCity(String yearStabilityInCity) {
            this.yearStabilityInCity = yearStabilityInCity;
        }

        public String getCurrentResidenceType() {
            return currentResidenceType;
        }

        public void setCurrentResidenceType(String currentResidenceType) {
            this.currentResidenceType = currentResidenceType;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        /**
         * The parameter LastName is stored into the lower-case field lastName. The getter returns
         * that same field.
         */
        public void setLastName(String LastName) {
            this.lastName = LastName;
        }

        /**
         * Upper-case PD accessors wrap the lower-case field pdCoApplicantBackgroundId, so the
         * JavaBeans property name is PDCoApplicantBackgroundId.
         */
        public String getPDCoApplicantBackgroundId() {
            return pdCoApplicantBackgroundId;
        }

        public void setPDCoApplicantBackgroundId(String PDCoApplicantBackgroundId) {
            this.pdCoApplicantBackgroundId = PDCoApplicantBackgroundId;
        }
    }

    /**
     * Asset record of seven String fields, holding the amount, owner, proof, type and purchase
     * year of one asset.
     */
    public class getLeadPDCustomerAssests {
        /**
         * The amount is kept as text, so a value like 150000.00 keeps its exact form and is never
         * parsed or rounded.
         */
        private String InvestmentAmount;

        private String PDCustomerAssestsId;

        private String AssetOwnerName;

        private String PersonalDiscussionId;

        private String Proof;

        private String AssestsType;

        /**
         * The purchase year is text, so neither its length nor its range is enforced.
         */
        private String PurchaseYear;

        public String getInvestmentAmount() {
            return InvestmentAmount;
        }

        public void setInvestmentAmount(String InvestmentAmount) {
            this.InvestmentAmount = InvestmentAmount;
        }

        public String getPDCustomerAssestsId() {
            return PDCustomerAssestsId;
        }

        public void setPDCustomerAssestsId(String PDCustomerAssestsId) {
            this.PDCustomerAssestsId = PDCustomerAssestsId;
        }

        public String getAssetOwnerName() {
            return AssetOwnerName;
        }

        public void setAssetOwnerName(String AssetOwnerName) {
            this.AssetOwnerName = AssetOwnerName;
        }

        public String getPersonalDiscussionId() {
            return PersonalDiscussionId;
        }

        public void setPersonalDiscussionId(String PersonalDiscussionId) {
            this.PersonalDiscussionId = PersonalDiscussionId;
        }

        public String getProof() {
            return Proof;
        }

        public void setProof(String Proof) {
            this.Proof = Proof;
        }

        public String getAssestsType() {
            return AssestsType;
        }

        public void setAssestsType(String AssestsType) {
            this.AssestsType = AssestsType;
        }

        public String getPurchaseYear() {
            return PurchaseYear;
        }

        public void setPurchaseYear(String PurchaseYear) {
            this.PurchaseYear = PurchaseYear;
        }

        /**
         * Seven fields in declaration order. A new instance prints ClassPojo [InvestmentAmount =
         * null, PDCustomerAssestsId = null, and so on, ending PurchaseYear = null].
         */
        @Override
        public String toString() {
            return "ClassPojo [InvestmentAmount = " + InvestmentAmount + ", PDCustomerAssestsId = "
                    + PDCustomerAssestsId + ", AssetOwnerName = " + AssetOwnerName + ", PersonalDiscussionId = "
                    + PersonalDiscussionId + ", Proof = " + Proof + ", AssestsType = " + AssestsType
                    + ", PurchaseYear = " + PurchaseYear + "]";
        }
    }

    /**
     * Reference-check record of six String fields, with its own toString.
     */
    public class GetLeadPDReferenceChecks {
        private String PersonalDiscussionId;

        private String FirstName;

        private String Feedback;

        private String PDReferenceCheckId;

        private String LastName;

        /**
         * The mobile number is kept as text, so leading zeros and a plus sign are preserved as
         * given.
         */
        private String MobileNo;

        public String getPersonalDiscussionId() {
            return PersonalDiscussionId;
        }

        public void setPersonalDiscussionId(String PersonalDiscussionId) {
            this.PersonalDiscussionId = PersonalDiscussionId;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
        }

        public String getFeedback() {
            return Feedback;
        }

        public void setFeedback(String Feedback) {
            this.Feedback = Feedback;
        }

        public String getPDReferenceCheckId() {
            return PDReferenceCheckId;
        }

        public void setPDReferenceCheckId(String PDReferenceCheckId) {
            this.PDReferenceCheckId = PDReferenceCheckId;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String LastName) {
            this.LastName = LastName;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String MobileNo) {
            this.MobileNo = MobileNo;
        }

        /**
         * Prints the six fields in declaration order. With FirstName set to Ann and everything
         * else null, it begins ClassPojo [PersonalDiscussionId = null, FirstName = Ann.
         */
        @Override
        public String toString() {
            return "ClassPojo [PersonalDiscussionId = " + PersonalDiscussionId + ", FirstName = " + FirstName
                    + ", Feedback = " + Feedback + ", PDReferenceCheckId = " + PDReferenceCheckId + ", LastName = "
                    + LastName + ", MobileNo = " + MobileNo + "]";
        }
    }

    /**
     * Dependent record of seven String fields. Like every inner type here, it needs an enclosing
     * GetPDJsonPojo to be created, for example pojo.new getLeadPDDependentDetails().
     */
    public class getLeadPDDependentDetails {
        private String RelationShip;

        /**
         * This Age field is upper-case, unlike the lower-case age in GetLeadPDChildernDetils. Both
         * are plain text with no numeric check.
         */
        private String Age;

        private String Occupation;

        private String PersonalDiscussionId;

        private String FirstName;

        private String LastName;

        private String PDDependentDetailId;

        public String getRelationShip() {
            return RelationShip;
        }

        public void setRelationShip(String RelationShip) {
            this.RelationShip = RelationShip;
        }

        public String getAge() {
            return Age;
        }

        public void setAge(String Age) {
            this.Age = Age;
        }

        public String getOccupation() {
            return Occupation;
        }

        public void setOccupation(String Occupation) {
            this.Occupation = Occupation;
        }

        public String getPersonalDiscussionId() {
            return PersonalDiscussionId;
        }

        public void setPersonalDiscussionId(String PersonalDiscussionId) {
            this.PersonalDiscussionId = PersonalDiscussionId;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String LastName) {
            this.LastName = LastName;
        }

        public String getPDDependentDetailId() {
            return PDDependentDetailId;
        }

        public void setPDDependentDetailId(String PDDependentDetailId) {
            this.PDDependentDetailId = PDDependentDetailId;
        }

        /**
         * Prints the seven fields in declaration order. With RelationShip set to Son and Age set
         * to 12, it starts ClassPojo [RelationShip = Son, Age = 12 and shows null for the rest.
         */
        @Override
        public String toString() {
            return "ClassPojo [RelationShip = " + RelationShip + ", Age = " + Age + ", Occupation = " + Occupation
                    + ", PersonalDiscussionId = " + PersonalDiscussionId + ", FirstName = " + FirstName
                    + ", LastName = " + LastName + ", PDDependentDetailId = " + PDDependentDetailId + "]";
        }
    }

}
