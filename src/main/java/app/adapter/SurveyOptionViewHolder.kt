/*
 * Row holder for survey options, wrapping a binding whose root is the item view.
 */
package app.adapter

import app.binding.BuyGiftPointBinding
import com.obroren.daali.model.SurveyOptionModel
import app.callback.BaseView2

class SurveyOptionViewHolder(val binding: BuyGiftPointBinding) :
    BaseViewHolder<SurveyOptionModel, BaseView2>(binding.root)
