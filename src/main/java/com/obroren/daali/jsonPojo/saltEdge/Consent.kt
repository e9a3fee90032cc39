/*
 * Pairs a required list of scope strings with a required from_date string, each tagged under its
 * own name.
 */
package com.obroren.daali.jsonPojo.saltEdge

import qe.JsonFieldName

data class Consent(
    @JsonFieldName(value = "scopes")
    val scopes: List<String>,
    @JsonFieldName(value = "from_date")
    val from_date: String,
)
