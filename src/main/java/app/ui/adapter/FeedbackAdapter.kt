/*
 * Shows survey tasks as cards and any other item as a loading row. getItemViewType returns 0 only
 * for SurveyTaskModel items. For type 0, onCreateViewHolder builds a FeedbackItemBinding by hand,
 * and for any other type it builds a loading row. onBindViewHolder fills only SurveyTaskViewHolder
 * rows that hold a SurveyTaskModel, and gives them a click listener carrying the adapter's
 * callback, the holder and type 1. The items and callback come from BaseListAdapter.
 */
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
import androidx.viewbinding.ViewBindings
import com.obroren.daali.R
import com.obroren.daali.model.SurveyTaskModel

class FeedbackAdapter : BaseListAdapter() {
  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
    if (viewType == 0) {
      val view = LayoutInflater.from(viewGroup.context).inflate( R.layout.adapter_feedback_item, viewGroup, false)
      // missingId is moved forward before each lookup. If a lookup returns null, the exception
      // then names the first required view that the inflated layout lacks.
      var missingId = R.id.imgLogo
      val imgLogo = ViewBindings.findChildViewById(view, R.id.imgLogo) as AppCompatImageView?
      if (imgLogo != null) {
        missingId = R.id.txtBusinessName
        val txtBusinessName = ViewBindings.findChildViewById(view, R.id.txtBusinessName) as TextView?
        if (txtBusinessName != null) {
          missingId = R.id.txtCategory
          val txtCategory = ViewBindings.findChildViewById(view, R.id.txtCategory) as TextView?
          if (txtCategory != null) {
            missingId = R.id.txtDesc
            val txtDesc = ViewBindings.findChildViewById(view, R.id.txtDesc) as TextView?
            if (txtDesc != null) {
              missingId = R.id.txtPoint
              val txtPoint = ViewBindings.findChildViewById(view, R.id.txtPoint) as TextView?
              if (txtPoint != null) {
                missingId = R.id.txtTime
                val txtTime = ViewBindings.findChildViewById(view, R.id.txtTime) as TextView?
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
      // Reached only when one of the nested lookups returned null. Every complete lookup returns
      // before this line.
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    // Every viewType other than 0 gets the loading row.
    return LinearLayoutViewHolder(
      LoadingBinding.inflate(
        LayoutInflater.from(viewGroup.context),
        viewGroup
      )
    )
  }

  override fun getItemViewType(position: Int): Int {
    // Any item that is not a SurveyTaskModel, null included, gives type 1 and shows as a loading
    // row.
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
        // The business name is shown when it has text, and the task title is used when it is null
        // or empty.
        binding.txtBusinessName.setText(
          if (model.businessName.isNullOrEmpty()) model.title else model.businessName
        )
        binding.txtCategory.setText(
          model.category
        )
        binding.txtDesc.setText(
          if (model.shortDesc.isNullOrEmpty()) "" else model.shortDesc
        )
        // The point value gets a trailing space, so 25 is shown as "25 ".
        binding.txtPoint.setText(model.point.toString() + " ")
        binding.txtTime.setText(
          model.time
        )
        AppUtils.setVisible(
          binding.txtTime,
          model.time.isNotEmpty()
        )
        // Points are hidden only when the category is exactly "balloon".
        AppUtils.setVisible(
          binding.txtPoint,
          model.category != "balloon"
        )
        // The banner address is bannerPath and businessBanner joined with nothing added between
        // them. When there is no banner, the launcher icon is shown.
        val noBanner = model.businessBanner.isNullOrEmpty()
        val imgLogo = binding.imgLogo
        if (!noBanner) {
          imgLogo.loadWithProgress(model.bannerPath + model.businessBanner)
        } else {
          loadDrawableRes(imgLogo, R.drawable.ic_launcher_round)
        }
        // Each bind sets a new listener, replacing the one left from the holder's previous item.
        // The callback it carries is the one read at bind time.
        viewHolder.itemView.setOnClickListener(
          app.adapter.DelegatingClickListener(
            target = callback,
            type = 1,
            holder = viewHolder
          )
        )
      }
    }
  }
}
