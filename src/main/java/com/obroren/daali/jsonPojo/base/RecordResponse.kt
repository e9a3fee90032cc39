/*
 * Generic wrapper exposing one value of type T under the records key.
 */
package com.obroren.daali.jsonPojo.base

import qe.JsonFieldName

data class RecordResponse<out T>(@JsonFieldName("records") val records: T)
