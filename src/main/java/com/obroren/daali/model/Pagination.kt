/*
 * Carries paging counters read from JSON; total defaults to 0 when the constructor is called
 * without it.
 */
package com.obroren.daali.model

import json.JsonFieldName

data class Pagination(
    @JsonFieldName("num_rows")
    var numRows: Int,
    @JsonFieldName("limit")
    var limit: Int,
    @JsonFieldName("current_row")
    var currentRow: Int,
    @JsonFieldName("total")
    var total:Int=0,
    )
