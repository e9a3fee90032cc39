/*
 * Zip combiner that packs five responses into a VoucherTransZipResponse purely by position. The
 * first goes to giftListResponse, then come popularListResponse, experienceListDataResponse,
 * dealsDataResponse and purchasedDataResponse. The parameter names do not match the field names,
 * so reordering the zipped sources changes which field each response lands in.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.zip.VoucherTransZipResponse
import retrofit2.Response

object VoucherZipFunction :
    (Response<BaseResponse>, Response<BaseResponse>, Response<BaseResponse>, Response<BaseResponse>, Response<BaseResponse>) -> VoucherTransZipResponse {
    override fun invoke(
        createVoucher: Response<BaseResponse>,
        approveVoucher: Response<BaseResponse>,
        fetchReceipt1: Response<BaseResponse>,
        fetchReceipt2: Response<BaseResponse>,
        fetchReceipt3: Response<BaseResponse>
    ): VoucherTransZipResponse {
        return VoucherTransZipResponse(
            giftListResponse = createVoucher,
            popularListResponse = approveVoucher,
            experienceListDataResponse = fetchReceipt1,
            dealsDataResponse = fetchReceipt2,
            purchasedDataResponse = fetchReceipt3
        )
    }
}
