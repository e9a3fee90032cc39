/*
 * Wraps one mutable text string in a data class.
 */
package com.obroren.daali.model

data class LoadingModel(var text: String)
