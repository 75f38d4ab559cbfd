/*
 * Records one co-applicant's background as strings, with plain getters and setters: native city,
 * education, years of stability at the residence and in the city, residence type and name.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDPDCoApplicantBackground {



	    private String NativeCity;

	    private String Education;

	    /**
	     * Both stability counts are text, so a value like 5 must be parsed before comparing, and
	     * non-numeric input is stored unchanged.
	     */
	    private String YearResidenceStability;

	    private String YearStabilityInCity;

	    /**
	     * Residence type is free text; no set of allowed values is enforced here.
	     */
	    private String CurrentResidenceType;

	    /**
	     * FirstName and LastName are kept separately, and nothing here joins them into a full
	     * name.
	     */
	    private String FirstName;

	    private String LastName;

	    public String getNativeCity ()
	    {
	        return NativeCity;
	    }

	    public void setNativeCity ( String NativeCity)
	    {
	        this.NativeCity = NativeCity;
	    }

	    public String getEducation ()
	    {
	        return Education;
	    }

	    public void setEducation ( String Education)
	    {
	        this.Education = Education;
	    }

	    public String getYearResidenceStability ()
	    {
	        return YearResidenceStability;
	    }

	    public void setYearResidenceStability ( String YearResidenceStability)
	    {
	        this.YearResidenceStability = YearResidenceStability;
	    }

	    public String getYearStabilityInCity ()
	    {
	        return YearStabilityInCity;
	    }

	    public void setYearStabilityInCity ( String YearStabilityInCity)
	    {
	        this.YearStabilityInCity = YearStabilityInCity;
	    }

	    public String getCurrentResidenceType ()
	    {
	        return CurrentResidenceType;
	    }

	    public void setCurrentResidenceType ( String CurrentResidenceType)
	    {
	        this.CurrentResidenceType = CurrentResidenceType;
	    }

	    public String getFirstName ()
	    {
	        return FirstName;
	    }

	    public void setFirstName ( String FirstName)
	    {
	        this.FirstName = FirstName;
	    }

	    public String getLastName ()
	    {
	        return LastName;
	    }

	    public void setLastName ( String LastName)
	    {
	        this.LastName = LastName;
	    }

	    /**
	     * Prints every field in declaration order under the label ClassPojo, with null for any
	     * field never set.
	     */
	    @Override
	    public String toString()
	    {
	        return "ClassPojo [NativeCity = "+NativeCity+", Education = "+Education+", YearResidenceStability = "+YearResidenceStability+", YearStabilityInCity = "+YearStabilityInCity+", CurrentResidenceType = "+CurrentResidenceType+", FirstName = "+FirstName+", LastName = "+LastName+"]";
	    }
	}
