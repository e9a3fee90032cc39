package com.obroren.daali.jsonPojo.base

import com.google.gson.annotations.SerializedName

data class MetaResponse(@SerializedName("next_id") val nextId: String?,
                        @SerializedName("next_page") val nextPage: String?)
