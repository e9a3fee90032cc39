/*
 * Holds three optional strings, each defaulting to null, so ViewModel() builds with no arguments.
 */
package com.obroren.daali.model

import qe.b_2

data class ViewModel(
    @b_2("iOS") var iOS: String? = null,
    @b_2("action") var action: String? = null,
    @b_2("android") var android: String? = null)
