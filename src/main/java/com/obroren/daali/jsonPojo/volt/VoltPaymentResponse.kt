package com.obroren.daali.jsonPojo.volt

import com.google.gson.annotations.SerializedName

/**
 * id is non-nullable, and this class declares no other field.
 */
data class VoltPaymentResponse(@SerializedName("id")val id:String)
