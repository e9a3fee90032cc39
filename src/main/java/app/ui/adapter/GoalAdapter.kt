/*
 * Binds user goals into card rows showing title, participant text, image, a progress bar and a
 * capped percentage, and shows a loading row for any other item. getItemViewType returns 0 for a
 * UserGoalModel and 11 for anything else. onCreateViewHolder turns 0 into a UserGoalViewHolder
 * built by hand from the inflated card, and any other type into a LinearLayoutViewHolder.
 * onBindViewHolder fills only the goal holder. Rows come from the inherited items and clicks go to
 * the inherited callback, so both must be set before the list is shown; reward, when set, gives
 * every row the same maximum points.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.common.setPercentProgress
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.adapter.BaseViewHolder
import app.adapter.LinearLayoutViewHolder
import app.adapter.UserGoalViewHolder
import app.binding.GoalItemBinding
import app.binding.LoadingBinding
import app.common.clearImage
import app.common.loadWithProgress
import app.support.gone
import app.support.show
import app.ui.listeners.ClickDispatcher
import app.callbacks2.RecyclerClickListener
import com.obroren.daali.R
import com.obroren.daali.model.RewardModel
import com.obroren.daali.model.UserGoalModel

class GoalAdapter: BaseListAdapter() {

    /**
     * Read on every bind, so setting it affects only rows bound afterwards; while it is null, no
     * row shows the percentage text.
     */
    var reward: RewardModel? = null

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        when (holder) {
            is UserGoalViewHolder -> {
                // The cast holds because a UserGoalViewHolder is only created for view type 0,
                // which getItemViewType gives only to UserGoalModel items.
                val goal = items[position] as UserGoalModel
                val goalCallback = callback

                holder.binding.apply {
                    txtBusinessName.text = goal.title
                    val participatedText = goal.participant + " " + holder.itemView.context.getString(R.string.participated)
                    txtParticipated.text = participatedText
                    if (goal.image.isNotEmpty()) {
                        // The full image address is the goal's base URL with the file name
                        // appended, for example a base ending in a slash followed by "a.png".
                        val imageUrls = goal.imageUrl + goal.image
                        imgImage.loadWithProgress(imageUrls)
                    } else {
                        // The old image is cleared before the fallback icon is set, so a recycled
                        // row does not keep the previous goal's picture.
                        imgImage.clearImage()
                        imgImage.setImageResource(R.drawable.ic_launcher_round)
                    }

                    // The delete button and the whole card both pass the host callback, 3 and this
                    // holder.
                    btnDelete.setOnClickListener(RecyclerClickListener(goalCallback, 3, holder))
                    root.setOnClickListener(ClickDispatcher(goalCallback, 3, holder))


                    // With no reward the maximum is 0F, which the progress helper receives as the
                    // string "0.0"; a maximum of 200 arrives as "200.0".
                    val maxPoints = reward?.standardPoints ?: 0F
                    setPercentProgress(determinateBar, maxPoints.toString(), goal.point)

                    if (maxPoints > 0F) {
                        // Divides the maximum by the goal's points and caps the result at 100
                        // before truncating. For example, 200 and 400 give 50, and 200 and 100
                        // give 200, capped to 100. Zero points give positive infinity, which is
                        // also capped to 100.
                        val cashBack = ((maxPoints / goal.point.toFloat()) * 100).run {
                            if (this > 100) 100F else this
                        }.toInt()
                        txtCashBack.text = "" + cashBack + holder.itemView.context.getString(R.string.earned)
                        txtCashBack.show()
                    } else {
                        txtCashBack.gone()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        if (viewType == 0) {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.adapter_user_goal_item, viewGroup, false)
            // id of the view being looked up, reported when it is missing
            var missingId = R.id.btnDelete
            val btnDelete: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.btnDelete)
            if (btnDelete != null) {
                missingId = R.id.determinateBar
                val determinateBar: ProgressBar? = ViewBindings.findChildViewById(view, R.id.determinateBar)
                if (determinateBar != null) {
                    missingId = R.id.imgImage
                    val imgImage: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.imgImage)
                    if (imgImage != null) {
                        missingId = R.id.txtBusinessName
                        val txtBusinessName: TextView? = ViewBindings.findChildViewById(view, R.id.txtBusinessName)
                        if (txtBusinessName != null) {
                            missingId = R.id.txtCashBack
                            val txtCashBack: TextView? = ViewBindings.findChildViewById(view, R.id.txtCashBack)
                            if (txtCashBack != null) {
                                missingId = R.id.txtParticipated
                                val txtParticipated: TextView? = ViewBindings.findChildViewById(view, R.id.txtParticipated)
                                if (txtParticipated != null) {
                                    return UserGoalViewHolder(
                                        GoalItemBinding(
                                            view as CardView,
                                            btnDelete,
                                            determinateBar,
                                            imgImage,
                                            txtBusinessName,
                                            txtCashBack,
                                            txtParticipated
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Every type other than 0 gets a loading row, which onBindViewHolder leaves as inflated.
        return LinearLayoutViewHolder(LoadingBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup))
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is UserGoalModel -> 0 // ITEM
            else -> 11 // Loader
        }
    }

}
