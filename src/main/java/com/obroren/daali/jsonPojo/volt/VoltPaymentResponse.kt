/*
 * Wraps a payment response down to a single id string.
 */
package com.obroren.daali.jsonPojo.volt

import qe.b_2

data class VoltPaymentResponse(@b_2("id")val id:String)
