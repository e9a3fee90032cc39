package com.obroren.daali.jsonPojo.business

import com.obroren.daali.model.BusinessModel
import com.obroren.daali.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null. Records holds one page of results, alongside its pagination.
 */
data class BusinessData(
    @SerializedName("records") val records: List<BusinessModel>,
    @SerializedName("pagination") val pagination: Pagination
)
