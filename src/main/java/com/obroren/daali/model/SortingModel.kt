/*
 * Pairs a sort option with an order, both defaulting to empty strings.
 */
package com.obroren.daali.model

import json.JsonFieldName

data class SortingModel(
    @JsonFieldName("option")
    var option:String = "",
    @JsonFieldName("order")
    var order:String = ""
)
