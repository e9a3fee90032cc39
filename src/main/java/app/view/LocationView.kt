/*
 * The presenter drives the launcher through these calls: it hands over preloaded home data, shows
 * or hides the empty state, and reports that location is disabled.
 */
package app.view

import app.callbacks.BaseView2
import com.obroren.daali.model.HomeDataModel

/**
 * The launcher (RoutingActivity = LocationPresenter.view): the pre-loaded home data and the
 * location state.
 */
interface LocationView : BaseView2 {
    fun showHomeData(homeData: HomeDataModel)

    fun showEmptyState()

    fun hideEmptyState()

    fun showLocationDisabled()
}
