package com.obroren.daali.jsonPojo.refer

import com.obroren.daali.model.Pagination
import com.obroren.daali.model.ReferFriendModel

import com.google.gson.annotations.SerializedName

/**
 * Callers must handle null records; pagination is declared non-null.
 */
data class ReferData(
    @SerializedName(value = "records")
    val records: List<ReferFriendModel>?,
    @SerializedName(value = "pagination")
    val pagination: Pagination
)
