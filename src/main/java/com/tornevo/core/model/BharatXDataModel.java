package com.tornevo.core.model;

/**
 * A BharatX pay-later transaction: the page to complete it on.
 */
public class BharatXDataModel {
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
