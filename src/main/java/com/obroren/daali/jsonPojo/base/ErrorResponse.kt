package com.obroren.daali.jsonPojo.base

import com.google.gson.annotations.SerializedName as JsonFieldName

data class ErrorResponse(@JsonFieldName("success") val success: Boolean?,
                         @JsonFieldName("message") val message: String?)
