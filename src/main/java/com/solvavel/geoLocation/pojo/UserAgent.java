package com.solvavel.geoLocation.pojo;

/**
 * One field agent whose trip can be viewed, as the users-by-role reply gives it.
 */
public class UserAgent {
    private String userId;
    private String name;
    private String emailId;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEmailId() {
        return emailId;
    }
}
