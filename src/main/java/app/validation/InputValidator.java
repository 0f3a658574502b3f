package app.validation;

import android.util.Patterns;

/** Checks of the values typed into the sign-up and form fields (callers trim them first). */
public final class InputValidator {

    private InputValidator() {
    }

    /** A value was entered or chosen. */
    public static boolean isFilled(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return isFilled(value);
    }

    /** A name must not be empty. */
    public static boolean isValidName(String name) {
        return isFilled(name);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A mobile number is exactly ten digits. */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{10}");
    }

    public static boolean isValidPhone(String phone) {
        return isValidMobile(phone);
    }
}
