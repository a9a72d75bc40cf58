/*
 * Gson request body with device, IP, user-agent and timestamp strings, each under the JSON key
 * shown.
 */
package com.drabelix.sinclairapi.data.request.liveramp

import com.google.gson.annotations.SerializedName

data class LiveRampRequest(
        @SerializedName("deviceId") val adId: String?,
        @SerializedName("deviceType") val deviceType: String,
        @SerializedName("ipAddress") val ipAddress: String?,
        @SerializedName("useragent") val userAgent: String,
        @SerializedName("timestamp") val timestap: String
)
