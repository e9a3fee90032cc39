/*
 * Stateless function object that bundles four Retrofit responses into one HomeDataZipResponse. It
 * keeps the argument order and checks no status codes or bodies, so failed responses pass through
 * unchanged.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.zip.HomeDataZipResponse
import retrofit2.Response

object HomeDataZipper : (
    Response<BaseResponse>, Response<BaseResponse>, Response<BaseResponse>, Response<BaseResponse>
) -> HomeDataZipResponse {
    override fun invoke(
        response1: Response<BaseResponse>,
        response2: Response<BaseResponse>,
        response3: Response<BaseResponse>,
        response4: Response<BaseResponse>
    ) = HomeDataZipResponse(response1, response2, response3, response4)
}
