/*
 * Carries five required strings for a profile update, each tagged with a JsonFieldName key. The
 * phoneNum property is tagged "phone", so its key differs from its Kotlin name.
 */
package com.obroren.daali.jsonPojo.profile

import qe.JsonFieldName

data class UpdateProfileRequest(
    @JsonFieldName(value = "user_id")
    var userId: String,
    @JsonFieldName(value = "name")
    var name: String,
    @JsonFieldName(value = "phone")
    var phoneNum: String,
    @JsonFieldName(value = "city")
    var city: String,
    @JsonFieldName(value = "address")
    var address: String
)
