package com.obroren.daali.model

import com.obroren.daali.jsonPojo.business.OpeningHoursData
import com.google.gson.annotations.SerializedName

/**
 * Only open_time may be null; every other property needs a value at construction. Coordinates and
 * distance are Double while rating is Float.
 */
data class BranchModel(
    @SerializedName("business_id")
    val businessId:String,
    @SerializedName("name")
    val name:String,
    @SerializedName("email")
    val email:String,
    @SerializedName("phone")
    val phone:String,
    @SerializedName("website")
    val website:String,
    @SerializedName("branch_id")
    val branchId:String,
    @SerializedName("address")
    val address:String,
    @SerializedName("city")
    val city:String,
    @SerializedName("category_name")
    val categoryName:String,
    @SerializedName("postcode")
    val postcode:String,
    @SerializedName("longitude")
    val longitude:Double,
    @SerializedName("latitude")
    val latitude:Double,
    @SerializedName("distance")
    val distance:Double,
    @SerializedName("branch_desc")
    val branchDesc:String,
    @SerializedName("business_desc")
    val businessDesc:String,
    @SerializedName("rating")
    val rating:Float,
    @SerializedName("status")
    val status:String,
    @SerializedName("open_times")
    val open_time: OpeningHoursData?
)
