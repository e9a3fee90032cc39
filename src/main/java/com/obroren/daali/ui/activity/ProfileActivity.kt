/*
 * Hosts the settings menu fragment and turns each of its navigation calls into starting another
 * screen. onCreate adds SettingFragment once. Each ProfileViewContract method then starts an
 * activity by class through open, starts a legal page through openPage with an action string, or
 * starts an intent built by AppUtils. Apart from the fragment, the only state it keeps is the
 * result code that onSettingChanged sets for the screen that started it.
 */
package com.obroren.daali.ui.activity

import android.content.Intent
import android.os.Bundle
import app.callbacks2.ProfileActivityBase
import app.common.showSessionExpired
import app.presenter.UserPresenter
import app.ui.ProfileClickListener
import app.ui.SettingFragment
import app.util.AppUtils
import app.views.ProfileViewContract
import com.obroren.daali.R

/**
 * The profile and settings menu (job 11), opened by MainActivity.openProfile(): it hosts
 * SettingFragment and opens the screen of each menu entry.
 */
class ProfileActivity : ProfileActivityBase(), ProfileViewContract {
    lateinit var userPresenter: UserPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // SettingFragment, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, SettingFragment()).commit()
        }
    }

    /**
     * Starts the given class with no extras; every caller below passes an activity class.
     */
    private fun open(screen: Class<*>) {
        startActivity(Intent(this, screen))
    }

    override fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * About us, the privacy policy and the terms are all shown by LegalActivity, which learns the
     * page from its action extra.
     */
    override fun navigateToAboutUsDetails() {
        openPage("AboutUs")
    }

    override fun navigateToActionInviteDetails() {
        open(InviteFriendActivity::class.java)
    }

    /** As the settings' ActionClickListener mode 0 does. */
    override fun navigateToActionInviteDetails(code: String) {
        open(TapjoyActivity::class.java)
    }

    override fun navigateToAddCardOrPaymentDetail(id: String) {
        open(SaltEdgeConnectionActivity::class.java)
    }

    override fun navigateToClaimPointDetails() {
        open(BecomeDaaliAmbassador::class.java)
    }

    override fun navigateToContactUsDetails() {
        open(ContactUsActivity::class.java)
    }

    override fun navigateToDailySpinDetails() {
        startActivity(LuckyWheelActivity.LaunchIntentFactory.createIntent(this))
    }

    override fun navigateToEditInfoDetails() {
        open(EditProfileActivity::class.java)
    }

    override fun navigateToFAQ() {
        open(ContactUsActivity::class.java)
    }

    override fun navigateToHowToUseDetails() {
        open(WalkThroughActivity::class.java)
    }

    override fun navigateToMyNoticeSettingDetails() {
        open(NotificationsSettingActivity::class.java)
    }

    override fun navigateToNotificationDetails() {
        open(NotificationActivity::class.java)
    }

    /** The user-settings entry (btnUserSetting). */
    override fun navigateToPersonalNewsDetails() {
        open(UserSettingActivity::class.java)
    }

    override fun navigateToPrivacyPolicyDetails() {
        openPage("PrivacyPolicy")
    }

    override fun navigateToRateUsDetails() {
        // When AppUtils returns no intent, nothing is started and the tap has no visible effect.
        AppUtils.createPlayStoreIntent()?.let { startActivity(it) }
    }

    override fun navigateToTermsConditionDetails() {
        openPage("TermsConditions")
    }

    /** Email verification lives in the account settings. */
    override fun navigateToVerifyMailDetails() {
        open(UserSettingActivity::class.java)
    }

    /**
     * notifyHostAction is answered with the session-expired flow from showSessionExpired.
     */
    override fun notifyHostAction() {
        showSessionExpired(this)
    }

    /** The logout confirmation of SettingFragment (ProfileClickListener mode 1). */
    override fun showLogoutDialog() {
        // commit() in onCreate runs later, so until SettingFragment is attached this returns
        // without showing a dialog.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? SettingFragment ?: return
        ProfileClickListener(fragment, 1).onClick(null)
    }

    override fun showPurchaseCouponDialog() {
        open(CouponActivity::class.java)
    }

    override fun openPage(action: String) {
        startActivity(Intent(this, LegalActivity::class.java).putExtra("action", action))
    }

    /**
     * The tab extra goes beside action, so LegalActivity receives both the page and the tab to
     * open.
     */
    override fun openPage(tab: Int, action: String) {
        startActivity(Intent(this, LegalActivity::class.java).putExtra("action", action).putExtra("tab", tab))
    }

    override fun onSettingChanged(changed: Boolean) {
        // RESULT_OK tells the starting screen that a setting changed; the last call before the
        // screen finishes decides the result.
        setResult(if (changed) RESULT_OK else RESULT_CANCELED)
    }
}
