package com.drabelix.sinclairapi.data.response.mvpd

/**
 * A registration code the user enters on a second screen to sign the device in with a TV
 * provider. generated and expires are epoch milliseconds.
 */
data class RegistrationCodeResponse(val id: String, val code: String, val requestor: String,
                                    val generated: Long, val expires: Long,
                                    val info: RegistrationCodeInfoResponse)
