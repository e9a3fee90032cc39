package app.presenter

import app.model.ContactDao

import app.contract.GiftVoucherContract
import app.request.GiftVoucherRepository
import app.rewards.RewardsBase
import app.view.GiftVoucherView

class GiftVoucherPresenter(
    private val repository: GiftVoucherRepository,
) : RewardsBase(), GiftVoucherContract {

    /**
     * Must be assigned before use; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: GiftVoucherView

    /** Loads one page of the popular gift vouchers for the search text, signed with the user name. */
    fun loadVouchers(searchText: String, currentRow: Int, userName: String, token: String?) {
        repository.loadRecordInfo(
            "popular", searchText, currentRow, userName,
            token.orEmpty(), GiftVoucherListCallback(this, currentRow)
        )
    }

    /** The user store's background executor, on which GiftVoucherRequest runs. */
    fun getExecutor(): ContactDao = userDataSource
}
