/*
 * Combines five values into one OffersDataZipResponse, keeping their argument order, as a plain
 * five-argument Kotlin function object. Each value is cast to rp.b0_2<BaseResponse>. Only the raw
 * class is checked, so an argument of any other class throws ClassCastException.
 */
package app.request

import retrofit2.Response
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.zip.OffersDataZipResponse

object OffersZipCombiner : (Any, Any, Any, Any, Any) -> OffersDataZipResponse {

    override operator fun invoke(
        t1: Any,
        t2: Any,
        t3: Any,
        t4: Any,
        t5: Any
    ): OffersDataZipResponse {
        return OffersDataZipResponse(
            t1 as rp.b0_2<BaseResponse>,
            t2 as rp.b0_2<BaseResponse>,
            t3 as rp.b0_2<BaseResponse>,
            t4 as rp.b0_2<BaseResponse>,
            t5 as rp.b0_2<BaseResponse>
        )
    }

}
