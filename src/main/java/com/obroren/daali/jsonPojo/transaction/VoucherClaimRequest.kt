/*
 * Request body with one nullable cashback id under the JSON key cashback_id.
 */
package com.obroren.daali.jsonPojo.transaction

import serialization.JsonFieldName

class VoucherClaimRequest(
    @JsonFieldName("cashback_id") val cashbackId: String?
)
