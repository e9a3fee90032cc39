package com.obroren.daali.jsonPojo.base

import com.google.gson.annotations.SerializedName

data class RecordResponse<out T>(@SerializedName("records") val records: T)
