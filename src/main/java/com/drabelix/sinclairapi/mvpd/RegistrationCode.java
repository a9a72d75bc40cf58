/*
 * Declares the call that asks for a second-screen registration code for a given email.
 */
package com.drabelix.sinclairapi.mvpd;

import com.drabelix.sinclairapi.data.response.mvpd.RegistrationCodeResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

/**
 * Asks for a registration code that the user enters on a second screen to sign in with a TV
 * provider. The requestorId is the full URL.
 */
public interface RegistrationCode {
    /**
     * Both arguments are marked not null. The Call is handed back unexecuted.
     */
    @NotNull
    Call<RegistrationCodeResponse> getRegistrationCode(@NotNull String requestorId, @NotNull String email);
}
