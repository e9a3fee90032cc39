package com.obroren.daali.jsonPojo.saltEdge

import com.google.gson.annotations.SerializedName

/**
 * classMsg is annotated "class", a Kotlin keyword; every field may be null.
 */
data class ConnectionError(
    @SerializedName(value = "error_message")
    val error_message: String?,
    @SerializedName(value = "message")
    val message: String?,
    @SerializedName(value = "class")
    val classMsg: String?,
)
