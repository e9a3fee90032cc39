/*
 * Holds a DeviceModel row, using StatsCardBinding's container view as its item view, with a static
 * viewType of 0.
 */
package app.adapter

import app.binding.StatsCardBinding
import app.callbacks.BaseView2
import com.obroren.daali.model.DeviceModel

class DeviceViewHolder(val binding: StatsCardBinding) : BaseViewHolder<DeviceModel, BaseView2>(binding.container) {
    companion object {
        @JvmStatic
        val viewType = 0
    }
}
