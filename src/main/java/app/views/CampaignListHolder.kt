/*
 * The presenter drives the settings menu's header through these calls: progress, the points
 * balance as a stored RewardDb, the profile, and an expired session that is handed to the host.
 */
package app.views

import app.callbacks.BaseView2
import com.obroren.daali.database.rewards.RewardDb
import com.obroren.daali.model.ProfileModel

/**
 * The settings menu (SettingFragment = ProfilePresenter.view): the points and the profile header.
 */
interface CampaignListHolder : BaseView2 {
    /**
     * Defaults to a no-op, so showProgress also does nothing unless setLoading is overridden.
     */
    fun setLoading(loading: Boolean) {}

    /** setLoading, as callers name it. */
    fun showProgress(loading: Boolean) = setLoading(loading)

    fun updateRewardPoints(rewardDb: RewardDb)

    fun setProfile(profile: ProfileModel)

    /** The server answered 401: the host handles it. */
    fun notifyHostAction()
}
