package com.obroren.daali.jsonPojo.base

import com.google.gson.annotations.SerializedName as JsonFieldName

data class BaseResponseList<out T>(@JsonFieldName("data") val data: List<T>,
                                   @JsonFieldName("meta") val meta: MetaResponse)
