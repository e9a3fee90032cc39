/*
 * It only fetches the stored name and passes it, with the captured search text, row and token, to
 * presenter.loadVouchers, which builds and sends the request.
 */
package app.presenter

/**
 * Loads one page of the popular gift-voucher list (GiftVouchers/popular) for the search text; run
 * on the user store's executor, it takes the stored user name and signs with it. A null token is
 * sent as empty.
 */
class GiftVoucherRequest(
    private val presenter: GiftVoucherPresenter,
    private val searchText: String,
    private val currentRow: Int,
    private val token: String?,
) : Runnable {
    override fun run() {
        presenter.userDataSource.queryUserName { userName ->
            presenter.loadVouchers(searchText, currentRow, userName, token)
        }
    }
}
