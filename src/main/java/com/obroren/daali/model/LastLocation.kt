/*
 * Pairs a latitude with a longitude as mutable Double values.
 */
package com.obroren.daali.model

data class LastLocation(
    var latitude: Double,
    var longitude: Double
)
