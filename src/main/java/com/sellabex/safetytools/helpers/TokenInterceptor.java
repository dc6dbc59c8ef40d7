package com.sellabex.safetytools.helpers;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: Bearer <token>" to every request when a token is set; without one the
 * request goes out unchanged.
 */
public class TokenInterceptor implements Interceptor {

    /**
     * Fixed for each instance, so a new token needs a new interceptor.
     */
    private final String token;

    public TokenInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (token != null && !token.isEmpty()) {
            request = request.newBuilder()
                    .header(NGFTApi.AUTH_HEADER, NGFTApi.TOKEN_PREFIX + token)
                    .build();
        }
        return chain.proceed(request);
    }
}
