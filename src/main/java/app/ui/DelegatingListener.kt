/*
 * One class covers two unrelated callbacks through a pair of untyped references, so what those
 * references must hold depends on which interface the instance is called through.
 */
package app.ui

import accessibility.ViewCommand
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.stripe.android.view.PaymentMethodsAdapter
import app.binding.EnquiryFormBinding

// Serves both as a swipe-to-refresh handler and as a payment method view command
class DelegatingListener(
    private val callbackDelegate: Any,
    private val callbackTarget: Any
) : SwipeRefreshLayout.OnRefreshListener, ViewCommand {

    /**
     * In this role the references must be a SearchFragment and an EnquiryFormBinding. It asks for
     * statements with true, then stops the spinner at once.
     */
    override fun onRefresh() {
        val fragment = this.callbackDelegate as SearchFragment
        val binding = this.callbackTarget as EnquiryFormBinding
        fragment.loadStatements(true)
        (binding.layout as SwipeRefreshLayout).setRefreshing(false)
    }

    /**
     * In this role the same references are cast to the Stripe adapter and its view holder and
     * passed, with the view and arguments, to PaymentMethodsAdapter.c, whose result is returned.
     */
    override fun perform(view: View, arguments: ViewCommand.Arguments?): Boolean {
        return PaymentMethodsAdapter.c(
            this.callbackDelegate as PaymentMethodsAdapter,
            this.callbackTarget as PaymentMethodsAdapter.ViewHolder.PaymentMethodViewHolder,
            view,
            arguments
        )
    }
}
