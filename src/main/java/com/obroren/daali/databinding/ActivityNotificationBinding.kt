/*
 * Wraps the notification list screen: a back button, a SwipeRefreshLayout and a RecyclerView, each
 * found by id and typed so the activity can use it directly.
 */
package com.obroren.daali.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.obroren.daali.R

/** Binding of activity_notification (NotificationActivity). */
class ActivityNotificationBinding(
    private val rootView: LinearLayout,
    val btnBack: ImageView,
    val swipeRefresh: SwipeRefreshLayout,
    val rvNotifications: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Parentless inflation; the root's layout_ attributes apply only after it is attached.
         */
        fun inflate(inflater: LayoutInflater): ActivityNotificationBinding =
            bind(inflater.inflate(R.layout.activity_notification, null, false))

        /**
         * The RecyclerView gets no adapter or layout manager here, and a RecyclerView without a
         * layout manager lays out no items, so the owner must set both.
         */
        fun bind(view: View): ActivityNotificationBinding = ActivityNotificationBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.swipeRefresh),
            view.findViewById(R.id.rvNotifications),
        )
    }
}
