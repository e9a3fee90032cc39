package com.obroren.daali.jsonPojo.base

import com.google.gson.annotations.SerializedName as JsonFieldName

data class MetaResponse(@JsonFieldName("next_id") val nextId: String?,
                        @JsonFieldName("next_page") val nextPage: String?)
