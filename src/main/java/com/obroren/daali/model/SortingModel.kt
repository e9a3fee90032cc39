package com.obroren.daali.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields default to empty strings and accept any text unchecked.
 */
data class SortingModel(
    @JsonFieldName("option")
    var option:String = "",
    @JsonFieldName("order")
    var order:String = ""
)
