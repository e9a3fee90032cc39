package app.request

import com.obroren.daali.jsonPojo.zip.BusinessDetailsResponseZip
import rp.ApiResponse

/**
 * Bundles the five responses into one BusinessDetailsResponseZip in argument order. It keeps no
 * state, so the shared INSTANCE can be reused.
 */
class BusinessDetailsZipper : Function5<ApiResponse, ApiResponse,
        ApiResponse, ApiResponse, ApiResponse, BusinessDetailsResponseZip> {
    override fun invoke(
        t1: ApiResponse,
        t2: ApiResponse,
        t3: ApiResponse,
        t4: ApiResponse,
        t5: ApiResponse
    ): BusinessDetailsResponseZip
        = BusinessDetailsResponseZip(t1, t2, t3, t4, t5)

    companion object {
        @JvmField
        val INSTANCE = BusinessDetailsZipper()
    }
}
