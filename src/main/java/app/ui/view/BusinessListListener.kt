/*
 * Host callbacks with no defaults: back, back-request, retry and toolbar clicks must all be
 * implemented.
 */
package app.ui.view

/**
 * The host of the business list and instant gift card list fragments.
 */
interface BusinessListListener {
    fun onBackClick()

    fun onBackRequested()

    fun onRetryClicked()

    /** A toolbar item of the list was clicked (its view id, e.g. the map button). */
    fun onItemClicked(id: Int)
}
