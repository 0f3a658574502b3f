package app.network;

import app.config.AppConfig;

/**
 * The app's access point to its backend service. The base URL is the system property
 * api.base.url (the start command and the tests point it at the stand-in server), else the
 * app's own host. The client AppConfig builds is used; it is built here only if none exists yet.
 */
public final class ApiClient {
    public static final String BASE_URL_PROPERTY = "api.base.url";
    public static final String DEFAULT_BASE_URL = "https://api.learning.example/";

    public static ApiClient instance;

    public final AppApiService api;

    private ApiClient() {
        if (AppConfig.retrofit == null) {
            new AppConfig(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
        }
        api = AppConfig.defaultInstance.getApi();
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public AppApiService getApi() {
        return api;
    }

    public AppApiService getService() {
        return api;
    }
}
