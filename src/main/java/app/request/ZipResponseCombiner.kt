package app.request

import com.obroren.daali.jsonPojo.zip.AccountAndPartnerZipResponse
import rp.ApiResponse

/**
 * Passes both responses to the constructor unchanged, in argument order.
 */
object ZipResponseCombiner:
    (ApiResponse<Any>, ApiResponse<Any>) -> AccountAndPartnerZipResponse {
    override fun invoke(first: ApiResponse<Any>, second: ApiResponse<Any>):
        AccountAndPartnerZipResponse = AccountAndPartnerZipResponse(first,second)

}
