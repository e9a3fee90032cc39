/*
 * Holds three nullable error strings. The classMsg property is tagged "class", a reserved Kotlin
 * keyword, so its property name differs from its key.
 */
package com.obroren.daali.jsonPojo.saltEdge

import qe.JsonFieldName

data class ConnectionError(
    @JsonFieldName(value = "error_message")
    val error_message: String?,
    @JsonFieldName(value = "message")
    val message: String?,
    @JsonFieldName(value = "class")
    val classMsg: String?,
)
