package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to empty strings and accept any text unchecked.
 */
data class SortingModel(
    @SerializedName("option")
    var option:String = "",
    @SerializedName("order")
    var order:String = ""
)
