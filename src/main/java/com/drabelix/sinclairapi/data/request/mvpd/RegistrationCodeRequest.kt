/*
 * JSON request body of two non-null strings, device ID and brand.
 */
package com.drabelix.sinclairapi.data.request.mvpd

import com.google.gson.annotations.SerializedName

data class RegistrationCodeRequest(
        @SerializedName("deviceId") val deviceId: String,
        @SerializedName("brand") val brand: String
)
