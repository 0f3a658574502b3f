package app.examo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tornevo.core.Appx;

/**
 * The signed-in user's session, kept in the default shared preferences (the same store the screens
 * read "userid", "state", "photo" and "info_1" from).
 */
public class UserSession {
    public static UserSession instance;

    public final Context context;
    public final SharedPreferences preferences;

    public UserSession(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Creates the shared session over the application context if there is none yet (or the application changed). */
    public static synchronized void initialize() {
        if (instance == null || instance.context != Appx.appContext) {
            instance = new UserSession(Appx.appContext);
        }
    }

    public static UserSession getInstance() {
        initialize();
        return instance;
    }

    public String getUserId() {
        return preferences.getString("userid", "");
    }

    public String getToken() {
        return preferences.getString("token", "");
    }

    public String getName() {
        return preferences.getString("name", "");
    }

    public void setName(String name) {
        preferences.edit().putString("name", name).apply();
    }

    /** The name shown with the user's comments and chat messages. */
    public String getUserName() {
        return getName();
    }

    public String getUsername() {
        return preferences.getString("username", "");
    }

    public String getEmail() {
        return preferences.getString("email", "");
    }

    public String getPhone() {
        return preferences.getString("phone", "");
    }

    public void setPhone(String phone) {
        preferences.edit().putString("phone", phone).apply();
    }

    /** The device's push (FCM) token, sent with sign-in and profile updates. */
    public String getDeviceToken() {
        return preferences.getString("devicetoken", "");
    }

    public void setFcmToken(String token) {
        preferences.edit().putString("devicetoken", token).apply();
    }

    /** No user has signed in on this device yet (or the last one signed out). */
    public boolean isNewUser() {
        return getUserId().isEmpty();
    }

    /** Downloaded PDFs are encrypted unless this flag was stored for the user. */
    public boolean isEncryptionDisabled() {
        return preferences.getBoolean("encryption_disabled", false);
    }

    /**
     * The download screens pass this as the "with extension" flag of the file path: plain PDFs get
     * ".pdf", encrypted ones are stored without it.
     */
    public boolean getDirectoryName() {
        return isEncryptionDisabled();
    }

    public boolean getUserKey() {
        return isEncryptionDisabled();
    }

    /** Signs the user out locally: every stored session value is removed but the device's push token. */
    public void clear() {
        String deviceToken = getDeviceToken();
        preferences.edit().clear().putString("devicetoken", deviceToken).apply();
    }
}
