/*
 * Generic wrapper holding a list of T under records alongside its Pagination under pagination.
 */
package com.obroren.daali.jsonPojo.base

import com.obroren.daali.model.Pagination
import qe.JsonFieldName

data class RecordResponseList<out T>(@JsonFieldName("records") val records: List<T>,
                                     @JsonFieldName("pagination") val pagination: Pagination)
