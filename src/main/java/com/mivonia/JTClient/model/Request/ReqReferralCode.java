/*
 * Request carrying one oldReferralCode string, stored as passed, with no setter afterwards.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqReferralCode implements Serializable {

    private String oldReferralCode;

    public ReqReferralCode(String oldReferralCode) {
        this.oldReferralCode = oldReferralCode;
    }
}
