package app.view

import app.callbacks.BaseView2

/**
 * The view of GiftVoucherPresenter.
 */
interface GiftVoucherView : BaseView2
