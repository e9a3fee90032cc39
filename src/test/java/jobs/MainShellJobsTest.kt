/*
 * Drives the app's main activity and the detail screens it starts under Robolectric, against an
 * in-process backend whose state the tests change directly. Each test signs in, seeds the returned
 * user (points, goals, accounts, gift cards), launches MainActivity with an action string that
 * picks the starting tab, then waits for fragments, rows or backend changes before clicking
 * further. The user object is shared: the test seeds it, the app's requests change it, and the
 * asserts read it. main() must run before a tab is driven, and opened() consumes started intents
 * in order, so each call returns the next screen opened.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.BusinessListFragment
import app.ui.BusinessVoucherFragment
import app.ui.CampaignFragment
import app.ui.CardTransactionsFragment
import app.ui.ExperienceListFragment
import app.ui.FragmentContainerActivity
import app.ui.GiftCardFragment
import app.ui.GiftVoucherListFragment
import app.ui.InstantGiftCardFragment
import app.ui.MainFragment
import app.ui.PurchasedHistoryFragment
import app.ui.SearchVoucherFragment
import app.ui.TransactionFilterSheet
import app.ui.VoucherListFragment
import app.ui.VoucherListFragment2
import backend.User
import backend.copy
import backend.now
import backend.obj
import backend.stamp
import backend.str
import com.google.android.gms.maps.SupportMapFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.obroren.daali.R
import com.obroren.daali.model.TransactionModel
import com.obroren.daali.ui.activity.AuthActivity
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.BusinessMapsActivity
import com.obroren.daali.ui.activity.GiftWalletDetailsActivity
import com.obroren.daali.ui.activity.MainActivity
import com.obroren.daali.ui.activity.ViewDetailsActivity
import java.time.Duration
import java.util.Calendar
import nl.joery.animatedbottombar.AnimatedBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 12-16, 19, 20, 56: the main shell, its tabs and detail screens.
 * 12 mainShellOpensTheActionTabAndSwitchesTabs, 13 homeShowsBusinessesOpensOneAndFavouritesAGiftCard,
 * 14 offersTabListsOffersAndRemovesAGoal, 15 cardsTabHidesAnAccountAndListsTransactions,
 * 16 rewardWalletShowsPointsOpensAnItemAndConvertsToPremium, 19 mapOpensFromTheOffersTab,
 * 20 searchFromHomeFindsAndFollowsABusiness, 56 detailContainerShowsTheScreenOfEachActionCode;
 * the shell's 401 branch: aRefusedSessionOnATabLeadsToLogin. */
@RunWith(RobolectricTestRunner::class)
class MainShellJobsTest : AppTest() {

    /**
     * A getter, so the application is looked up on every use; it supplies intents, permission
     * grants and resource names.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** What the Remote Config server hands the app (the stand-in only has the app's defaults). */
    private fun remoteConfig() {
        // Only defaults are set here, so the setting_page_action key reads as this JSON with
        // dailySpin on. main() and the container test call it before each launch.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("setting_page_action" to """{"dailySpin":true}"""))
    }

    /** MainActivity as PinCodeActivity opens it, for a user who allowed location at start. */
    private fun main(action: String): MainActivity {
        remoteConfig()
        // Granted before launch so a normal start does not request location; the first test denies
        // it to cover the request path.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The action string picks the tab or screen to start on; these tests use home, offer,
        // account, reward and business.
        return launch(MainActivity::class.java, MainActivity.createIntent(app, action))
    }

    /**
     * Reified so the is-check runs against the real type at runtime. It is true once any shown
     * fragment has that type, visible or not.
     */
    private inline fun <reified T> MainActivity.shows() = shownFragments.any { it is T }

    /** The row at [position] once the list has laid it out. */
    private fun RecyclerView.row(position: Int): View {
        // Polls until the list is on screen and has a view holder at that position; before layout
        // the lookup returns null.
        waitUntil("row $position of ${resources.getResourceEntryName(id)}") {
            // Each poll advances the main looper 20 ms, which lets layout and posted adapter
            // updates run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // a frame: the list lays out its rows
            isShown && findViewHolderForAdapterPosition(position) != null
        }
        // The !! relies on the wait having ended with a holder at this position.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The screen [from] opened last (skipping the system's permission prompts). */
    private fun opened(from: Activity): Intent {
        waitUntil("${from.javaClass.simpleName} opens a screen") {
            // Drains leading intents that have no component, such as permission requests. Each
            // peeked intent with a null component is removed and the sequence goes on; it stops at
            // the first explicit intent or an empty queue. count() only forces the sequence.
            // Example: a queue of [permission prompt, ViewDetailsActivity] leaves only
            // ViewDetailsActivity.
            generateSequence { shadowOf(from).peekNextStartedActivity()?.takeIf { it.component == null }?.also { shadowOf(from).nextStartedActivity } }.count()
            // The wait ends once an explicit intent is waiting.
            shadowOf(from).peekNextStartedActivity() != null
        }
        // Removes the intent it returns, so the next call to opened() sees the screen started
        // after it.
        return shadowOf(from).nextStartedActivity
    }

    @Test
    fun mainShellOpensTheActionTabAndSwitchesTabs() {
        val u = signedIn()
        // Expected back as the text 250 in the home tab's point counter.
        u.standard = 250.0
        val main = main("offer")
        waitUntil("offers tab shown") { main.shows<VoucherListFragment2>() }
        waitUntil("daily spin reminder saved") { u.reminder != null }
        val bar = main.view<AnimatedBottomBar>(R.id.bottom_navigation)
        // The second argument asks for no animation; each switch is then checked by the fragment
        // type it shows.
        bar.selectTabById(R.id.action_cards, false)
        waitUntil("cards tab shown") { main.shows<CardTransactionsFragment>() }
        bar.selectTabById(R.id.action_setting, false)
        waitUntil("reward wallet tab shown") { main.shows<GiftCardFragment>() }
        bar.selectTabById(R.id.action_home, false)
        waitUntil("home tab shown with the balance") { main.shows<MainFragment>() && main.view<TextView>(R.id.txtPoint).text.toString() == "250" }
        // Without location permission, a first start asks for it.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Only location is denied here, so the first permission requested on this fresh start has
        // to be location.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val fresh = launch(MainActivity::class.java, MainActivity.createIntent(app, "home"))
        // first() reads only the first permission of the latest request.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(fresh).lastRequestedPermission?.requestedPermissions?.first())
        // The business action is not a tab: the shell starts ViewDetailsActivity with action code
        // 1, which the container test maps to BusinessListFragment.
        val list = main("business")
        val next = opened(list)
        assertEquals(ViewDetailsActivity::class.java.name, next.component?.className)
        // -1 is the fallback if the extra is missing, so a missing extra fails the assertion.
        assertEquals(1, next.getIntExtra("action", -1))
    }

    @Test
    fun homeShowsBusinessesOpensOneAndFavouritesAGiftCard() {
        val u = signedIn()
        val main = main("home")
        val businesses = main.view<RecyclerView>(R.id.rvBusinessList)
        // The first home business must be the one with id 101, as the extra below checks.
        businesses.row(0).performClick()
        val details = opened(main)
        assertEquals(BusinessDetailsActivity::class.java.name, details.component?.className)
        assertEquals("101", details.getStringExtra("businessId"))
        val card = main.view<RecyclerView>(R.id.rvGiftCardList).row(0)
        card.findViewById<View>(R.id.tbFavourite).performClick()
        // Favouriting is checked on the backend's user, not on the toggle's state.
        waitUntil("gift card favoured") { "ig1" in u.favouriteCards }
    }

    @Test
    fun offersTabListsOffersAndRemovesAGoal() {
        val u = signedIn()
        // A goal as PUT Goal stores it for the seed voucher gv1.
        val gv1 = backend.state.seedData.giftVouchers.first()
        u.goals += gv1.copy("goal_id" to "g1", "name" to u.name, "email" to u.email, "status" to "active",
            "voucher_type" to "1", "participant" to "1")
        val main = main("offer")
        // Waiting for a popular offer row first ensures the offers have loaded before the goals
        // list is read.
        main.view<RecyclerView>(R.id.rvPopularList).row(0)
        main.view<RecyclerView>(R.id.rvGoalsList).row(0).findViewById<View>(R.id.btnDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Both sides must agree: the backend has no goals and the add-goal prompt is showing.
        waitUntil("goal removed") { u.goals.isEmpty() && main.view<View>(R.id.layoutAddGoal).isShown }
        // Pull-to-refresh loads the offers again, so a goal set meanwhile shows, and keeps the session.
        u.goals += gv1.copy("goal_id" to "g2", "name" to u.name, "email" to u.email, "status" to "active",
            "voucher_type" to "1", "participant" to "1")
        // Runs on the offers fragment itself, because pullToRefresh looks up the refresh layout
        // inside the given fragment's view.
        pullToRefresh(main.shownFragments.first { it is VoucherListFragment2 })
        // One row is expected: g1 was deleted and only g2 was added since.
        waitUntil("offers reloaded") { main.view<RecyclerView>(R.id.rvGoalsList).adapter?.itemCount == 1 }
        // A reload that ended the session would finish the activity.
        assertFalse(main.isFinishing)
    }

    private fun pullToRefresh(screen: Fragment) {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
        // as a user's swipe would. setRefreshing does not call the listener, and a rename of that
        // field would break this helper.
        val swipe = screen.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Scrolls [list] to its end; a list that already fits still reports a scroll, as a swipe does. */
    private fun scrollToEnd(list: RecyclerView) {
        // Needs a non-empty adapter; with no items the target position would be -1.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Idling applies the scroll before the scroll event is sent.
        shadowOf(Looper.getMainLooper()).idle()
        // Calls RecyclerView's private dispatchOnScrolled with dy 1, so scroll listeners see a
        // downward move and can load the next page even when the list did not move.
        RecyclerView::class.java.getDeclaredMethod("dispatchOnScrolled", Int::class.java, Int::class.java)
            .apply { isAccessible = true }.invoke(list, 0, 1)
    }

    /** A bank account as the SaltEdge consent page links it, with one cashback booked on it. */
    private fun linkedAccount(u: User): JsonObject {
        // is_hide starts at 0, and the hide flow is expected to turn it into "1". The consent
        // expires 90 days from now, and take(10) keeps the first ten characters of now() for
        // from_date.
        val account = obj("id" to "a1", "name" to "Current account", "nature" to "account", "currency_code" to "GBP",
            "connection_id" to "conn_1", "code" to "fakebank_oauth_client_gb", "bank_name" to "Fake Bank", "status" to "active",
            "activated_at" to now(), "is_hide" to 0,
            "extra" to obj("client_name" to u.name, "available_amount" to "1250.00", "account_number" to "12340001", "sort_code" to "04-00-04"),
            "consent" to obj("id" to "cons_1", "connection_id" to "conn_1", "period_days" to "90",
                "expires_at" to stamp(System.currentTimeMillis() + 90L * 86_400_000), "from_date" to now().take(10)))
        // Added to the user's accounts, so the cards tab lists it on launch.
        u.accounts += account
        // One credit of 12.5 booked against business 101; it counts toward the transaction pages
        // below.
        backend.state.book(u, 12.5, "Cashback at Corner Cafe", "cashback", "base", credit = true, businessId = "101", spent = 12.5)
        return account
    }

    @Test
    fun cardsTabHidesAnAccountAndListsTransactions() {
        val u = signedIn()
        val account = linkedAccount(u)
        val main = main("account")
        // The hide icon asks for confirmation first, and the positive button confirms it.
        main.view<RecyclerView>(R.id.rvCardList).row(0).findViewById<View>(R.id.imgHide).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Checks the stored flag and the visible-account count text together.
        waitUntil("account hidden") { account.str("is_hide") == "1" && main.view<TextView>(R.id.txtAccountCount).let { it.isShown && it.text.toString() == "1 Account" } }
        // Keeping it hidden after all redraws its row in the hidden list.
        val cards = main.shownFragments.filterIsInstance<CardTransactionsFragment>().single()
        // -1 means no redraw has been reported yet; the observer stores the start position of each
        // changed range.
        var redrawn = -1
        cards.hiddenCardAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { redrawn = positionStart }
        })
        main.click(R.id.layoutHidden)
        main.view<RecyclerView>(R.id.rvHiddenAccountList).row(0).findViewById<View>(R.id.imgHide).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitUntil("the hidden row redrawn") { redrawn == 0 }
        // 14 more credits plus the one from linkedAccount make 15 transactions: 10 on the first
        // page and 5 on the second.
        repeat(14) { backend.state.book(u, 1.0, "Cashback at Corner Cafe", "cashback", "base", credit = true, businessId = "101", spent = 1.0) }
        main.click(R.id.btnTransactions)
        val rv = main.view<RecyclerView>(R.id.rvTransactions)
        // Counts only TransactionModel entries, since the list may hold other kinds of items.
        fun shown() = cards.transactionList.count { it is TransactionModel }
        waitUntil("the first page shows") { shown() == 10 }
        val row = rv.row(1)
        assertTrue(row.findViewById<TextView>(R.id.txtBusinessName).text.contains("Corner Cafe"))
        // The second page comes on scrolling; switching to the pending ones (the stand-in has none)
        // or pulling to refresh starts again from the first page.
        scrollToEnd(rv)
        waitUntil("the second page shows") { shown() == 15 }
        // With no pending transactions booked, the filtered list drops to zero.
        main.click(R.id.imgPendingTransactions)
        waitUntil("only pending transactions show") { shown() == 0 }
        // Closing the pending filter reloads from the first page, so 10 again, not 15.
        cards.requireView().findViewById<View>(R.id.imgClose).performClick()
        waitUntil("the first page shows again") { shown() == 10 }
        scrollToEnd(rv)
        waitUntil("the second page shows again") { shown() == 15 }
        pullToRefresh(cards)
        waitUntil("the first page shows afresh") { shown() == 10 }
        // The filter's date field opens a picker at the date it shows (three months back by default).
        main.click(R.id.layoutFilterTrans)
        val sheet = main.supportFragmentManager.findFragmentByTag("TransactionFilterFragment") as TransactionFilterSheet
        sheet.requireView().findViewById<View>(R.id.txtFromDate).performClick()
        // Only the month is compared; the picker's day and year are not checked.
        val from = Calendar.getInstance().apply { add(Calendar.MONTH, -3) }
        assertEquals(from.get(Calendar.MONTH), (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker.month)
    }

    @Test
    fun rewardWalletShowsPointsOpensAnItemAndConvertsToPremium() {
        val u = signedIn()
        // 300 base plus 300 premium is the 600 shown as available points.
        u.base = 300.0
        u.premium = 300.0
        // A business gift card as GiftCards/redeem puts it in the wallet.
        u.giftCards += obj("id" to 1, "gift_card_transaction_id" to "t1", "gift_card_id" to "g10110", "card_number" to "4000123",
            "business_name" to "Corner Cafe", "logo" to "logo_101.png", "banner" to "banner_101.png", "available" to 10, "price" to "10",
            "voucher_type" to "self", "pin" to "1234", "valid_until" to "2027-12-31", "is_used" to false, "created_date" to now(), "updated_date" to now())
        val main = main("reward")
        waitUntil("points shown") { main.view<TextView>(R.id.txtAvailablePoints).text.toString() == "600" }
        main.view<RecyclerView>(R.id.rvGiftCardList).row(0).performClick()
        assertEquals(GiftWalletDetailsActivity::class.java.name, opened(main).component?.className)
        main.click(R.id.btnConvertPremium)
        // The confirm dialog has its own button with the same id, so the click is made inside the
        // dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConvertPremium).performClick()
        // All 300 base points must move, which leaves base at 0 and premium at 600.
        waitUntil("points converted") { u.base == 0.0 && u.premium == 600.0 && main.view<TextView>(R.id.txtPremiumPoints).text.toString() == "600" }
    }

    @Test
    fun searchFromHomeFindsAndFollowsABusiness() {
        val u = signedIn()
        val main = main("home")
        // Waits for the home list so the search field is ready to open the search screen.
        main.view<RecyclerView>(R.id.rvBusinessList).row(0)
        main.click(R.id.txtSearchAutoComplete)
        val search = follow<FragmentContainerActivity>(opened(main))
        search.type(R.id.txtSearch, "Corner")
        val results = search.view<RecyclerView>(R.id.rvSearchList)
        // Walks up to the first ten result rows, waiting for each one to lay out, and takes the
        // first whose name matches.
        val row = (0 until 10).asSequence().map { results.row(it) }.first { it.findViewById<TextView>(R.id.txtName)?.text == "Corner Cafe" }
        row.findViewById<View>(R.id.tbFavourite).performClick()
        // Following is checked by business id 101 in the backend user's favourite partners.
        waitUntil("business followed") { "101" in u.favouritePartners }
        row.performClick()
        val details = opened(search)
        assertEquals(BusinessDetailsActivity::class.java.name, details.component?.className)
        assertEquals("101", details.getStringExtra("businessId"))
    }

    @Test
    fun detailContainerShowsTheScreenOfEachActionCode() {
        signedIn()
        remoteConfig()
        // All balances are zero; the detail container gets this JSON as its reward extra.
        val reward = """{"totalBalance":"0","availableBalance":"0","basePoints":"0","standardPoints":"0","premiumPoints":"0","spendPoints":"0","lastUpdated":""}"""
        // Codes 4 and 8 are not covered. Codes 1 and 11 both show BusinessListFragment.
        val screens = mapOf(0 to BusinessVoucherFragment::class.java, 1 to BusinessListFragment::class.java,
            2 to CampaignFragment::class.java, 3 to InstantGiftCardFragment::class.java, 5 to SearchVoucherFragment::class.java,
            6 to GiftVoucherListFragment::class.java, 7 to ExperienceListFragment::class.java, 9 to VoucherListFragment::class.java,
            10 to PurchasedHistoryFragment::class.java, 11 to BusinessListFragment::class.java)
        for ((action, screen) in screens) {
            val details = launch(ViewDetailsActivity::class.java, Intent(app, ViewDetailsActivity::class.java)
                .putExtra("action", action).putExtra("reward", reward))
            // The matching fragment must also be visible, not just attached.
            waitUntil("action $action shows ${screen.simpleName}") { details.shownFragments.any { screen.isInstance(it) && it.isVisible } }
        }
    }

    /** Job 19 as far as it goes here: Google Maps never reports its map ready under Robolectric (no Play services), so Partner/map is not asked. */
    @Test
    fun mapOpensFromTheOffersTab() {
        signedIn()
        val main = main("offer")
        waitUntil("offers tab shown") { main.shows<VoucherListFragment2>() }
        main.click(R.id.btnMap)
        // Started from the intent that the map button opened.
        val map = follow<BusinessMapsActivity>(opened(main))
        // Passes once the map fragment is attached and the search field is on screen, without
        // waiting for a ready map.
        assertTrue(map.shownFragments.any { it is SupportMapFragment } && map.view<View>(R.id.txtSearch).isShown)
    }

    /** The shell's 401 branch: a tab whose request the server refuses ends the session and asks for login. */
    @Test
    fun aRefusedSessionOnATabLeadsToLogin() {
        signedIn()
        // From here the backend refuses requests, so the home tab's first load hits the 401
        // branch.
        backend.forceUnauthorized = true
        val main = main("home")
        // The session-expired prompt is an AlertDialog; its positive button leads to login.
        waitUntil("session expired shown") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(AuthActivity::class.java.name, opened(main).component?.className)
        // The shell finishes itself after starting the login screen.
        assertTrue(main.isFinishing)
    }

    /** Job 13: every section link of the home tab opens the list it names in the detail container. */
    @Test
    fun homeSectionLinksOpenTheListsTheyName() {
        signedIn()
        val main = main("home")
        main.view<RecyclerView>(R.id.rvBusinessList).row(0)
        // A string means BusinessListFragment with that value as its type argument; a class means
        // any fragment of that class.
        val links = mapOf(R.id.txtShopToEarn to "businesses", R.id.txtViewAllBusiness to "businesses",
            R.id.txtClickToEarn to "click_to_earn", R.id.txtViewAllClickToEarn to "click_to_earn",
            R.id.txtFeatured to CampaignFragment::class.java, R.id.txtViewAllCampaign to CampaignFragment::class.java,
            R.id.txtBuyGiftCardAndEarn to InstantGiftCardFragment::class.java, R.id.txtViewAllGiftCard to InstantGiftCardFragment::class.java)
        for ((link, list) in links) {
            // The resource entry name labels the waits and the assertion below.
            val name = app.resources.getResourceEntryName(link)
            // Each section waits until it is visible, because sections appear as their data loads.
            waitUntil("$name shown") { main.view<View>(link).isShown }
            main.click(link)
            val details = follow<ViewDetailsActivity>(opened(main))
            waitUntil("$name opens $list") { details.shownFragments.any { it.isVisible &&
                (if (list is String) it is BusinessListFragment && it.requireArguments().getString("type") == list else (list as Class<*>).isInstance(it)) } }
            // A detail screen that finished itself at once would fail here, reported under the
            // link's name.
            assertFalse(name, details.isFinishing)
        }
    }

    /** Job 16: the wallet's gift-card section opens its list, and that list's empty state leads to the offers. */
    @Test
    fun rewardWalletGiftCardSectionOpensItsListAndItsEmptyStateOpensOffers() {
        val u = signedIn()
        // Unlike the wallet test above, this card has no logo or banner.
        u.giftCards += obj("id" to 1, "gift_card_transaction_id" to "t1", "gift_card_id" to "g10110", "card_number" to "4000123",
            "business_name" to "Corner Cafe", "available" to 10, "price" to "10", "voucher_type" to "self", "pin" to "1234",
            "valid_until" to "2027-12-31", "is_used" to false, "created_date" to now(), "updated_date" to now())
        val main = main("reward")
        // Waits until the card row is laid out before opening the section.
        main.view<RecyclerView>(R.id.rvGiftCardList).row(0)
        main.click(R.id.layoutGiftCard)
        val details = follow<ViewDetailsActivity>(opened(main))
        details.view<RecyclerView>(R.id.rvGiftCardList).row(0)
        val list = details.shownFragments.first { it is VoucherListFragment } as VoucherListFragment
        details.click(R.id.btnFilter)
        // performIdentifierAction runs the menu item as a tap would. Showing used cards leaves the
        // list empty, because this card is unused.
        list.popup.menu.performIdentifierAction(R.id.menuShowUsed, 0) // "Show used": this card is unused
        waitUntil("empty state shown") { details.view<View>(R.id.layoutRedeem).isShown }
        details.click(R.id.layoutRedeem)
        // The empty state's redeem button starts MainActivity again, on the offer tab.
        val offers = opened(details)
        assertEquals(MainActivity::class.java.name, offers.component?.className)
        assertEquals("offer", offers.getStringExtra("action"))
    }
}
