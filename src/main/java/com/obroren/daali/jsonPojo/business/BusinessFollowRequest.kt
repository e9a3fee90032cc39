/*
 * Request body for following a business at a given branch.
 */
package com.obroren.daali.jsonPojo.business

import serialization.JsonFieldName

/**
 * is_favourite is typed String rather than Boolean, so callers pass its text form.
 */
data class BusinessFollowRequest (@JsonFieldName("branch_id") var branch_id:String,
                                  @JsonFieldName("business_id") var business_id:String,
                                  @JsonFieldName("is_favourite") var is_favourite: String)
