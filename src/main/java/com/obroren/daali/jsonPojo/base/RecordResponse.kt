package com.obroren.daali.jsonPojo.base

import com.google.gson.annotations.SerializedName as JsonFieldName

data class RecordResponse<out T>(@JsonFieldName("records") val records: T)
