package com.obroren.daali.jsonPojo.saltEdge

import com.google.gson.annotations.SerializedName

/**
 * data is typed Any, so any payload object fits this wrapper.
 */
data class BaseRequest(
    @SerializedName(value = "data")
    val data: Any
)
