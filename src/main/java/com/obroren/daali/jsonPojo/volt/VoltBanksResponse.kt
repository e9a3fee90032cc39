/*
 * One bank entry from Volt, with five required string fields.
 */
package com.obroren.daali.jsonPojo.volt

import serialization.JsonFieldName

data class VoltBanksResponse(
    @JsonFieldName("id") val id : String,
    @JsonFieldName("name") val name : String,
    @JsonFieldName("officialName") val officialName : String,
    @JsonFieldName("logo") val logo : String,
    @JsonFieldName("icon") val icon : String
)
