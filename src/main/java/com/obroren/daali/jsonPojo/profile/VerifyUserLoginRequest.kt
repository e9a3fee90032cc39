/*
 * Wraps a single required password string under the JsonFieldName key "password".
 */
package com.obroren.daali.jsonPojo.profile

import qe.JsonFieldName

data class VerifyUserLoginRequest(
    @JsonFieldName(value = "password")
    var password: String

)
