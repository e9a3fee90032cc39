/*
 * Robolectric tests for the rewards screens. Each test signs a user in, launches a real activity,
 * taps its views, then checks both the screen and the in-memory backend's user and state. Private
 * helpers carry the shared steps: row lays a list out and finds a filled row, and tap and confirm
 * click and then drain the main looper. payByBank and comeBack walk a bank payment from the card
 * screen to its checkout and back. Checks on backend data poll with waitUntil, since answers land
 * after the tap returns.
 */
package jobs

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.test.platform.app.InstrumentationRegistry
import androidx.recyclerview.widget.RecyclerView
import backend.obj
import backend.str
import com.google.gson.JsonObject
import com.obroren.daali.R
import com.obroren.daali.ui.activity.CouponActivity
import com.obroren.daali.ui.activity.GiftVoucherDetailsActivity
import com.obroren.daali.ui.activity.GiftWalletDetailsActivity
import com.obroren.daali.ui.activity.InstantGiftCardActivity
import com.obroren.daali.ui.activity.PurchasedGiftCardActivity
import com.obroren.daali.ui.activity.ViewDetailsActivity
import com.obroren.daali.ui.activity.VoltPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Base64

/** Jobs 27-35: gift vouchers, goals, instant gift cards, Volt, wallet items, coupons. */
@RunWith(RobolectricTestRunner::class)
class RewardsJobsTest : AppTest() {

    /**
     * Opens ViewDetailsActivity on the list chosen by the integer action, with any boolean extras
     * added as given. The tests pair 3 with the instant card list, 5 with voucher search, 6 with
     * popular vouchers, 7 with experiences and 10 with purchase history.
     */
    private fun details(action: Int, vararg extras: Pair<String, Boolean>): ViewDetailsActivity =
        launch(ViewDetailsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ViewDetailsActivity::class.java)
            .putExtra("action", action).apply { extras.forEach { (k, v) -> putExtra(k, v) } })

    /** The row at [pos] of the list [rvId] once the backend's answer has filled it, laid out tall enough to hold it. */
    private fun Activity.row(rvId: Int, pos: Int = 0, where: (View) -> Boolean = { true }): View {
        // The row is captured inside the polling block, so the caller gets the exact view that
        // satisfied the check.
        var found: View? = null
        waitUntil("row $pos of ${resources.getResourceEntryName(rvId)} shows") {
            val rv = findViewById<RecyclerView>(rvId) ?: return@waitUntil false
            // An exact 1080 by 20000 measure and layout makes the list bind rows far down it.
            // Without a layout, findViewHolderForAdapterPosition returns null for every position,
            // even after the adapter has items.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 20000)
            // Searches from pos to the last adapter position and keeps the first bound row that
            // passes where. An unset or empty adapter gives an empty range, and the poll keeps
            // going.
            found = (pos until (rv.adapter?.itemCount ?: 0)).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }.firstOrNull(where)
            found != null
        }
        // The poll only ended on a block that had just set found to a row, so the non-null
        // assertion holds.
        return found!!
    }

    /**
     * Clicks the view and runs everything posted to the main looper, so dialogs or navigation the
     * click queues exist before the next check.
     */
    private fun View.tap() {
        // performClick returns false when no click listener is set, so a view without a handler
        // fails here instead of passing silently.
        check(performClick()) { "no click handler" }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses the positive button of the confirmation dialog on screen. */
    private fun confirm() {
        // The latest dialog may be a framework or an AppCompat AlertDialog. Both take the same
        // DialogInterface positive-button constant, and any other dialog fails the test with the
        // dialog in the message.
        when (val d = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            is androidx.appcompat.app.AlertDialog -> d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            else -> error("no confirmation dialog: $d")
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Finds a seeded gift voucher by voucher_id; first throws NoSuchElementException when none
     * matches.
     */
    private fun giftVoucher(id: String): JsonObject = backend.state.seedData.giftVouchers.first { it.str("voucher_id") == id }

    @Test
    fun giftVoucherRedeemsWithPoints() {
        // The user starts with 1000 standard points and later has 500 available, so redeeming gv1
        // takes 500 points.
        val u = signedIn().apply { standard = 1000.0 }
        val screen = launch(GiftVoucherDetailsActivity::class.java,
            GiftVoucherDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), giftVoucher("gv1"), 1))
        screen.click(R.id.btnRedeem)
        confirm()
        // Wallet vouchers are grouped in lists under keys, so they are flattened before the id is
        // matched.
        waitUntil("the voucher is in the wallet") { u.giftVouchers.values.flatten().any { it.str("voucher_id") == "gv1" } }
        assertEquals(500.0, u.available, 0.001)
        waitUntil("the details close") { screen.isFinishing }
    }

    @Test
    fun giftVoucherAndExperienceListsOpenDetails() {
        signedIn()
        val popular = details(6)
        popular.row(R.id.rvVoucherList).tap()
        val next = started(popular)
        assertEquals(GiftVoucherDetailsActivity::class.java.name, next.component?.className)
        // The voucher travels as a JSON string extra, so finding its serialized id pair shows the
        // first popular row was gv1.
        assertTrue(next.getStringExtra("voucher")!!.contains("\"voucher_id\":\"gv1\""))

        val experiences = details(7)
        experiences.row(R.id.rvExperienceList).tap()
        assertTrue(started(experiences).getStringExtra("voucher")!!.contains("\"voucher_id\":\"gv3\""))
    }

    @Test
    fun addGoalFromVoucherSearch() {
        val u = signedIn()
        val search = details(5, "is_goal_add" to true)
        // Only rows whose add-goal control is visible are taken, and the tap goes to that control
        // rather than to the row.
        search.row(R.id.rvSearchList) { it.findViewById<View>(R.id.layoutAddGoal)?.visibility == View.VISIBLE }
            .findViewById<View>(R.id.layoutAddGoal).tap()
        waitUntil("the goal is saved") { u.goals.isNotEmpty() }
        assertEquals("gv1", u.goals[0].str("voucher_id"))
    }

    @Test
    fun instantGiftCardsListFavouriteAndOpen() {
        val u = signedIn()
        val cards = details(3)
        // The first row carrying a favourite toggle is taken, which the test expects to be ig1.
        val first = cards.row(R.id.rvGiftCardList) { it.findViewById<View>(R.id.tbFavourite) != null }
        first.findViewById<ToggleButton>(R.id.tbFavourite).tap()
        waitUntil("the card is a favourite") { "ig1" in u.favouriteCards }
        // Tapping the same row afterwards opens the card screen with the card id as an extra.
        first.tap()
        val next = started(cards)
        assertEquals(InstantGiftCardActivity::class.java.name, next.component?.className)
        assertEquals("ig1", next.getStringExtra(InstantGiftCardActivity.EXTRA_GIFT_CARD_ID))
    }

    @Test
    fun buyInstantGiftCardCreatesVoltPayment() {
        signedIn()
        val buy = launch(InstantGiftCardActivity::class.java,
            InstantGiftCardActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), "ig2"))
        val amounts = buy.view<android.view.ViewGroup>(R.id.layoutAmounts)
        waitUntil("the card's amounts show") { amounts.childCount > 0 }
        // Child 1 is the second preset amount, which for ig2 the test expects to be 25.
        amounts.getChildAt(1).tap()
        buy.click(R.id.submitButton)
        val next = started(buy)
        assertEquals(VoltPaymentActivity::class.java.name, next.component?.className)
        // single fails unless exactly one pending purchase of kind instant exists after
        // submitting.
        val p = backend.state.pending.values.single { it.kind == "instant" }
        assertEquals("ig2", p.itemId)
        assertEquals(25.0, p.amount, 0.001)
        assertTrue(buy.getSharedPreferences("DaaliPrefs", 0).getBoolean("is_gift_card_payment", false))
    }

    /** Pay on a £40 Uber card; the Volt screen it opens lists the banks, and a bank tap opens the payment's checkout. */
    private fun payByBank(): Triple<InstantGiftCardActivity, Intent, VoltPaymentActivity> {
        val buy = launch(InstantGiftCardActivity::class.java,
            InstantGiftCardActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), "ig3"))
        // The amount buttons appearing is taken as the sign that the card has loaded.
        waitUntil("the card shows") { buy.view<android.view.ViewGroup>(R.id.layoutAmounts).childCount > 0 }
        // A typed amount of 40 replaces the presets, and the payment is later expected to carry
        // exactly 40.0.
        buy.type(R.id.amountInput, "40")
        buy.click(R.id.submitButton)
        val toVolt = started(buy)
        val volt = follow<VoltPaymentActivity>(toVolt)
        // Position 1 is the second bank; buyInstantGiftCardThroughVolt checks that the payment
        // names that bank.
        volt.row(R.id.rvBanks, 1).tap()
        val checkout = started(volt)
        val id = backend.state.voltPayments.keys.single()
        // The checkout address ends in the payment id encoded with standard Base64, so an id of
        // "12" would end in "MTI=".
        assertEquals(backend.baseUrl + "/volt/checkout/" + Base64.getEncoder().encodeToString(id.toByteArray()), checkout.dataString)
        return Triple(buy, toVolt, volt)
    }

    /** The checkout's [outcome] link opens the app's return link, which the Volt screen takes; closing it returns to the card. */
    private fun comeBack(buy: InstantGiftCardActivity, toVolt: Intent, volt: VoltPaymentActivity, outcome: String) {
        // Built as a browsable view link, so the manifest's intent filter decides which activity
        // takes it rather than an explicit class.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/volt?type=$outcome")).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving the link proves the filter routes it to VoltPaymentActivity before the test
        // hands it over directly.
        assertEquals(VoltPaymentActivity::class.java.name, buy.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        // The payment screen is already running, so the link arrives through onNewIntent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(volt, link)
        assertTrue(volt.isFinishing)
        // The same cancelled result is delivered for every outcome. The tests still see different
        // messages, so the message depends on the link's type and not on the result code.
        shadowOf(buy).receiveResult(toVolt, Activity.RESULT_CANCELED, null)
    }

    /**
     * Returns null when there is no dialog, the latest one is no longer showing, or it lacks that
     * view, so a poll keeps waiting instead of failing.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun buyInstantGiftCardThroughVolt() {
        val u = signedIn()
        val (buy, toVolt, volt) = payByBank()
        val payment = backend.state.voltPayments.values.single()
        assertEquals(backend.state.seedData.banks[1].str("id"), payment.str("bank"))
        assertEquals(40.0, payment.get("amount").asDouble, 0.001)
        comeBack(buy, toVolt, volt, "success")
        waitUntil("the purchase message shows") { dialogText(R.id.txtTitle) == "Purchase successful" }
        assertEquals("ig3", u.instantCards.single().str("gift_card_id"))
        // Success both gives the user the card and completes the pending purchase.
        assertTrue(backend.state.pending.values.single().completed)
    }

    @Test
    fun cancelledVoltPaymentBuysNothing() {
        val u = signedIn()
        val (buy, toVolt, volt) = payByBank()
        comeBack(buy, toVolt, volt, "cancel")
        waitUntil("Sorry! shows") { dialogText(R.id.txtTitle) == "Sorry!" }
        assertTrue(u.instantCards.isEmpty())
        assertFalse(backend.state.pending.values.single().completed)
    }

    @Test
    fun walletVoucherIsMarkedUsed() {
        val u = signedIn()
        val voucher = obj("voucher_transaction_id" to "7001", "voucher_id" to "v1", "voucher_number" to "V123", "valid_until" to "2027-01-01",
            "is_used" to false, "redeem_type" to "point", "voucher_type" to "business", "type" to "point", "title" to "Coffee",
            "description" to "", "business_name" to "Cafe", "terms_conditions" to "", "image" to "", "logo" to "", "banner" to "",
            "created_date" to "2026-01-01", "updated_date" to "2026-01-01")
        // The test keeps this very JsonObject, and the user's voucher list holds the same object.
        u.vouchers += voucher
        val item = launch(GiftWalletDetailsActivity::class.java,
            GiftWalletDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), voucher, 2))
        assertEquals("V123", item.view<android.widget.TextView>(R.id.txtCode).text.toString())
        item.click(R.id.btnRedeem)
        confirm()
        // The backend flips is_used on that shared object, which is why polling the test's own
        // reference sees the change.
        waitUntil("the voucher is marked used") { voucher.get("is_used").asBoolean }
        waitUntil("redeem is disabled") { !item.view<View>(R.id.btnRedeem).isEnabled }
    }

    @Test
    fun purchaseHistoryAndPurchasedCardMarkedUsed() {
        val u = signedIn()
        u.history += obj("gift_transaction_id" to "8001", "gift_card_id" to "ig1", "title" to "Amazon gift card", "amount" to "10",
            "image" to "ig1.png", "payment_option" to "open_banking", "status" to true, "created_date" to "2026-01-01 10:00:00")
        val card = obj("gift_transaction_id" to "8002", "gift_card_id" to "ig1", "title" to "Amazon gift card", "amount" to "10",
            "code_number" to "GC42", "pin" to "1234", "image" to "ig1.png", "expire_date" to "2027-01-01", "is_used" to false,
            "status" to true, "created_date" to "2026-01-01 10:00:00")
        u.instantCards += card
        val history = details(10)
        // Only waits until the history's first row shows; the returned view is unused.
        history.row(R.id.rvGiftCardList)
        val purchased = launch(PurchasedGiftCardActivity::class.java,
            PurchasedGiftCardActivity.newIntent(RuntimeEnvironment.getApplication(), card))
        assertEquals("GC42", purchased.view<android.widget.TextView>(R.id.txtCode).text.toString())
        // This screen has no confirmation dialog: one tap marks the card used.
        purchased.click(R.id.btnRedeem)
        waitUntil("the card is marked used") { card.get("is_used").asBoolean }
        waitUntil("redeem is disabled") { !purchased.view<View>(R.id.btnRedeem).isEnabled }
    }

    @Test
    fun couponCodeAddsPoints() {
        val u = signedIn()
        val coupon = launch(CouponActivity::class.java)
        // The coupon code goes into the view whose id is btnFilter.
        coupon.type(R.id.btnFilter, "WELCOME50")
        coupon.click(R.id.btnSubmit)
        waitUntil("the coupon is redeemed") { u.standard == 50.0 }
        // A redeemed coupon is recorded in done under a coupon: prefix, the same entry the refusal
        // test seeds.
        assertTrue(u.done.contains("coupon:WELCOME50"))
    }

    @Test
    fun usedCouponsAndShortBalancesAreRefused() {
        val u = signedIn()
        u.done += "coupon:WELCOME50"
        val coupon = launch(CouponActivity::class.java)
        // An empty code is refused by the screen itself with an error text.
        coupon.click(R.id.btnSubmit)
        assertEquals("Please insert coupon code.", coupon.view<android.widget.TextView>(R.id.txtError).text.toString())
        coupon.type(R.id.btnFilter, "WELCOME50")
        coupon.click(R.id.btnSubmit)
        waitUntil("the refusal shows") { coupon.view<android.widget.TextView>(R.id.txtError).text.toString() == "You have already used this coupon" }
        assertEquals(0.0, u.available, 0.001)

        // 100 points is below the 500 that gv1 takes, so this redeem must be refused.
        u.standard = 100.0
        val voucher = launch(GiftVoucherDetailsActivity::class.java,
            GiftVoucherDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), giftVoucher("gv1"), 1))
        voucher.click(R.id.btnRedeem)
        confirm()
        waitUntil("the short balance is reported") {
            ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() } == "You don't have enough points."
        }
        // A refused redeem leaves no pending entry and no wallet voucher, and the details screen
        // stays open.
        assertTrue(backend.state.pending.isEmpty() && u.giftVouchers.isEmpty())
        assertFalse(voucher.isFinishing)
    }
}
