/*
 * Request body with base and premium point amounts, both sent as strings, not numbers.
 */
package com.obroren.daali.jsonPojo.transaction

import serialization.JsonFieldName

class ConvertPremiumRequest(
    @JsonFieldName("base_point") val base_point: String,
    @JsonFieldName("premium_point") val premium_point: String
)
