/*
 * Row holder for survey tasks; type 1 of DelegatingClickListener casts its holder to this class.
 */
package app.adapter

import app.binding.FeedbackItemBinding
import com.obroren.daali.model.SurveyTaskModel
import app.callback.BaseView2

class SurveyTaskViewHolder(val binding: FeedbackItemBinding) :
    BaseViewHolder<SurveyTaskModel, BaseView2>(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
