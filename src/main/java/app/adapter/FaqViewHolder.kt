/*
 * Row holder for FAQ items, using the binding's root as its item view.
 */
package app.adapter

import app.binding.ToolbarSearchBinding
import com.obroren.daali.model.FaqsModel
import app.callback.BaseView2

class FaqViewHolder(val binding: ToolbarSearchBinding) : BaseViewHolder<FaqsModel, BaseView2>(binding.root)
