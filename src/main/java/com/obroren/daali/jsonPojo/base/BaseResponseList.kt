/*
 * Pairs a typed list of items under data with MetaResponse paging values under meta.
 */
package com.obroren.daali.jsonPojo.base

import qe.JsonFieldName

data class BaseResponseList<out T>(@JsonFieldName("data") val data: List<T>,
                                   @JsonFieldName("meta") val meta: MetaResponse)
