/*
 * Screen contract for the provider list, layered on BaseView2. showLoading only forwards to
 * setLoading, so an implementation supplies just setLoading.
 */
package app.callbacks

import com.obroren.daali.jsonPojo.base.MetaResponse

/**
 * The bank provider list (ProvidersFragment): what its presenter shows and the provider a row
 * reports.
 */
interface ProviderCallback : BaseView2 {
    fun verifyConnectCode(code: String)

    fun openLeadSession(leadSessionUrl: String)

    /**
     * Both provider lists are untyped (List<*>), so implementations must cast each element
     * themselves.
     */
    fun onProvidersLoaded(providers: List<*>)

    fun setProviders(providers: List<*>)

    fun onMetaReceived(meta: MetaResponse)

    fun setLoading(loading: Boolean)

    /** setLoading, as callers name it. */
    fun showLoading(loading: Boolean) = setLoading(loading)
}
