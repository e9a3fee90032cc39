/*
 * Holds one branch of a business as an immutable data class. It covers contact details, address,
 * category, coordinates, distance, descriptions, rating, status and optional opening hours.
 */
package com.obroren.daali.model

import com.obroren.daali.jsonPojo.business.OpeningHoursData
import qe.b_2

/**
 * Only open_time is nullable, so every other of the eighteen properties needs a value at
 * construction. Equality, hashCode and copy cover all eighteen properties.
 */
data class BranchModel(
    @b_2("business_id")
    val businessId:String,
    @b_2("name")
    val name:String,
    @b_2("email")
    val email:String,
    @b_2("phone")
    val phone:String,
    @b_2("website")
    val website:String,
    @b_2("branch_id")
    val branchId:String,
    @b_2("address")
    val address:String,
    @b_2("city")
    val city:String,
    @b_2("category_name")
    val categoryName:String,
    @b_2("postcode")
    val postcode:String,
    @b_2("longitude")
    val longitude:Double,
    @b_2("latitude")
    val latitude:Double,
    @b_2("distance")
    val distance:Double,
    @b_2("branch_desc")
    val branchDesc:String,
    @b_2("business_desc")
    val businessDesc:String,
    @b_2("rating")
    val rating:Float,
    @b_2("status")
    val status:String,
    @b_2("open_times")
    val open_time: OpeningHoursData?
)
