/*
 * Wraps one required string, tagged "key", as the only field of an email verification payload.
 */
package com.obroren.daali.jsonPojo.profile

import qe.JsonFieldName

data class VerifyEmailRequest(
    @JsonFieldName(value = "key")
    var key: String
)
