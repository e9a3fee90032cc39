/*
 * Wraps one value under a single "data" key; it is typed Any, so nothing limits which object it
 * carries.
 */
package com.obroren.daali.jsonPojo.saltEdge

import qe.JsonFieldName

data class BaseRequest(
    @JsonFieldName(value = "data")
    val data: Any
)
