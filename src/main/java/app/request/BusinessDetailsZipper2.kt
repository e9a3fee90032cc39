/*
 * Pairs two BaseResponse responses into one BusinessDetailsResponseZip, t1 first and t2 second,
 * without checking their status or bodies.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.zip.BusinessDetailsResponseZip
import retrofit2.Response

internal object BusinessDetailsZipper2 : (Response<BaseResponse>, Response<BaseResponse>) -> BusinessDetailsResponseZip {

    override fun invoke(
        t1: Response<BaseResponse>,
        t2: Response<BaseResponse>
    ): BusinessDetailsResponseZip {
        return BusinessDetailsResponseZip(t1, t2)
    }
}
