package app.presenter

import app.contract.VoucherPresenter
import app.request.RequestRepository
import app.rewards.RewardsBase
import app.view.RecordListView

/**
 * Presenter backed by a [RequestRepository]; [view] is attached after construction.
 */
class RepositoryPresenter3(
    val repository: RequestRepository
) : RewardsBase(), VoucherPresenter {

    /**
     * This must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: RecordListView
}
