/*
 * Review request for one transaction; every field, rating included, is a nullable String.
 */
package com.obroren.daali.jsonPojo.business

import serialization.JsonFieldName

data class ReviewRequest(
    @JsonFieldName("transaction_id")  var transactionId: String?,
    @JsonFieldName("review") var review: String?,
    @JsonFieldName("rating")  var rating: String?
)
