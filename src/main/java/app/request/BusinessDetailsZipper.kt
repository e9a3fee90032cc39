/*
 * Combines five BaseResponse results into one BusinessDetailsResponseZip, passing them on in
 * argument order from t1 to t5. The class holds no state, so its single INSTANCE can be shared by
 * all callers. @JvmField exposes that instance to Java as a static field.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.zip.BusinessDetailsResponseZip
import retrofit2.Response

class BusinessDetailsZipper : Function5<Response<BaseResponse>, Response<BaseResponse>,
        Response<BaseResponse>, Response<BaseResponse>, Response<BaseResponse>, BusinessDetailsResponseZip> {
    override fun invoke(
        t1: Response<BaseResponse>,
        t2: Response<BaseResponse>,
        t3: Response<BaseResponse>,
        t4: Response<BaseResponse>,
        t5: Response<BaseResponse>
    ): BusinessDetailsResponseZip
        = BusinessDetailsResponseZip(t1, t2, t3, t4, t5)

    companion object {
        @JvmField
        val INSTANCE = BusinessDetailsZipper()
    }
}
