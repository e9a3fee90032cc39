/*
 * Screen contract layered on BaseView2 for a paged list. Items arrive as List<Any> with pagination
 * passed separately, alongside message, failure and session hooks.
 */
package app.contract

import app.callbacks.BaseView2
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.SurveyModel

/**
 * The survey list (FeedbackListFragment): the survey a row opens.
 */
interface BalloonView : BaseView2 {
    fun onItemClick(position: Int)

    fun setLoading(loading: Boolean)

    /** The server answered 401. */
    fun onSessionExpired()

    fun setPagination(pagination: Pagination)

    fun showFeedback(feedbackModel: SurveyModel)

    fun showItems(list: List<Any>)

    fun appendItems(list: List<Any>)

    fun showMessage(message: String)

    fun showFailure()

    /**
     * This and onToastShown accept a null message, unlike showMessage.
     */
    fun onMessageShown(message: String?)

    fun onToastShown(message: String?)
}
