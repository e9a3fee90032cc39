package com.obroren.daali.model

/**
 * The only model here whose field carries no b_2 annotation.
 */
data class ReviewUsItem(
    var reviewUs: String
)
