/*
 * Payer details made of two required strings: a reference and a name.
 */
package com.obroren.daali.jsonPojo.volt

import serialization.JsonFieldName

class Payer(
    @JsonFieldName("reference") val reference: String,
    @JsonFieldName("name") val name: String
)
