package network;

import java.io.IOException;

import app.examo.util.UserSession;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signed-in user's session token to every request as the Authorization header. A
 * request marked with the header "authorize: false" goes out without the token, and the marker is
 * removed. Nothing is added while no one is signed in.
 */
public final class ApiInterceptor implements Interceptor {
    public static final ApiInterceptor INSTANCE = new ApiInterceptor();

    private ApiInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if ("false".equalsIgnoreCase(request.header("authorize"))) {
            return chain.proceed(request.newBuilder().removeHeader("authorize").build());
        }
        String token = UserSession.getInstance().getToken();
        if (token == null || token.isEmpty()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", token).build());
    }
}
