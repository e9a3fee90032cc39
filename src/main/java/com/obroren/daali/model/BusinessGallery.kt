/*
 * Wraps one gallery file string in a mutable var.
 */
package com.obroren.daali.model

import qe.b_2

data class BusinessGallery(@b_2("file")var file:String)
