/*
 * Wraps a single AccountFeedback_ under the JSON key accountFeedback; @Expose keeps it when Gson
 * excludes unannotated fields.
 */
package com.solvavel.e2e.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountFeedback {

    @SerializedName("accountFeedback")
    @Expose
    private AccountFeedback_ accountFeedback;

    public void setAccountFeedback(AccountFeedback_ accountFeedback) {
        this.accountFeedback = accountFeedback;
    }

}
