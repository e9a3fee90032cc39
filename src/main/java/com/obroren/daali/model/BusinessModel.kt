/*
 * Holds one business branch as a single value: identity and contact details, logo and banner
 * images, cashback and reward settings, address with coordinates and distance, tags, gallery,
 * favourite state and status flags. The @field: target puts each b_2 annotation, with its
 * snake_case key string, on the property's backing field. Nested CashBackModel and BusinessGallery
 * values are held as given.
 */
package com.obroren.daali.model

import qe.b_2

/**
 * As a data class, equals, hashCode, copy and toString use every constructor property, including
 * the mutable isFavourite and pointType. Changing either of them while the object is a key in a
 * hash-based map or set changes its hash. The nullable text fields default to null and pointType
 * defaults to "base", so callers may leave these out; every other property must be passed.
 * isFeatured and clickToEarn are Strings, not Booleans.
 */
data class BusinessModel(

    @field:b_2("business_id")
    val businessId: String,

    @field:b_2("name")
    val name: String,

    @field:b_2("email")
    val email: String,

    @field:b_2("phone")
    val phone: String,

    @field:b_2("website")
    val website: String,

    @field:b_2("logo")
    val logo: String,

    @field:b_2("logo_path")
    val logoPath: String,

    @field:b_2("banner")
    val banner: String,

    @field:b_2("terms_conditions")
    val terms_conditions: String? = null,

    @field:b_2("cashback")
    val cashback: CashBackModel,

    @field:b_2("pending_period")
    val pendingPeriod: String,

    @field:b_2("reward_structure")
    val rewardStructure: String? = null,

    @field:b_2("reward_tag")
    val rewardTag: String? = null,

    @field:b_2("reward_info")
    val rewardInfo: String? = null,


    @field:b_2("branch_id")
    val branchId: String,

    @field:b_2("address")
    val address: String,

    @field:b_2("city")
    val city: String,

    @field:b_2("category_name")
    val categoryName: String,

    @field:b_2("postcode")
    val postcode: String,

    @field:b_2("longitude")
    val longitude: Double,

    @field:b_2("latitude")
    val latitude: Double,

    @field:b_2("distance")
    val distance: Double,

    @field:b_2("tags")
    val tags: List<String>,

    @field:b_2("descriptions")
    val description: String? = null,

    @field:b_2("branch_desc")
    val branchDesc: String? = null,

    @field:b_2("is_favorite")
    var isFavourite: Boolean,

    @field:b_2("business_type")
    val businessType: String,

    @field:b_2("image_path")
    val imagePath: String,

    @field:b_2("gallery")
    val gallery: List<BusinessGallery>,

    @field:b_2("gallery_path")
    val galleryPath: String,

    @field:b_2("is_featured")
    val isFeatured: String,

    @field:b_2("click_to_earn")
    val clickToEarn: String,


    @field:b_2("point_type")
    var pointType:String="base",
    @field:b_2("status")
    val status:String,

    )
