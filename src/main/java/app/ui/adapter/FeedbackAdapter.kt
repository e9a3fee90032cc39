package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.adapter.BaseViewHolder
import app.adapter.LinearLayoutViewHolder
import app.adapter.SurveyTaskViewHolder
import app.binding.FeedbackItemBinding
import app.binding.LoadingBinding
import app.common.loadDrawableRes
import app.common.loadWithProgress
import app.support.AppUtils
import app.view.ViewFinder
import com.obroren.daali.R
import com.obroren.daali.model.SurveyTaskModel

/**
 * Two view types: 0 for SurveyTaskModel rows, and 1 for any other item, which shows a loading row.
 */
class FeedbackAdapter : BaseListAdapter() {
  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
    if (viewType == 0) {
      val view = androidx.activity.result.e_2.c(viewGroup, R.layout.adapter_feedback_item, viewGroup, false)
      // missingId is set before each lookup, so the exception names the first view that is absent
      // from the layout.
      var missingId = R.id.imgLogo
      val imgLogo = ViewFinder.findChildViewById(R.id.imgLogo, view) as AppCompatImageView?
      if (imgLogo != null) {
        missingId = R.id.txtBusinessName
        val txtBusinessName = ViewFinder.findChildViewById(R.id.txtBusinessName, view) as TextView?
        if (txtBusinessName != null) {
          missingId = R.id.txtCategory
          val txtCategory = ViewFinder.findChildViewById(R.id.txtCategory, view) as TextView?
          if (txtCategory != null) {
            missingId = R.id.txtDesc
            val txtDesc = ViewFinder.findChildViewById(R.id.txtDesc, view) as TextView?
            if (txtDesc != null) {
              missingId = R.id.txtPoint
              val txtPoint = ViewFinder.findChildViewById(R.id.txtPoint, view) as TextView?
              if (txtPoint != null) {
                missingId = R.id.txtTime
                val txtTime = ViewFinder.findChildViewById(R.id.txtTime, view) as TextView?
                if (txtTime != null) {
                  val binding =
                    FeedbackItemBinding(
                      view as CardView,
                      imgLogo,
                      txtBusinessName,
                      txtCategory,
                      txtDesc,
                      txtPoint,
                      txtTime
                    )
                  return SurveyTaskViewHolder(binding)
                }
              }
            }
          }
        }
      }
      // Reached only when one of the lookups above returned null.
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    return LinearLayoutViewHolder(
      LoadingBinding.inflate(
        LayoutInflater.from(viewGroup.context),
        viewGroup
      )
    )
  }

  override fun getItemViewType(position: Int): Int {
    // Any item that is not a SurveyTaskModel maps to the loading row.
    return if (items[position] is SurveyTaskModel) 0 else 1
  }

  override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
    if (holder is SurveyTaskViewHolder) {
      val item = items[position]
      if (item is SurveyTaskModel) {
        val callback = callback
        val viewHolder = holder
        val model = item as SurveyTaskModel
        val binding = viewHolder.binding
        // A null or empty business name falls back to the task title.
        binding.txtBusinessName.setText(
          if (model.businessName.isNullOrEmpty()) model.title else model.businessName
        )
        binding.txtCategory.setText(
          model.category
        )
        binding.txtDesc.setText(
          if (model.shortDesc.isNullOrEmpty()) "" else model.shortDesc
        )
        // The points text gets a trailing space, so a point value of 50 shows as "50 ".
        binding.txtPoint.setText(model.point.toString() + " ")
        binding.txtTime.setText(
          model.time
        )
        // The time is hidden when it is empty.
        AppUtils.setVisible(
          binding.txtTime,
          model.time.isNotEmpty()
        )
        // Points are hidden only for the "balloon" category.
        AppUtils.setVisible(
          binding.txtPoint,
          model.category != "balloon"
        )
        val noBanner = model.businessBanner.isNullOrEmpty()
        val imgLogo = binding.imgLogo
        // The banner URL is bannerPath followed by businessBanner. Without a banner, the launcher
        // icon is shown instead.
        if (!noBanner) {
          imgLogo.loadWithProgress(model.bannerPath + model.businessBanner)
        } else {
          imgLogo.loadDrawableRes(R.drawable.ic_launcher_round)
        }
        // A new listener is set on every bind, so a recycled holder never keeps the previous row's
        // listener.
        viewHolder.itemView.setOnClickListener(
          app.adapter.DelegatingClickListener(
            callbackRef = callback,
            type = 1,
            holderRef = viewHolder
          )
        )
      }
    }
  }
}
