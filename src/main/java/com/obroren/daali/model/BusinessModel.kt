package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Annotation strings differ from property names in places: description carries "descriptions" and
 * isFavourite carries "is_favorite". Defaults (null, pointType "base") apply only when a
 * constructor call omits them. isFavourite and pointType are var, and every data-class property
 * feeds equals and hashCode, so mutating one changes this object's hash while it sits in a hashed
 * set.
 */
data class BusinessModel(

    @field:SerializedName("business_id")
    val businessId: String,

    @field:SerializedName("name")
    val name: String,

    @field:SerializedName("email")
    val email: String,

    @field:SerializedName("phone")
    val phone: String,

    @field:SerializedName("website")
    val website: String,

    @field:SerializedName("logo")
    val logo: String,

    @field:SerializedName("logo_path")
    val logoPath: String,

    @field:SerializedName("banner")
    val banner: String,

    @field:SerializedName("terms_conditions")
    val terms_conditions: String? = null,

    @field:SerializedName("cashback")
    val cashback: CashBackModel,

    @field:SerializedName("pending_period")
    val pendingPeriod: String,

    @field:SerializedName("reward_structure")
    val rewardStructure: String? = null,

    @field:SerializedName("reward_tag")
    val rewardTag: String? = null,

    @field:SerializedName("reward_info")
    val rewardInfo: String? = null,


    @field:SerializedName("branch_id")
    val branchId: String,

    @field:SerializedName("address")
    val address: String,

    @field:SerializedName("city")
    val city: String,

    @field:SerializedName("category_name")
    val categoryName: String,

    @field:SerializedName("postcode")
    val postcode: String,

    @field:SerializedName("longitude")
    val longitude: Double,

    @field:SerializedName("latitude")
    val latitude: Double,

    @field:SerializedName("distance")
    val distance: Double,

    @field:SerializedName("tags")
    val tags: List<String>,

    @field:SerializedName("descriptions")
    val description: String? = null,

    @field:SerializedName("branch_desc")
    val branchDesc: String? = null,

    @field:SerializedName("is_favorite")
    var isFavourite: Boolean,

    @field:SerializedName("business_type")
    val businessType: String,

    @field:SerializedName("image_path")
    val imagePath: String,

    @field:SerializedName("gallery")
    val gallery: List<BusinessGallery>,

    @field:SerializedName("gallery_path")
    val galleryPath: String,

    @field:SerializedName("is_featured")
    val isFeatured: String,

    @field:SerializedName("click_to_earn")
    val clickToEarn: String,


    @field:SerializedName("point_type")
    var pointType:String="base",
    @field:SerializedName("status")
    val status:String,

    )
