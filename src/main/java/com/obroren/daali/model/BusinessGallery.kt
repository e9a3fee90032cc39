package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * file is a var, so unlike these other models it can be reassigned.
 */
data class BusinessGallery(@SerializedName("file")var file:String)
