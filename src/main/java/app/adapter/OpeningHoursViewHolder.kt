/*
 * Holds an OpeningHoursModel row, using RedeemEmptyBinding's container as its item view.
 */
package app.adapter

import app.binding.RedeemEmptyBinding
import app.callbacks.BaseView2
import com.obroren.daali.model.OpeningHoursModel

class OpeningHoursViewHolder(val binding: RedeemEmptyBinding) : BaseViewHolder<OpeningHoursModel, BaseView2>(binding.container)
