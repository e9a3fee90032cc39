/*
 * Pairs a list of ReferFriendModel records with a Pagination object. The records list may be null,
 * but pagination is non-null and must always be present.
 */
package com.obroren.daali.jsonPojo.refer

import com.obroren.daali.model.Pagination
import com.obroren.daali.model.ReferFriendModel

import qe.JsonFieldName

data class ReferData(
    @JsonFieldName(value = "records")
    val records: List<ReferFriendModel>?,
    @JsonFieldName(value = "pagination")
    val pagination: Pagination
)
