package app.request

import com.obroren.daali.jsonPojo.zip.HomeDataZipResponse
import rp.b0_2

object HomeDataZipper : (
    b0_2<*>, b0_2<*>, b0_2<*>, b0_2<*>
) -> HomeDataZipResponse {
    override fun invoke(
        response1: b0_2<*>,
        response2: b0_2<*>,
        response3: b0_2<*>,
        response4: b0_2<*>
    ) = HomeDataZipResponse(response1, response2, response3, response4)
}
