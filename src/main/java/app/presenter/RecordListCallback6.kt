/*
 * Fills the view's FAQ list. Success shows the records of a RecordResponseList, an error shows an
 * empty list, and completion reports an expired session.
 */
package app.presenter

import com.obroren.daali.jsonPojo.base.RecordResponseList
import app.listener.ResponseCallback

class RecordListCallback6 : ResponseCallback {
    private val presenter: RepositoryPresenter6

    constructor(presenter: RepositoryPresenter6) {
        this.presenter = presenter
    }

    override fun onSuccess(data: Any) {
        val records = (data as RecordResponseList<*>).records
        // Throws if data is not a RecordResponseList.
        presenter.view.showFaqs(records as MutableList<Any>)
    }

    override fun onError(error: String?) {
        presenter.view.showFaqs(ArrayList())
    }

    override fun onComplete() {
        presenter.view.onSessionExpired()
    }

}
