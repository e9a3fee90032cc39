/*
 * Wraps one page of business records together with the pagination details for that page.
 */
package com.obroren.daali.jsonPojo.business

import com.obroren.daali.model.BusinessModel
import com.obroren.daali.model.Pagination
import serialization.JsonFieldName

data class BusinessData(
    @JsonFieldName("records") val records: List<BusinessModel>,
    @JsonFieldName("pagination") val pagination: Pagination
)
