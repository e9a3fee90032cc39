/*
 * Shows the reviews from a successful response and toasts errors while the view is active. Every
 * path hides loading first, and completion reports an expired session.
 */
package app.presenter

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.ReviewModel
import app.util.AppUtils
import app.listener.ResponseCallback

class ReviewListCallback(private val presenter: ReviewPresenter):ResponseCallback{
    override fun onSuccess(data: Any) {
        presenter.view.hideLoading();
        if(data is BaseResponse){
            // The anonymous TypeToken subclass keeps the generic ReviewModel argument that erasure
            // would drop, so getDecryptData receives the full type.
            val classType = object : TypeToken<RecordResponseList<ReviewModel>>() {}.type
            // Data that is not a BaseResponse, and decrypted results of another type, show
            // nothing.
            when (val response = data.getDecryptData(classType)) {
                is RecordResponseList<*> -> {
                    val records = response.records
                    presenter.view.showReviews(records as List<ReviewModel>);
                }
            }
        }

    }

    override fun onError(error: String?) {
        presenter.view.hideLoading();
        if(presenter.view.isViewActive()){
            AppUtils.showToast(presenter.view.getViewContext(), error ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.hideLoading();
        presenter.view.onSessionExpired();
    }
}
