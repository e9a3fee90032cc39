/*
 * Pairs a UserAuth session with the user's ProfileModel record.
 */
package com.obroren.daali.jsonPojo.auth

import com.obroren.daali.model.ProfileModel
import qe.b_2

/**
 * Both properties are read-only and non-null.
 */
data class UserData(
    @b_2("auth")
    val auth: UserAuth,
    @b_2("records")
    val records:ProfileModel
)
