package app.request

/**
 * This holds only a provider, with no RequestSigner, unlike NetworkCryptoHolder.
 */
class VoltNetworkHolder(
    val voltNetworkProvider: rp.c0_2
)
