package com.obroren.daali.jsonPojo.base

import com.google.gson.annotations.SerializedName

data class BaseResponseList<out T>(@SerializedName("data") val data: List<T>,
                                   @SerializedName("meta") val meta: MetaResponse)
