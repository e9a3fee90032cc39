/*
 * Drives the business screens under Robolectric through their views and checks the effects on the
 * test backend's state. The tests cover listing partners, opening details, claiming cashback and
 * coupons, buying gift cards and deals with points or by card, campaign details, and writing or
 * deleting reviews. Each test signs a user in, launches a screen, waits for its asynchronous load
 * to show, then taps views. It then checks either the next started intent or the user's records in
 * backend.state. The row and tap helpers lay a list out and make sure a click reached a handler,
 * and onDisplay patches an activity's context so the details screen can load.
 */
package jobs

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.CampaignDetailsDialog
import app.dialogs.CongratulationsDialog
import app.dialogs.DealPurchasedDialog
import app.dialogs.VisitCampaignActivity
import app.dialogs.WebViewDialog
import app.ui.BusinessListFragment
import app.ui.BusinessVoucherFragment
import app.ui.CampaignFragment
import backend.obj
import com.obroren.daali.R
import com.obroren.daali.model.BusinessModel
import com.obroren.daali.ui.activity.BranchReviewActivity
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.CheckoutGiftActivity
import com.obroren.daali.ui.activity.CheckoutVoucherActivity
import com.obroren.daali.ui.activity.ReviewActivity
import com.obroren.daali.ui.activity.ViewDetailsActivity
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Jobs 17, 18, 21-26: businesses, campaigns, reviews, gift cards and deals. */
@RunWith(RobolectricTestRunner::class)
class BusinessJobsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The "action" extra picks the fragment the details screen shows: 11 gives the business list,
     * 0 the business vouchers and 2 the campaigns, as the tests below use them.
     */
    private fun details(action: Int): ViewDetailsActivity =
        launch(ViewDetailsActivity::class.java, Intent(app, ViewDetailsActivity::class.java).putExtra("action", action))

    /** The view of row [pos] once the list has laid it out. */
    private fun RecyclerView.row(pos: Int): View {
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls the lookup below finds nothing. The exact 1080 by 4000 pixel size is
        // tall enough for every row these tests reach.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        // Fails with the position in the message when the row is still not bound, rather than
        // handing back null.
        return findViewHolderForAdapterPosition(pos)?.itemView ?: error("no row $pos")
    }

    /** Robolectric gives an activity a context of no display; the details screen reads its display. */
    private fun onDisplay(activity: android.app.Activity) = ReflectionHelpers.setField(activity.baseContext, "mContextType",
        ReflectionHelpers.getStaticField<Int>(activity.baseContext.javaClass, "CONTEXT_TYPE_ACTIVITY"))

    /**
     * performClick returns false when the view has no click listener, so a tap that reached no
     * handler fails here instead of silently doing nothing.
     */
    private fun View.tap(id: Int) = check(findViewById<View>(id).performClick()) { "no click handler" }

    @Test
    fun businessListShowsPartnersAndOpensDetails() {
        signedIn()
        val vd = details(11)
        val list = vd.shownFragments.filterIsInstance<BusinessListFragment>().single()
        waitUntil("click-to-earn partners shown") { list.items.isNotEmpty() }
        // Only BusinessModel entries are compared; any other kind of entry in the list is filtered
        // out first.
        assertEquals(listOf("City Books", "Fit Gym"), list.items.filterIsInstance<BusinessModel>().map { it.name })
        // Row 1 is the second partner, so the started intent must carry that partner's id and the
        // click-to-earn flag.
        vd.view<RecyclerView>(R.id.rvBusinessList).row(1).performClick()
        val next = started(vd)
        assertEquals(BusinessDetailsActivity::class.java.name, next.component?.className)
        assertEquals("104", next.getStringExtra("businessId"))
        assertEquals(true, next.getBooleanExtra("is_click_to_earn", false))
    }

    @Test
    fun businessDetailsFavouriteClaimCouponAndGiftCard() {
        val u = signedIn()
        // The user gets a 30.0 spend at business 101 before the details load.
        backend.state.book(u, 30.0, "Lunch", "purchase", "standard", credit = true, businessId = "101", spent = 30.0)
        val bd = launch(BusinessDetailsActivity::class.java, BusinessDetailsActivity.IntentFactory.createIntent(app, "101", true, false))
        // The context is patched right after launch and before the load is awaited.
        onDisplay(bd)
        waitUntil("details loaded") { bd.businessData?.details != null }

        bd.click(R.id.tbFavourite)
        // The favourite toggle goes through the backend; the wait checks that the business id
        // landed in the user's favourite partners.
        waitUntil("favourite saved") { "101" in u.favouritePartners }

        bd.view<RecyclerView>(R.id.rvOfferMilestoneList).row(0).tap(R.id.txtClaimCashBack)
        // The claim passes only when both the cashback voucher exists and the congratulations
        // dialog is the latest one shown.
        waitUntil("cashback claimed and congratulated") {
            u.vouchers.any { it.get("redeem_type").asString == "cashback" } && ShadowDialog.getLatestDialog() is CongratulationsDialog
        }

        bd.view<RecyclerView>(R.id.rvCouponList).row(0).tap(R.id.txtRevel)
        // The reveal tap opens a dialog, and only its OK button records the coupon visit. The
        // backend counts visits per coupon id, so one tap gives exactly 1.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnOk).performClick()
        waitUntil("coupon visit recorded") { backend.state.couponVisits["10110"] == 1 }

        bd.view<RecyclerView>(R.id.rvGiftCardList).row(0).tap(R.id.btnBuy)
        val next = started(bd)
        assertEquals(CheckoutGiftActivity::class.java.name, next.component?.className)
        // The first gift card's buy button passes the whole card as a JSON string extra, checked
        // here by its id.
        assertTrue(next.getStringExtra("gift_card")!!.contains("g10110"))
    }

    @Test
    fun giftCardBoughtWithPointsAndByCard() {
        val u = signedIn()
        u.standard = 5000.0
        val card = backend.state.seedData.businessGiftCards.first { it.get("gift_card_id").asString == "g10110" }
        val checkout = launch(CheckoutGiftActivity::class.java, Intent(app, CheckoutGiftActivity::class.java).putExtra("gift_card", card.toString()))
        // The quantity goes from 1 to 2 before paying with points.
        checkout.click(R.id.btnIncrease)
        checkout.click(R.id.btnPayPoint)
        waitUntil("points dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnBuy) != null }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnBuy).performClick()
        waitUntil("two cards bought with points") { u.giftCards.size == 2 }
        // 5000 points minus two cards leaves 3000, so one card costs 1000 points here: 5000 - 2 ×
        // 1000.
        assertEquals(3000.0, u.standard, 0.001)

        // The payment sheet is given a completed result before checkout is pressed, so the card
        // path finishes without any card entry.
        PaymentSheet.nextResultForTests = PaymentSheetResult.Completed
        checkout.click(R.id.btnCheckout)
        // The quantity is still 2, so two more cards make four in all.
        waitUntil("two more cards paid by card") { u.giftCards.size == 4 && ShadowDialog.getLatestDialog() is CongratulationsDialog }
        // Points stay at 3000 because the card paid.
        assertEquals(3000.0, u.standard, 0.001)
    }

    @Test
    fun dealBoughtWithPointsAndByCard() {
        val u = signedIn()
        u.standard = 1000.0
        val deal = backend.state.seedData.vouchers.first()
        val checkout = launch(CheckoutVoucherActivity::class.java, CheckoutVoucherActivity.newIntent(app, deal.toString()))
        checkout.click(R.id.btnPayPoint)
        waitUntil("points dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnBuy) != null }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnBuy).performClick()
        waitUntil("deal bought with points") { u.vouchers.size == 1 }
        // One deal costs 250 points here: 1000 - 250 = 750.
        assertEquals(750.0, u.standard, 0.001)

        PaymentSheet.nextResultForTests = PaymentSheetResult.Completed
        // The quantity is raised to 2 before the card checkout, so vouchers go from 1 to 3.
        checkout.click(R.id.btnIncrease)
        checkout.click(R.id.btnCheckout)
        waitUntil("two deals paid by card") { u.vouchers.size == 3 && ShadowDialog.getLatestDialog() is DealPurchasedDialog }
        // The first entry is card-paid even though the points deal was bought earlier, so new
        // vouchers come ahead of older ones in this list.
        assertEquals("card", u.vouchers.first().get("redeem_type").asString)
    }

    @Test
    fun businessVouchersListedAndOpenCheckout() {
        signedIn()
        val vd = details(0)
        val list = vd.shownFragments.filterIsInstance<BusinessVoucherFragment>().single()
        val rv = list.requireView().findViewById<RecyclerView>(R.id.rvVoucherList)
        // Waits on the adapter's count because this fragment's list is read straight from its
        // view.
        waitUntil("deals shown") { (rv.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, rv.adapter!!.itemCount)
        rv.row(1).tap(R.id.btnBuy)
        val next = started(vd)
        assertEquals(CheckoutVoucherActivity::class.java.name, next.component?.className)
        // Row 1 is the second deal, and its JSON extra must name it.
        assertTrue(next.getStringExtra("voucher")!!.contains("bv2"))
    }

    @Test
    fun campaignsListedAndDetailsShown() {
        signedIn()
        val vd = details(2)
        val list = vd.shownFragments.filterIsInstance<CampaignFragment>().single()
        waitUntil("campaigns shown") { list.campaigns.isNotEmpty() }
        assertEquals(listOf("Double points weekend", "Summer cashback"), list.campaigns.map { it.title })
        // Tapping a campaign row opens its details dialog rather than a new screen.
        vd.view<RecyclerView>(R.id.rvCampaignList).row(1).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is CampaignDetailsDialog && dialog.isShowing)
        assertEquals("City Books", dialog.findViewById<android.widget.TextView>(R.id.txtBusinessName).text.toString())
        // The terms open over the dialog; OK goes on to the campaign.
        dialog.findViewById<View>(R.id.lytTermsConditions).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is WebViewDialog)
        // OK is pressed on the details dialog held from before, not on the latest dialog, which is
        // now the web view.
        dialog.findViewById<View>(R.id.btnOk).performClick()
        assertEquals(VisitCampaignActivity::class.java.name, started(vd).component?.className)
    }

    @Test
    fun branchReviewsListedAndOwnReviewDeleted() {
        val u = signedIn()
        // The review belongs to the signed-in user and to branch 10101 of business 101, so the
        // branch list shows it as the user's own.
        backend.state.reviews += obj("review_id" to "r1", "user_id" to u.id, "business_id" to "101", "branch_id" to "10101",
            "transaction_id" to null, "image" to "", "rating" to "4", "review" to "Lovely coffee", "created_date" to "2026-12-01 10:00:00")
        val screen = launch(BranchReviewActivity::class.java, Intent(app, BranchReviewActivity::class.java)
            .putExtra("business_id", "101").putExtra("branch_id", "10101").putExtra("business_name", "Corner Cafe"))
        val rv = screen.view<RecyclerView>(R.id.rvBusinessReviewList)
        waitUntil("review shown") { rv.adapter?.itemCount == 1 }

        // A swipe on the row: the list's ItemTouchHelper hands it to the fragment's swipe callback.
        val swipe = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // Lays the list out so position 0 has a view holder to pass to onSwiped.
        rv.row(0)
        // Reads the private callback and calls onSwiped directly, skipping the touch gesture. The
        // confirmation dialog's positive button then asks for the deletion.
        ReflectionHelpers.getField<ItemTouchHelper.Callback>(swipe, "mCallback").onSwiped(rv.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Both the backend's copy and the adapter must be empty.
        waitUntil("review deleted") { backend.state.reviews.isEmpty() && rv.adapter?.itemCount == 0 }
    }

    @Test
    fun transactionBusinessReviewed() {
        val u = signedIn()
        val tx = backend.state.book(u, 30.0, "Lunch", "purchase", "standard", credit = true, businessId = "101", spent = 30.0)
        // The screen receives only the booked transaction as JSON.
        val screen = launch(ReviewActivity::class.java, Intent(app, ReviewActivity::class.java).putExtra("transaction", tx.toString()))
        screen.view<RatingBar>(R.id.ratingBar).rating = 4f
        screen.type(R.id.etComment, "Great service")
        screen.click(R.id.btnSubmit)
        waitUntil("review saved and screen closed") { backend.state.reviews.size == 1 && screen.isFinishing }
        val r = backend.state.reviews.single()
        // Business and branch ids are expected on the saved review even though only the
        // transaction was passed in.
        assertEquals(listOf("101", "10101", "4", "Great service", u.id), listOf("business_id", "branch_id", "rating", "review", "user_id").map { r.get(it).asString })
        // The transaction itself is marked as reviewed.
        assertTrue(tx.get("is_user_review").asBoolean)
    }

    /** Nothing is bought when the card payment is cancelled or the points fall short. */
    @Test
    fun giftCardNotBoughtWithoutPaymentOrEnoughPoints() {
        val u = signedIn()
        // 500 points is short of the 1000 one card costs, as worked out in the points-and-card
        // test.
        u.standard = 500.0
        val card = backend.state.seedData.businessGiftCards.first { it.get("gift_card_id").asString == "g10110" }
        val checkout = launch(CheckoutGiftActivity::class.java, Intent(app, CheckoutGiftActivity::class.java).putExtra("gift_card", card.toString()))
        checkout.click(R.id.btnCheckout)
        // Checkout creates a card payment request in pending state; the payment sheet is given no
        // result here.
        waitUntil("payment request made") { backend.state.pending.values.any { it.kind == "card" } }
        checkout.click(R.id.btnPayPoint)
        waitUntil("points dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnBuy) != null }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnBuy).performClick()
        // The refusal shows as a toast and is compared word for word.
        assertEquals("Oops !!! Sorry \uD83D\uDE0C, You don't have a enough daali point.", ShadowToast.getTextOfLatestToast())
        // No card was added and no pending payment was completed by either path.
        assertTrue(u.giftCards.isEmpty() && backend.state.pending.values.none { it.completed })
        assertEquals(500.0, u.standard, 0.001)
    }
}
