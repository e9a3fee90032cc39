/*
 * A single hook, implemented by the hosting activity, that opens the session URL the fragment
 * received.
 */
package app.callbacks

/**
 * The activity hosting ProvidersFragment: it opens the Salt Edge lead session the fragment got.
 */
interface ProvidersListener {
    fun openLeadSession(leadSessionUrl: String)
}
