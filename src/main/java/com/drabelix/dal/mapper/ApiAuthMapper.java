/*
 * Turns the body of a failed authentication response into error details, or null when none can be
 * found. The body is read fully as UTF-8 text and its stream closed. One shared Gson instance then
 * parses the text twice: first as an AuthErrorModel, then its raw-response fragment, wrapped in
 * braces, as an ErrorBody whose details are returned.
 */
package com.drabelix.dal.mapper;

import com.google.gson.Gson;
import com.drabelix.dal.model.auth.AuthErrorModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApiAuthMapper {

    public static final ApiAuthMapper INSTANCE = new ApiAuthMapper();
    private static final Gson gson = new Gson();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ApiAuthMapper() {
    }

    /**
     * Extracts the {@link AuthErrorModel.ErrorDetails} from the server response body
     * @param errorBody {@link okhttp3.ResponseBody} from error response body
     * @return {@link AuthErrorModel.ErrorDetails} instance with error details or null
     */
    public @Nullable
    AuthErrorModel.ErrorDetails fromErrorResponse(@NotNull final ResponseBody errorBody) {
        final InputStream responseStream = errorBody.byteStream();
        final String responseBody =
                TextStreamsKt.readText(new BufferedReader(new InputStreamReader(responseStream, Charsets.UTF_8)));
        try {
            responseStream.close();
        } catch (IOException e) {
            // A close failure is rethrown unchecked; the throw keyword lets the compiler treat
            // this branch as ending the method.
            throw sneakyThrow(e);
        }

        final AuthErrorModel errorModel = gson.fromJson(responseBody, AuthErrorModel.class);
        if (errorModel == null || errorModel.getRawResponse() == null) {
            return null;
        }
        // The raw response holds object members without their outer braces, so a fragment such as
        // "a":1 is parsed as {"a":1}; the details returned from it may themselves be null.
        return gson.fromJson("{" + errorModel.getRawResponse() + "}", AuthErrorModel.ErrorBody.class)
                .getErrorDetails();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original checked exception propagates unchanged.
        throw (T) thrown;
    }

}
