/*
 * Records one dependent's relationship, age, occupation and name as strings, reached through plain
 * getters and setters with no validation.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDDependentDetails {

	
	 /**
	  * The field and its accessors keep the capital S in RelationShip.
	  */
	 private String RelationShip;

	    /**
	     * Age is text, so a value such as 12 must be parsed before any arithmetic.
	     */
	    private String Age;

	    private String Occupation;

	    private String FirstName;

	    private String LastName;

	    
	    public String getRelationShip ()
	    {
	        return RelationShip;
	    }

	    public void setRelationShip ( String RelationShip)
	    {
	        this.RelationShip = RelationShip;
	    }

	    public String getAge ()
	    {
	        return Age;
	    }

	    public void setAge ( String Age)
	    {
	        this.Age = Age;
	    }

	    public String getOccupation ()
	    {
	        return Occupation;
	    }

	    public void setOccupation ( String Occupation)
	    {
	        this.Occupation = Occupation;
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
	     * Prints every field in declaration order under the label ClassPojo; an unset field shows
	     * as null.
	     */
	    @Override
	    public String toString()
	    {
	        return "ClassPojo [RelationShip = "+RelationShip+", Age = "+Age+", Occupation = "+Occupation+", FirstName = "+FirstName+", LastName = "+LastName+"]";
	    }
	}
