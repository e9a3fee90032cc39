/*
 * Holds session details: the user id, access and refresh tokens, device and Firebase ids, login
 * status and two timestamps.
 */
package com.obroren.daali.jsonPojo.auth

import qe.b_2

/**
 * All properties are read-only Strings, token_expire_at and created_date included, so callers must
 * parse any time values themselves.
 */
data class UserAuth(
    @b_2("user_id")
    val user_id: String,
    @b_2("access_token")
    val access_token: String,
    @b_2("refresh_token")
    val refresh_token: String,
    @b_2("device_type")
    val device_type: String,
    @b_2("device_id")
    val device_id: String,
    @b_2("firebase_id")
    val firebase_id: String,
    @b_2("login_status")
    val login_status: String,
    @b_2("token_expire_at")
    val token_expire_at: String,
    @b_2("created_date")
    val created_date: String

)
