/*
 * checkHasUsers answers through its callback rather than through a return value.
 */
package app.contract

/**
 * The presenter contract that app.presenter.VoucherPresenter implements.
 */
interface BusinessDetailsPresenter {
    fun checkHasUsers(callback: (Boolean) -> Unit)

    fun reset()
}
