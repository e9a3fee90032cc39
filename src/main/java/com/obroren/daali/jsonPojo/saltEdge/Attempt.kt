/*
 * Groups fetch scopes, a start date string, a return target, an accounts-notify flag and a nested
 * CustomFields object. Most properties keep snake_case names that match their keys, but scopes is
 * tagged "fetch_scopes".
 */
package com.obroren.daali.jsonPojo.saltEdge

import qe.JsonFieldName

data class Attempt(
    @JsonFieldName(value = "fetch_scopes")
    val scopes: List<String>,
    @JsonFieldName(value = "from_date")
    val from_date: String,
    @JsonFieldName(value = "return_to")
    val return_to: String,
    @JsonFieldName(value = "fetched_accounts_notify")
    val fetched_accounts_notify: Boolean,
    @JsonFieldName(value = "custom_fields")
    val custom_fields: CustomFields,
)
