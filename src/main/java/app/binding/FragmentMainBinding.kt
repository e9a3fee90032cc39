/*
 * Holds every view of the main screen as read-only properties, and keeps the root private so it is
 * given out only through getRoot. Code builds it once with all twenty-four parts and then reads
 * the lists, section layouts and view-all texts to fill and wire them.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of fragment_main, built by hand in MainFragment with named arguments (hence Kotlin).
 * appbar, card, layoutActiveAccount, layoutInviteIn and layoutLuckySpin hold nested bindings.
 */
class FragmentMainBinding(
    root: CoordinatorLayout,
    val appbar: ProfileHeaderBinding,
    val card: CardBinding,
    val layoutActiveAccount: ContainerBinding,
    val layoutBusinessList: ConstraintLayout,
    val layoutCampaign: ConstraintLayout,
    val layoutClickToEarnList: ConstraintLayout,
    val layoutGiftCard: ConstraintLayout,
    val layoutInviteIn: FormBinding,
    val layoutLuckySpin: CardListBinding,
    val rvBusinessList: RecyclerView,
    val rvCampaignList: RecyclerView,
    val rvClickToEarn: RecyclerView,
    val rvGiftCardList: RecyclerView,
    val rvGiftCardReports: RecyclerView,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val txtBuyGiftCardAndEarn: TextView,
    val txtClickToEarn: TextView,
    val txtFeatured: TextView,
    val txtShopToEarn: TextView,
    val txtViewAllBusiness: TextView,
    val txtViewAllCampaign: TextView,
    val txtViewAllClickToEarn: TextView,
    val txtViewAllGiftCard: TextView
) : ViewBinding {
    /**
     * root is a plain constructor parameter, not a property, so this private copy is the only
     * reference kept, and callers get it typed as View.
     */
    private val rootView: CoordinatorLayout = root

    override fun getRoot(): View = rootView
}
