/*
 * Wraps one reference object and adapts it to four callback interfaces: two RxJava combiner
 * functions, a popup menu click listener and an activity result callback. Each override casts
 * reference to the type it needs, so only the interface that matches the reference's real type can
 * be called without a ClassCastException.
 */
package app.request

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import app.ui.TransactionListScreen
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.zip.AccountTransactionZip
import com.obroren.daali.jsonPojo.zip.VoucherTransZipResponse
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function5
import android.view.MenuItem

/**
 * The same reference serves every interface, so one instance normally fills only one role.
 */
class CallbackAdapter(private val reference: Any) : BiFunction<Any, Any, Any>,
    Function5<Any, Any, Any, Any, Any, Any>,
    PopupMenu.OnMenuItemClickListener,
    ActivityResultCallback<Any> {

    /**
     * Casts reference to a two-argument function, calls it and casts its result to
     * AccountTransactionZip; any other return type throws here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any): Any =
        (reference as (Any?, Any?) -> Any?).invoke(t1, t2) as AccountTransactionZip

    /**
     * Casts reference to a five-argument function, calls it and casts its result to
     * VoucherTransZipResponse; any other return type throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any): Any =
        (reference as (Any?, Any?, Any?, Any?, Any?) -> Any?).invoke(t1, t2, t3, t4, t5) as VoucherTransZipResponse

    // Maps the chosen sort menu entry to its icon, sort key and order.
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val screen = reference as TransactionListScreen
        // A null item or an unlisted id matches no branch, so no sort is applied, but the click is
        // still reported as handled.
        when (item?.itemId) {
            R.id.menuAlphabeticalAsc ->
                screen.applySort(R.drawable.ic_sort_alphabetical_ascending, "alphabetical", "ASC")
            R.id.menuAlphabeticalDesc ->
                screen.applySort(R.drawable.ic_sort_alphabetical_descending, "alphabetical", "DESC")
            R.id.menuRecentAsc ->
                screen.applySort(R.drawable.ic_sort_recent_ascending, "recent", "ASC")
            R.id.menuRecentDesc ->
                screen.applySort(R.drawable.ic_sort_recent_descending, "recent", "DESC")
            // The relevant order passes empty strings as both sort key and order.
            R.id.menuRelevant ->
                screen.applySort(R.drawable.ic_filter_transaction, "", "")
        }
        return true
    }

    /**
     * Needs reference to be a GooglePayLauncher.ResultCallback and the result to be a
     * GooglePayLauncher.Result; both are passed on to GooglePayLauncher.a.
     */
    override fun onActivityResult(p0: Any?) {
        GooglePayLauncher.a(
            reference as GooglePayLauncher.ResultCallback,
            p0 as GooglePayLauncher.Result
        )
    }
}
