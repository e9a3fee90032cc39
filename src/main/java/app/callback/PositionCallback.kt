/*
 * The position methods take an int index, while showVouchers takes the whole VoucherDataModel at
 * once. showLoading only forwards, so implementers override setLoading.
 */
package app.callback

import app.callbacks.BaseView2
import com.obroren.daali.model.VoucherDataModel

/**
 * The voucher search screen (SearchVoucherFragment): what its presenters show and the voucher
 * rows that VoucherSearchAdapter reports.
 */
interface PositionCallback : BaseView2 {
    fun onItemClicked(position: Int)

    fun showVouchers(voucherDataModel: VoucherDataModel)

    fun onGoalAdded()

    fun openVoucherDetails(position: Int)

    fun onSessionExpired()

    fun setLoading(loading: Boolean)

    /** setLoading, as callers name it. */
    fun showLoading(loading: Boolean) = setLoading(loading)
}
