/*
 * Wraps a single Retrofit instance in a class and has no behavior of its own.
 */
package app.request

import retrofit2.Retrofit
class VoltNetworkHolder(
    val voltNetworkProvider: Retrofit
)
