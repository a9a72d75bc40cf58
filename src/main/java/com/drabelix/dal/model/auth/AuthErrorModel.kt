/*
 * Gson-mapped shapes of an auth error: an outer raw "error" string, plus nested status, message
 * and details types.
 */
package com.drabelix.dal.model.auth

import com.google.gson.annotations.SerializedName

data class AuthErrorModel(
        @SerializedName("error") val rawResponse: String?
) {

    /**
     * Reads the capitalised "Error" key, which differs from the outer lowercase "error".
     */
    data class ErrorBody(
            @SerializedName("Error") val errorDetails: ErrorDetails?
    )

    data class ErrorDetails(
            @SerializedName("status")val status: Int,
            @SerializedName("message")val message: String?,
            @SerializedName("details")val details: String?
    )

}
