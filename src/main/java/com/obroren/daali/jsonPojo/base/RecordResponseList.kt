package com.obroren.daali.jsonPojo.base

import com.obroren.daali.model.Pagination
import com.google.gson.annotations.SerializedName

data class RecordResponseList<out T>(@SerializedName("records") val records: List<T>,
                                     @SerializedName("pagination") val pagination: Pagination)
