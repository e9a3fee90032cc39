/*
 * Pairs one GiftCardCategory with a mutable selected flag.
 */
package com.obroren.daali.model

data class GiftCardCategoryModel(
    var tag: GiftCardCategory,
    var isSelected: Boolean,
)
