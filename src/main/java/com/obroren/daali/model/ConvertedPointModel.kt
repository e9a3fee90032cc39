/*
 * Pairs nullable base and premium point strings; only premiumPoint lacks a default, so it must
 * always be passed.
 */
package com.obroren.daali.model

import qe.b_2

data class ConvertedPointModel(
    @b_2("base_point") val basePoint: String? = null,
    @b_2("premium_point") val premiumPoint: String?
)
