/*
 * Holds the nullable next_id and next_page paging values of a list reply.
 */
package com.obroren.daali.jsonPojo.base

import qe.JsonFieldName

data class MetaResponse(@JsonFieldName("next_id") val nextId: String?,
                        @JsonFieldName("next_page") val nextPage: String?)
