/*
 * Carries a branch's code and name and implements Parcelable so an instance can be written to and
 * rebuilt from a Parcel. The Parcel constructor reads fields in the exact order writeToParcel
 * writes them, and CREATOR exposes that constructor to the framework.
 */
package com.solvavel.geoLocation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GeotagBranchdetails implements Parcelable {

    private String branchCode;
    private String branchName;

    public GeotagBranchdetails() {
    }

    public GeotagBranchdetails(String branchCode, String branchName) {
        this.branchCode = branchCode;
        this.branchName = branchName;
    }

    /**
     * Reads the code and then the name, matching writeToParcel. If either order changed, the two
     * values would come back swapped.
     */
    public GeotagBranchdetails(Parcel in) {
        branchCode = in.readString();
        branchName = in.readString();
    }

    /**
     * The framework looks up this static CREATOR to rebuild single instances and to allocate typed
     * arrays.
     */
    public static final Creator<GeotagBranchdetails> CREATOR = new Creator<GeotagBranchdetails>() {
        @Override
        public GeotagBranchdetails createFromParcel(Parcel in) {
            return new GeotagBranchdetails(in);
        }

        @Override
        public GeotagBranchdetails[] newArray(int size) {
            return new GeotagBranchdetails[size];
        }
    };

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }



    /**
     * The write order here, code and then name, is the contract the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(branchCode);
        dest.writeString(branchName);
    }

    @Override
    public String toString() {
        return "GeotagBranchDetails{" +
                "branchCode='" + branchCode + '\'' +
                ", branchName='" + branchName + '\'' +
                '}';
    }

    /**
     * Returns 0 because the class writes only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
