/*
 * Pairs two Response<BaseResponse> values into one AccountAndPartnerZipResponse and keeps the
 * order they were given in. Being a stateless object, one instance serves every call.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.zip.AccountAndPartnerZipResponse
import retrofit2.Response

object ZipResponseCombiner:
    (Response<BaseResponse>, Response<BaseResponse>) -> AccountAndPartnerZipResponse {
    override fun invoke(first: Response<BaseResponse>, second: Response<BaseResponse>):
        AccountAndPartnerZipResponse = AccountAndPartnerZipResponse(first,second)

}
