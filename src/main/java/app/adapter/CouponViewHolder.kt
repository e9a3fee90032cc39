/*
 * Holder for a coupon row that wraps a RefreshListBinding and uses the binding's root as its item
 * view.
 */
package app.adapter

import app.binding.RefreshListBinding
import app.callbacks.BaseView2

class CouponViewHolder(val binding: RefreshListBinding) :
        BaseViewHolder<com.obroren.daali.model.BusinessCouponModel, BaseView2>(binding.root) {

}
