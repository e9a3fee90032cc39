/*
 * Generic wrapper pairing a data payload of type T with an error of type U.
 */
package com.obroren.daali.jsonPojo.saltEdge

import qe.b_2

data class SEBaseResponse<T, U>(@b_2("data") val data: T,
                                      @b_2("error") val error: U)
