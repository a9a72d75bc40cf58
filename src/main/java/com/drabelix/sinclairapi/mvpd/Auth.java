/*
 * Declares the call that turns a used registration code into an MVPD AuthResponse for one device.
 */
package com.drabelix.sinclairapi.mvpd;

import com.drabelix.sinclairapi.data.response.mvpd.AuthResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

/**
 * Fetches the TV provider (MVPD) token of a device once its registration code has been used. The
 * requestorId is the full URL.
 */
public interface Auth {
    /**
     * All four arguments are marked not null, and the Call comes back unexecuted for the caller to
     * run.
     */
    @NotNull
    Call<AuthResponse> getAuthToken(@NotNull String requestorId, @NotNull String username, @NotNull String password, @NotNull String deviceId);
}
