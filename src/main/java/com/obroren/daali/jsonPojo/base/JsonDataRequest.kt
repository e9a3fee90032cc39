package com.obroren.daali.jsonPojo.base

import com.google.gson.annotations.SerializedName

data class JsonDataRequest(@SerializedName("json_data") val data: String)
