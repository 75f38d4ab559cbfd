/*
 * Assembles a lead's full detail record. It holds a LeadId string, single salaried and
 * self-employed sections, and lists of dependents, assets, co-applicant backgrounds, reference
 * checks and children. Each section is another plain holder class, so the object forms one tree
 * that toString flattens into nested text. Getters return the stored objects themselves and
 * setters keep the references they are given, so changes made through either side show up in this
 * record.
 */
package com.solvavel.e2e.pojo;

import java.util.ArrayList;

/**
 * Every field has the same name as its own type. Inside this class, a bare name in an expression
 * such as AddLeadPDSalariedEmployee resolves to the field, because Java prefers a variable over a
 * type of the same name.
 */
public class AddLeadPDJsonPojo {

	   /**
	    * Null until set, since no empty list is created, so readers must check for null before
	    * iterating.
	    */
	   private ArrayList<AddLeadPDDependentDetails> AddLeadPDDependentDetails;

	    /**
	     * One salaried section per lead, unlike the list-valued sections.
	     */
	    private AddLeadPDSalariedEmployee AddLeadPDSalariedEmployee;

	    /**
	     * The only plain value in the record; it ties all the sections to one lead.
	     */
	    private String LeadId;

	    private ArrayList<AddLeadPDCustomerAssests> AddLeadPDCustomerAssests;

	    private ArrayList<AddLeadPDPDCoApplicantBackground> AddLeadPDPDCoApplicantBackground;

	    /**
	     * The self-employed section sits beside the salaried one, and nothing here stops both from
	     * being set on the same record.
	     */
	    private AddLeadPDSelfEmployed AddLeadPDSelfEmployed;

	    /**
	     * Reference checks, like the other list sections, keep insertion order because they are
	     * ArrayLists.
	     */
	    private ArrayList<AddLeadPDReferenceChecks> AddLeadPDReferenceChecks;

	    private ArrayList<AddLeadPDChildernDetils> AddLeadPDChildernDetils;

	    public ArrayList<AddLeadPDDependentDetails> getAddLeadPDDependentDetails ()
	    {
	        return AddLeadPDDependentDetails;
	    }

	    /**
	     * Stores the caller's list itself, so adding to that list later also changes this record.
	     */
	    public void setAddLeadPDDependentDetails ( ArrayList<AddLeadPDDependentDetails> AddLeadPDDependentDetails)
	    {
	        this.AddLeadPDDependentDetails = AddLeadPDDependentDetails;
	    }

	    /**
	     * Returns the stored section, so setters called on the result change this record directly.
	     */
	    public AddLeadPDSalariedEmployee getAddLeadPDSalariedEmployee ()
	    {
	        return AddLeadPDSalariedEmployee;
	    }

	    public void setAddLeadPDSalariedEmployee ( AddLeadPDSalariedEmployee AddLeadPDSalariedEmployee)
	    {
	        this.AddLeadPDSalariedEmployee = AddLeadPDSalariedEmployee;
	    }

	    /**
	     * Returns null until setLeadId is called.
	     */
	    public String getLeadId ()
	    {
	        return LeadId;
	    }

	    public void setLeadId ( String LeadId)
	    {
	        this.LeadId = LeadId;
	    }

	    public ArrayList<AddLeadPDCustomerAssests> getAddLeadPDCustomerAssests ()
	    {
	        return AddLeadPDCustomerAssests;
	    }

	    public void setAddLeadPDCustomerAssests ( ArrayList<AddLeadPDCustomerAssests> AddLeadPDCustomerAssests)
	    {
	        this.AddLeadPDCustomerAssests = AddLeadPDCustomerAssests;
	    }

	    public ArrayList<AddLeadPDPDCoApplicantBackground> getAddLeadPDPDCoApplicantBackground ()
	    {
	        return AddLeadPDPDCoApplicantBackground;
	    }

	    public void setAddLeadPDPDCoApplicantBackground ( ArrayList<AddLeadPDPDCoApplicantBackground> AddLeadPDPDCoApplicantBackground)
	    {
	        this.AddLeadPDPDCoApplicantBackground = AddLeadPDPDCoApplicantBackground;
	    }

	    public AddLeadPDSelfEmployed getAddLeadPDSelfEmployed ()
	    {
	        return AddLeadPDSelfEmployed;
	    }

	    public void setAddLeadPDSelfEmployed ( AddLeadPDSelfEmployed AddLeadPDSelfEmployed)
	    {
	        this.AddLeadPDSelfEmployed = AddLeadPDSelfEmployed;
	    }

	    public ArrayList<AddLeadPDReferenceChecks> getAddLeadPDReferenceChecks ()
	    {
	        return AddLeadPDReferenceChecks;
	    }

	    public void setAddLeadPDReferenceChecks ( ArrayList<AddLeadPDReferenceChecks> AddLeadPDReferenceChecks)
	    {
	        this.AddLeadPDReferenceChecks = AddLeadPDReferenceChecks;
	    }

	    /**
	     * Returns the children list itself, or null if it was never set.
	     */
	    public ArrayList<AddLeadPDChildernDetils> getAddLeadPDChildernDetils ()
	    {
	        return AddLeadPDChildernDetils;
	    }

	    public void setAddLeadPDChildernDetils ( ArrayList<AddLeadPDChildernDetils> AddLeadPDChildernDetils)
	    {
	        this.AddLeadPDChildernDetils = AddLeadPDChildernDetils;
	    }

	    /**
	     * Each list prints through ArrayList.toString, which calls every element's own toString,
	     * so the output nests one ClassPojo block per entry; unset fields print as null.
	     */
	    @Override
	    public String toString()
	    {
	        return "ClassPojo [AddLeadPDDependentDetails = "+AddLeadPDDependentDetails+", AddLeadPDSalariedEmployee = "+AddLeadPDSalariedEmployee+", LeadId = "+LeadId+", AddLeadPDCustomerAssests = "+AddLeadPDCustomerAssests+", AddLeadPDPDCoApplicantBackground = "+AddLeadPDPDCoApplicantBackground+", AddLeadPDSelfEmployed = "+AddLeadPDSelfEmployed+", AddLeadPDReferenceChecks = "+AddLeadPDReferenceChecks+", AddLeadPDChildernDetils = "+AddLeadPDChildernDetils+"]";
	    }

	    /**
	     * Static, so it needs no enclosing record. Build it with new
	     * AddLeadPDJsonPojo.AddLeadPDSalariedEmployee() and pass it to
	     * setAddLeadPDSalariedEmployee.
	     */
	    public static class AddLeadPDSalariedEmployee
	    {
	        /**
	         * All fourteen employment fields are strings, including salaries, experience and
	         * joining date, so nothing is parsed or checked when they are set.
	         */
	        private String CurrentJobStability;

	        /**
	         * The accessors keep this spelling: getCompnayName and setCompnayName.
	         */
	        private String CompnayName;

	        private String Constitution;

	        private String TotalWorkingExperience;

	        /**
	         * GrossSalary and NetSalary are independent strings; nothing keeps NetSalary at or
	         * below GrossSalary.
	         */
	        private String GrossSalary;

	        private String OfficeAddress;

	        private String Remarks;

	        private String EmployeeStrength;

	        private String NetSalary;

	        private String EmployerName;

	        /**
	         * Stored exactly as passed, in whatever date format the caller used.
	         */
	        private String DateOfJoining;

	        private String SalaryMode;

	        private String Designation;

	        private String EmployerContactNo;

	        public String getCurrentJobStability ()
	        {
	            return CurrentJobStability;
	        }

	        public void setCurrentJobStability ( String CurrentJobStability)
	        {
	            this.CurrentJobStability = CurrentJobStability;
	        }

	        public String getCompnayName ()
	        {
	            return CompnayName;
	        }

	        public void setCompnayName ( String CompnayName)
	        {
	            this.CompnayName = CompnayName;
	        }

	        public String getConstitution ()
	        {
	            return Constitution;
	        }

	        public void setConstitution ( String Constitution)
	        {
	            this.Constitution = Constitution;
	        }

	        public String getTotalWorkingExperience ()
	        {
	            return TotalWorkingExperience;
	        }

	        public void setTotalWorkingExperience ( String TotalWorkingExperience)
	        {
	            this.TotalWorkingExperience = TotalWorkingExperience;
	        }

	        public String getGrossSalary ()
	        {
	            return GrossSalary;
	        }

	        public void setGrossSalary ( String GrossSalary)
	        {
	            this.GrossSalary = GrossSalary;
	        }

	        public String getOfficeAddress ()
	        {
	            return OfficeAddress;
	        }

	        public void setOfficeAddress ( String OfficeAddress)
	        {
	            this.OfficeAddress = OfficeAddress;
	        }

	        public String getRemarks ()
	        {
	            return Remarks;
	        }

	        public void setRemarks ( String Remarks)
	        {
	            this.Remarks = Remarks;
	        }

	        public String getEmployeeStrength ()
	        {
	            return EmployeeStrength;
	        }

	        public void setEmployeeStrength ( String EmployeeStrength)
	        {
	            this.EmployeeStrength = EmployeeStrength;
	        }

	        public String getNetSalary ()
	        {
	            return NetSalary;
	        }

	        public void setNetSalary ( String NetSalary)
	        {
	            this.NetSalary = NetSalary;
	        }

	        public String getEmployerName ()
	        {
	            return EmployerName;
	        }

	        public void setEmployerName ( String EmployerName)
	        {
	            this.EmployerName = EmployerName;
	        }

	        public String getDateOfJoining ()
	        {
	            return DateOfJoining;
	        }

	        public void setDateOfJoining ( String DateOfJoining)
	        {
	            this.DateOfJoining = DateOfJoining;
	        }

	        public String getSalaryMode ()
	        {
	            return SalaryMode;
	        }

	        public void setSalaryMode ( String SalaryMode)
	        {
	            this.SalaryMode = SalaryMode;
	        }

	        public String getDesignation ()
	        {
	            return Designation;
	        }

	        public void setDesignation ( String Designation)
	        {
	            this.Designation = Designation;
	        }

	        public String getEmployerContactNo ()
	        {
	            return EmployerContactNo;
	        }

	        public void setEmployerContactNo ( String EmployerContactNo)
	        {
	            this.EmployerContactNo = EmployerContactNo;
	        }

	        /**
	         * Prints all fourteen fields in declaration order under the label ClassPojo.
	         */
	        @Override
	        public String toString()
	        {
	            return "ClassPojo [CurrentJobStability = "+CurrentJobStability+", CompnayName = "+CompnayName+", Constitution = "+Constitution+", TotalWorkingExperience = "+TotalWorkingExperience+", GrossSalary = "+GrossSalary+", OfficeAddress = "+OfficeAddress+", Remarks = "+Remarks+", EmployeeStrength = "+EmployeeStrength+", NetSalary = "+NetSalary+", EmployerName = "+EmployerName+", DateOfJoining = "+DateOfJoining+", SalaryMode = "+SalaryMode+", Designation = "+Designation+", EmployerContactNo = "+EmployerContactNo+"]";
	        }
	    }




	}
