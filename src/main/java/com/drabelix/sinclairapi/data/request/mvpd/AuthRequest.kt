/*
 * JSON request body of three non-null strings: device ID, brand and resource.
 */
package com.drabelix.sinclairapi.data.request.mvpd

import com.google.gson.annotations.SerializedName

data class AuthRequest(
        @SerializedName("deviceId") val deviceId: String,
        @SerializedName("brand") val brand: String,
        @SerializedName("resource") val resource: String
)
