/*
 * Immutable holder for MVPD authentication details, with its eight fields, including every expiry
 * value, kept as unparsed Strings.
 */
package com.drabelix.sinclairapi.data.response.mvpd

data class AuthResponse(val mvpdId: String, val userId: String, val authnExpires: String,
                   val authzExpires: String, val serializedToken: String, val requestor: String,
                   val resource: String, val expires: String)
