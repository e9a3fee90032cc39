package com.obroren.daali.jsonPojo.base

import com.obroren.daali.model.Pagination
import com.google.gson.annotations.SerializedName as JsonFieldName

data class RecordResponseList<out T>(@JsonFieldName("records") val records: List<T>,
                                     @JsonFieldName("pagination") val pagination: Pagination)
