/*
 * Checks connectivity first. Offline, it shows a no-connection message only while the presenter's
 * view is active. Online, it shows loading and hands queryUserName a ConvertPremiumAction carrying
 * both unvalidated point strings and the stored token.
 */
package app.ui

import app.presenter.ConvertPremiumAction
import app.presenter.GiftSearchPresenter
import app.util.AppUtils
import app.util.NetworkUtils
import com.obroren.daali.jsonPojo.transaction.ConvertPremiumRequest

/**
 * Converts base points to premium points when a network connection is available.
 */
class PremiumConvertAction(private val owner: GiftCardFragment) : Function2<String, String, Unit> {
    
    override fun invoke(basePoint: String, premiumPoint: String) {
        // Throws ClassCastException if the owner's presenter is not a GiftSearchPresenter.
        val presenter = owner.presenter as GiftSearchPresenter
        if (!NetworkUtils.isNetworkAvailable(presenter.view.getViewContext())) {
            if (presenter.view.isActive()) {
                NetworkUtils.showNoConnectionMessage(presenter.view.getViewContext())
            }
        } else {
            presenter.view.showLoading(true)
            val token = AppUtils.getToken(presenter.view.getViewContext())
            val request = ConvertPremiumRequest(basePoint, premiumPoint)
            presenter.userDataSource.queryUserName(ConvertPremiumAction(presenter, request, token))
        }
    }
}
