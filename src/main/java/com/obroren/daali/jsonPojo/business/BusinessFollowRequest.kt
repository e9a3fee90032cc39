package com.obroren.daali.jsonPojo.business

import com.google.gson.annotations.SerializedName

/**
 * The is_favourite flag is a string, not a boolean. All three fields are mutable.
 */
data class BusinessFollowRequest (@SerializedName("branch_id") var branch_id:String,
                                  @SerializedName("business_id") var business_id:String,
                                  @SerializedName("is_favourite") var is_favourite: String)
