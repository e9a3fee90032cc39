/*
 * Carries a phone-number validation request: key, phone number, device id and type, whose
 * JsonFieldName keys match the property names.
 */
package com.obroren.daali.jsonPojo.auth

import qe.JsonFieldName

data class ValidatePhoneNumRequest(@JsonFieldName("key") var key: String,
                                @JsonFieldName("phone_num") var phone_num: String,
                                @JsonFieldName("device_id") var device_id: String,
                                @JsonFieldName("device_type") var device_type: String)
