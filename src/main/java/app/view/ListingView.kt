package app.view

import app.callbacks.BaseView2

/**
 * The view of ListingPresenter.
 */
interface ListingView : BaseView2
