package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.zip.BusinessDetailsResponseZip
import network.ApiResponse

/**
 * Pairs two responses unchanged, and t1 and t2 keep their argument order in the result.
 */
internal object BusinessDetailsZipper2 : (ApiResponse<BaseResponse>, ApiResponse<BaseResponse>) -> BusinessDetailsResponseZip {

    override fun invoke(
        t1: ApiResponse<BaseResponse>,
        t2: ApiResponse<BaseResponse>
    ): BusinessDetailsResponseZip {
        return BusinessDetailsResponseZip(t1, t2)
    }
}
