package app.listener

import app.presenter.InquiryReplyPresenter

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.obroren.daali.jsonPojo.zip.MapZipResponse
import com.obroren.daali.ui.activity.InquiryReplyActivity
import io.reactivex.rxjava3.functions.BiFunction

/** Callback adapter for [target]; [kind] selects the activity result handler. */
class CompositeCallback(val kind: Int, val target: Any) : Continuation<Any?, Any?>, BiFunction<Any, Any, Any>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The target must be a two-argument function whose result is a MapZipResponse, or the cast
     * throws ClassCastException.
     */
    override fun apply(t: Any, u: Any): Any = (target as (Any?, Any?) -> Any?).invoke(t, u) as MapZipResponse

    override fun then(task: Task<Any?>): Any? {
        val tcs = target as TaskCompletionSource<Any?>
        // This copies the finished task's outcome into the target source. When it failed the
        // task must carry an exception, or the !! throws NullPointerException.
        if (task.isSuccessful) tcs.setResult(task.result) else tcs.setException(task.exception!!)
        return null
    }

    /**
     * The spinner is cleared first. Details and replies are then requested separately for the same
     * inquiry id.
     */
    override fun onRefresh() {
        (target as InquiryReplyActivity).run {
            binding.swipeRefresh.isRefreshing = false
            (chatModel as InquiryReplyPresenter).loadDetails(inquiryId)
            (chatModel as InquiryReplyPresenter).loadReplies(inquiryId)
        }
    }

    // R8 also merged here the Stripe SDK's activity-result callbacks; they run inside that SDK.
}
