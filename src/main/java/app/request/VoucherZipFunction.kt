package app.request

import com.obroren.daali.jsonPojo.zip.VoucherTransZipResponse
import retrofit2.Response

/**
 * A stateless singleton, so one instance can serve every combined voucher request.
 */
object VoucherZipFunction :
    (Response<*>, Response<*>, Response<*>, Response<*>, Response<*>) -> VoucherTransZipResponse {
    override fun invoke(
        createVoucher: Response<*>,
        approveVoucher: Response<*>,
        fetchReceipt1: Response<*>,
        fetchReceipt2: Response<*>,
        fetchReceipt3: Response<*>
    ): VoucherTransZipResponse {
        // The mapping is purely positional, so swapping arguments mislabels the responses.
        return VoucherTransZipResponse(
            createVoucher = createVoucher,
            approveVoucher = approveVoucher,
            fetchReceipt1 = fetchReceipt1,
            fetchReceipt2 = fetchReceipt2,
            fetchReceipt3 = fetchReceipt3
        )
    }
}
