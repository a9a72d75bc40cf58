/*
 * Immutable holder for device registration code details, with all six fields kept as plain
 * Strings.
 */
package com.drabelix.sinclairapi.data.response.mvpd

data class RegistrationCodeInfoResponse(val deviceId: String, val deviceType: String, val deviceUser: String,
                                   val appId: String, val appVersion: String, val registrationUrl: String)
