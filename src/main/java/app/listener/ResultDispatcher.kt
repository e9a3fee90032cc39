package app.listener

import app.presenter.FaqsPresenter
import app.ui.FaqsListFragment

import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obroren.daali.ui.activity.GiftVoucherDetailsActivity

/** Callback adapter for [target]; [kind] selects the activity result handler. */
class ResultDispatcher(val kind: Int, val target: Any) : ActivityResultCallback<Any?>, SwipeRefreshLayout.OnRefreshListener {

    // R8 also merged here datatransport's SQLiteEventStore cursor function; it runs inside that
    // library.

    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Kind 1 ignores the result entirely.
            1 -> (target as GiftVoucherDetailsActivity).onBackPressedDispatcher.onBackPressed()
            // R8 also merged here the Stripe SDK's token and payment sheet results (kind 3 and the
            // rest); they run inside that SDK.
        }
    }

    /**
     * The spinner is cleared at once instead of waiting for the reload to finish.
     */
    override fun onRefresh() {
        (target as FaqsListFragment).apply {
            (binding?.swipeRefresh as SwipeRefreshLayout?)?.isRefreshing = false
            (presenter as FaqsPresenter).reload()
        }
    }
}
