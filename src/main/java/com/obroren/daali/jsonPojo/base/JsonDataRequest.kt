/*
 * Wraps a single request payload string under the json_data key.
 */
package com.obroren.daali.jsonPojo.base

import qe.JsonFieldName

data class JsonDataRequest(@JsonFieldName("json_data") val data: String)
