package com.obroren.daali.jsonPojo.base

import com.google.gson.annotations.SerializedName as JsonFieldName

data class JsonDataRequest(@JsonFieldName("json_data") val data: String)
