/*
 * Wraps a distance together with a list of geo-location results, and is Serializable so the pair
 * can travel as one object.
 */
package com.solvavel.geoLocation.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class GetFOSTRACKERPOJO implements Serializable {
    /**
     * Because this is a boxed Double, it is null after the no-arg constructor, and unboxing it to
     * a double would throw NullPointerException.
     */
    private Double distance;
    private ArrayList<GeoLocationResultPojo> outputModel;

    public GetFOSTRACKERPOJO(Double distance, ArrayList<GeoLocationResultPojo> outputModel) {
        this.distance = distance;
        this.outputModel = outputModel;
    }

    public GetFOSTRACKERPOJO() {
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public ArrayList<GeoLocationResultPojo> getOutputModel() {
        return outputModel;
    }

    public void setOutputModel(ArrayList<GeoLocationResultPojo> outputModel) {
        this.outputModel = outputModel;
    }

    /**
     * The list is rendered through each element's own toString, and a null distance prints as
     * null.
     */
    @Override
    public String toString() {
        return "GetFOSTRACKERPOJO {" +
                "distance=" + distance +
                ", outputModel=" + outputModel +
                '}';
    }
}
