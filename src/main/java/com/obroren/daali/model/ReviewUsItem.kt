package com.obroren.daali.model

/**
 * The only model here whose field carries no SerializedName annotation.
 */
data class ReviewUsItem(
    var reviewUs: String
)
