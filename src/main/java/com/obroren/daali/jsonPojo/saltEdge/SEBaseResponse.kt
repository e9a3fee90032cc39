package com.obroren.daali.jsonPojo.saltEdge

import com.google.gson.annotations.SerializedName

/**
 * T and U have no bound, so either may be a nullable type.
 */
data class SEBaseResponse<T, U>(@SerializedName("data") val data: T,
                                      @SerializedName("error") val error: U)
