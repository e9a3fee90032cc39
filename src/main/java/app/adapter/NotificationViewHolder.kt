/*
 * Holds a NotificationModel row over NotificationBinding's root, using a NotificationCallback for
 * its events.
 */
package app.adapter

import app.binding.NotificationBinding
import com.obroren.daali.model.NotificationModel
import app.callbacks.NotificationCallback

class NotificationViewHolder(val binding: NotificationBinding) : BaseViewHolder<NotificationModel, NotificationCallback>(binding.root) {

    companion object {
        @JvmStatic
        val viewType = 0
    }


}
