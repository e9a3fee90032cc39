/*
 * Pairs one BusinessTag with a mutable flag marking whether it is selected.
 */
package com.obroren.daali.model

data class BusinessTagModel(var tag: BusinessTag, var isSelected: Boolean)
