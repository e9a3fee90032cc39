/*
 * Wraps one required request_key string; Attempt nests this object as its custom_fields value.
 */
package com.obroren.daali.jsonPojo.saltEdge

import qe.JsonFieldName

data class CustomFields(
    @JsonFieldName(value = "request_key")
    val request_key: String
)
