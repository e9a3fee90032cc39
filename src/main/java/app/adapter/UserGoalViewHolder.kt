/*
 * Row holder for user goal items, exposing its binding and a VIEW_TYPE of 0.
 */
package app.adapter

import app.binding.GoalItemBinding
import com.obroren.daali.model.UserGoalModel
import app.callback.BaseView2

class UserGoalViewHolder(val binding: GoalItemBinding) :
    BaseViewHolder<UserGoalModel, BaseView2>(binding.root) {

    companion object {
        val VIEW_TYPE = 0
    }
}
