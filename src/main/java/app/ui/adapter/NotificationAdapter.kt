/*
 * Shows notifications as cards and any other item as a loading row. onCreateViewHolder finds the
 * card's four views by hand, and onBindViewHolder fills NotificationViewHolder rows. Title and
 * body are cleaned and passed through EmojiCompat before display, and the time is shown as a
 * created-ago text. A "new" badge marks notifications whose status is not 1. Clicking a row passes
 * the holder, the adapter's callback and type 1 to a listener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.emoji.widget.EmojiTextView
import app.adapter.BaseViewHolder
import app.adapter.LinearLayoutViewHolder
import app.adapter.NotificationViewHolder
import app.binding.LoadingBinding
import app.binding.NotificationBinding
import app.common.setCreatedAgoText
import androidx.emoji2.text.EmojiCompat
import app.support.AppUtils
import app.text.TextCleaner
import androidx.viewbinding.ViewBindings
import com.obroren.daali.R
import com.obroren.daali.model.NotificationModel
import app.callback.NotificationCallback

class NotificationAdapter : BaseListAdapter() {
  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
    if (viewType == 0) {
      val view = LayoutInflater.from(viewGroup.context).inflate( R.layout.adapter_notification_item, viewGroup, false)
      // missingId always names the view about to be looked up, so the exception below reports the
      // first one absent from the layout.
      var missingId = R.id.txtBody
      val txtBody = ViewBindings.findChildViewById(view, R.id.txtBody) as EmojiTextView?
      if (txtBody != null) {
        missingId = R.id.txtNew
        val txtNew = ViewBindings.findChildViewById(view, R.id.txtNew) as TextView?
        if (txtNew != null) {
          missingId = R.id.txtTime
          val txtTime = ViewBindings.findChildViewById(view, R.id.txtTime) as TextView?
          if (txtTime != null) {
            missingId = R.id.txtTitle
            val txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle) as EmojiTextView?
            if (txtTitle != null) {
              val binding =
                NotificationBinding(
                  view as CardView,
                  txtBody,
                  txtNew,
                  txtTime,
                  txtTitle
                )
              return NotificationViewHolder(binding)
            }
          }
        }
      }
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
    // Only NotificationModel items get type 0 and a notification card; anything else gets the
    // loading row.
    return if (items[position] is NotificationModel) 0 else 1
  }

  override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
    if (holder is NotificationViewHolder) {
      // The cast relies on this holder being the type-0 row, which getItemViewType gives only to
      // NotificationModel items.
      val item = items[position] as NotificationModel
      val viewHolder = holder
      // The cast throws if the adapter's callback is null or is not a NotificationCallback.
      val callback = callback as NotificationCallback
      // EmojiCompat.get() throws IllegalStateException if EmojiCompat has not been set up before
      // binding.
      val title =
        EmojiCompat.get().process(TextCleaner.clean(item.title))
      val body =
        EmojiCompat.get().process(TextCleaner.clean(item.body))
      val binding = viewHolder.binding
      binding.txtTitle.setText(title)
      binding.txtBody.setText(body)
      binding.txtTime.setCreatedAgoText(item.date)
      // The badge shows for every status other than 1, for example 0 or 2.
      AppUtils.setVisible(binding.txtNew, item.status != 1)
      viewHolder.itemView.setOnClickListener(
        app.ui.adapter.CallbackClickListener2(
          callback = callback,
          target = viewHolder,
          type = 1
        )
      )
    }
  }
}
