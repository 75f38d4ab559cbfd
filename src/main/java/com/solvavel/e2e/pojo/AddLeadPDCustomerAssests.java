/*
 * Describes one customer asset (type, owner, invested amount, proof and purchase year) as strings
 * that are set and read without checks.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDCustomerAssests {

	
	 private String AssestsType;

	    private String AssetOwnerName;

	    /**
	     * The amount stays as text, so sums or comparisons need parsing first; an empty or
	     * non-numeric value is stored as given.
	     */
	    private String InvestmentAmount;

	    private String Proof;

	    /**
	     * The year is stored as text with no range check.
	     */
	    private String PurchaseYear;

	    
	    public String getInvestmentAmount ()
	    {
	        return InvestmentAmount;
	    }

	    public void setInvestmentAmount ( String InvestmentAmount)
	    {
	        this.InvestmentAmount = InvestmentAmount;
	    }

	    public String getAssetOwnerName ()
	    {
	        return AssetOwnerName;
	    }

	    public void setAssetOwnerName ( String AssetOwnerName)
	    {
	        this.AssetOwnerName = AssetOwnerName;
	    }

	    public String getProof ()
	    {
	        return Proof;
	    }

	    public void setProof ( String Proof)
	    {
	        this.Proof = Proof;
	    }

	    public String getAssestsType ()
	    {
	        return AssestsType;
	    }

	    public void setAssestsType ( String AssestsType)
	    {
	        this.AssestsType = AssestsType;
	    }

	    public String getPurchaseYear ()
	    {
	        return PurchaseYear;
	    }

	    public void setPurchaseYear ( String PurchaseYear)
	    {
	        this.PurchaseYear = PurchaseYear;
	    }

	    /**
	     * Lists the fields in a different order from their declarations, starting with
	     * InvestmentAmount, under the label ClassPojo.
	     */
	    @Override
	    public String toString()
	    {
	        return "ClassPojo [InvestmentAmount = "+InvestmentAmount+", AssetOwnerName = "+AssetOwnerName+", Proof = "+Proof+", AssestsType = "+AssestsType+", PurchaseYear = "+PurchaseYear+"]";
	    }
	}
