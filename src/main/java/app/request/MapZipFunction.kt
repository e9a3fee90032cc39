/*
 * Zip combiner that pairs two responses into a MapZipResponse, with the first as
 * businessListResponse and the second as businessNameData. The generic casts are unchecked.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.zip.MapZipResponse
import retrofit2.Response

object MapZipFunction : (Response<*>, Response<*>) -> MapZipResponse {
    override fun invoke(map1: Response<*>, map2: Response<*>): MapZipResponse {
        return MapZipResponse(
            businessListResponse = map1 as Response<BaseResponse>,
            businessNameData = map2 as Response<BaseResponse>
        )
    }
}
