/*
 * Stand-in for the Play billing helper, which is not rebuilt here. It answers unpaid: setup
 * succeeds, the inventory owns nothing, and a purchase flow fails as billing unavailable.
 */
package com.garsavel.lawsapp.util;

public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message + " (response: " + response + ")";
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message;
    }
}
