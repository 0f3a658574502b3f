package com.tornevo.core.model;

/**
 * The authentication section of the configuration: OTP login and signup, the opening screen and
 * the signup form fields.
 * Every value is a string as the server sends it, "1" meaning on.
 */
public class Authentication {
    private String ADVANCE_PASSWORD_VALIDATION;
    private String DISTRICT_FIELD_IN_OTP_SIGNUP;
    private String DISTRICT_FIELD_IN_SIGNUP;
    private String NO_OPENING_ACTIVITY;
    private String OTP_LOGIN;
    private String STATE_FIELD_IN_SIGNUP;
    private String OTP_SIGNUP;

    public Authentication() {
    }

    /**
     * The places are set so that the values AppConfig.defaultConfiguration() passes match the
     * fallback of each key's accessor in AppConfig. The unusedN places hold keys the app does not
     * read; they are not kept.
     */
    public Authentication(String ADVANCE_PASSWORD_VALIDATION, String DISTRICT_FIELD_IN_OTP_SIGNUP,
            String DISTRICT_FIELD_IN_SIGNUP, String NO_OPENING_ACTIVITY, String OTP_LOGIN,
            String STATE_FIELD_IN_SIGNUP, String OTP_SIGNUP, String unused7) {
        this.ADVANCE_PASSWORD_VALIDATION = ADVANCE_PASSWORD_VALIDATION;
        this.DISTRICT_FIELD_IN_OTP_SIGNUP = DISTRICT_FIELD_IN_OTP_SIGNUP;
        this.DISTRICT_FIELD_IN_SIGNUP = DISTRICT_FIELD_IN_SIGNUP;
        this.NO_OPENING_ACTIVITY = NO_OPENING_ACTIVITY;
        this.OTP_LOGIN = OTP_LOGIN;
        this.STATE_FIELD_IN_SIGNUP = STATE_FIELD_IN_SIGNUP;
        this.OTP_SIGNUP = OTP_SIGNUP;
    }

    public String getADVANCE_PASSWORD_VALIDATION() {
        return ADVANCE_PASSWORD_VALIDATION;
    }

    public String getDISTRICT_FIELD_IN_OTP_SIGNUP() {
        return DISTRICT_FIELD_IN_OTP_SIGNUP;
    }

    public String getDISTRICT_FIELD_IN_SIGNUP() {
        return DISTRICT_FIELD_IN_SIGNUP;
    }

    public String getNO_OPENING_ACTIVITY() {
        return NO_OPENING_ACTIVITY;
    }

    public String getOTP_LOGIN() {
        return OTP_LOGIN;
    }

    public String getSTATE_FIELD_IN_SIGNUP() {
        return STATE_FIELD_IN_SIGNUP;
    }

    public String getOTP_SIGNUP() {
        return OTP_SIGNUP;
    }
}
