package com.solvavel.e2e.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class BranchDetails implements Parcelable {
	 /**
	  * Android looks up this exact public static final field named CREATOR to rebuild instances
	  * from a Parcel. Renaming it or making it non-static breaks unparceling.
	  */
	 public static final Parcelable.Creator<BranchDetails> CREATOR = new Parcelable.Creator<BranchDetails>() {
		
		@Override
		public BranchDetails createFromParcel(Parcel parcel) {
			return new BranchDetails(parcel);
		}
		
		@Override
		public BranchDetails[] newArray(int size) {
			// Returns an array of the given size with every slot null; createFromParcel fills the
			// slots.
			return new BranchDetails[size];
		}
	};
	private String branchName;
	private String Address;
	private String phonenumber;
	private String fax;
	private double lat;
	private double lng;
	private String id;
	
	

	/**
	 * @return the lat
	 */
	public double getLat() {
		return lat;
	}



	/**
	 * @param lat the lat to set
	 */
	public void setLat(double lat) {
		this.lat = lat;
	}



	/**
	 * @return the lng
	 */
	public double getLng() {
		return lng;
	}



	/**
	 * @param lng the lng to set
	 */
	public void setLng(double lng) {
		this.lng = lng;
	}



	public String getId() {
		return id;
	}



	public void setId(String id) {
		this.id = id;
	}



	/**
	 * Leaves the strings null and lat and lng at 0.0.
	 */
	public BranchDetails()
	{
		
	}



	/**
	 * @param parcel
	 */
	public BranchDetails(Parcel parcel) {
		
		// The reads must follow the exact order of writeToParcel: branchName, Address,
		// phonenumber, fax, lat, lng, id. Reordering either side, or adding a field to only one side, shifts
		// every later value into the wrong field.
		this.branchName=parcel.readString();
		this.Address=parcel.readString();
		this.phonenumber=parcel.readString();
		this.fax=parcel.readString();
		this.lat=parcel.readDouble();
		this.lng=parcel.readDouble();
		this.id=parcel.readString();
	}



	/**
	 * @return the branchName
	 */
	public String getBranchName() {
		return branchName;
	}



	/**
	 * @param branchName the branchName to set
	 */
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}



	/**
	 * @return the address
	 */
	public String getAddress() {
		return Address;
	}



	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		Address = address;
	}



	/**
	 * @return the phonenumber
	 */
	public String getPhonenumber() {
		return phonenumber;
	}



	/**
	 * @param phonenumber the phonenumber to set
	 */
	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}



	/**
	 * @return the fax
	 */
	public String getFax() {
		return fax;
	}



	/**
	 * @param fax the fax to set
	 */
	public void setFax(String fax) {
		this.fax = fax;
	}


	@Override
	public int describeContents() {
		// A return of 0 declares that the parcelled contents carry no file descriptors.
		return 0;
	}



	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here must match the Parcel constructor.
		dest.writeString(branchName);
		dest.writeString(Address);
		dest.writeString(phonenumber);
		dest.writeString(fax);
		dest.writeDouble(lat);
		dest.writeDouble(lng);
		dest.writeString(id);

	}
	
	@Override
	public String toString() {
		
		return "BRANCHDETAILS [BranchName="+branchName+", BranchAdress="+Address+", Telephone="+phonenumber+", Fax="+fax+"]";
	}



	/**
	 * @param branchName
	 * @param address
	 * @param phonenumber
	 * @param fax
	 */
	public BranchDetails(String branchName, String address,
			String phonenumber, String fax) {
		this.branchName = branchName;
		Address = address;
		this.phonenumber = phonenumber;
		this.fax = fax;
	}

}
