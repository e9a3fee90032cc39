package app.adapter

import app.binding.RefreshListBinding
import app.view.BaseView

/**
 * Views are reached through binding; itemView is binding.root.
 */
class CouponViewHolder(val binding: RefreshListBinding) :
        BaseViewHolder<com.obroren.daali.model.BusinessCouponModel, BaseView>(binding.root) {

}
