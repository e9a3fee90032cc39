/*
 * Minimal reply shape holding only a nullable success flag and message.
 */
package com.obroren.daali.jsonPojo.base

import qe.JsonFieldName

data class ErrorResponse(@JsonFieldName("success") val success: Boolean?,
                         @JsonFieldName("message") val message: String?)
