package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * total has a constructor default of 0. The other three fields have no default.
 */
data class Pagination(
    @SerializedName("num_rows")
    var numRows: Int,
    @SerializedName("limit")
    var limit: Int,
    @SerializedName("current_row")
    var currentRow: Int,
    @SerializedName("total")
    var total:Int=0,
    )
