/*
 * Lists the devices a user has logged in on, plus a loading row for any item that is not a
 * DeviceModel. onCreateViewHolder builds a StatsCardBinding by hand, looking up four TextViews and
 * throwing with the first one it cannot find. onBindViewHolder fills in the device name and
 * last-login day and wires valueText to the callback. For the device the app is running on, it
 * swaps the subtitle and valueText for footerText.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClickDispatchListener
import app.adapter.DeviceViewHolder
import app.adapter.LinearLayoutViewHolder
import app.binding.LoadingBinding
import app.binding.StatsCardBinding
import app.support.AppUtils
import androidx.viewbinding.ViewBindings
import com.obroren.daali.R
import com.obroren.daali.model.DeviceModel
import java.text.SimpleDateFormat
import java.util.Locale

class LoginDeviceAdapter : BaseItemAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is DeviceViewHolder) return
        val data = items[position]
        if (data !is DeviceModel) return
        val binding = holder.binding

        // updatedDate must follow yyyy-MM-dd HH:mm:ss; SimpleDateFormat.parse throws
        // ParseException on text it cannot match, and that escapes from the bind.
        val parsedDate =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                .parse(data.updatedDate)
        // The date is re-formatted as a two-digit day and a short month name; Locale.ENGLISH keeps
        // the month name in English whatever the device language.
        val monthDay = SimpleDateFormat("dd MMM", Locale.ENGLISH).format(parsedDate ?: "")

        // This id is compared with each item's deviceId to find the row for the device the app
        // runs on.
        val deviceId = app.util.AppUtils.getDeviceId(holder.itemView.context)

        val deviceFullName = "${data.deviceType} - ${data.deviceName}"
        binding.titleText.text = deviceFullName
        binding.subtitleText.text = "Last login : $monthDay"

        // The listener is given the DeviceModel itself and code 1, not the holder or a position.
        binding.valueText.setOnClickListener(
            ClickDispatchListener(callback, data, 1)
        )

        val isCurrentDevice = data.deviceId == deviceId

        // Both branches set all three views, so a recycled row never keeps the other row kind's
        // visibility.
        if (isCurrentDevice) {
            AppUtils.gone(binding.subtitleText)
            AppUtils.gone(binding.valueText)
            AppUtils.show(binding.footerText)
        } else {
            AppUtils.show(binding.subtitleText)
            AppUtils.show(binding.valueText)
            AppUtils.gone(binding.footerText)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Any view type other than 0 gets the loading row.
        if (viewType == 0) {
            val v =
                LayoutInflater.from(viewGroup.context).inflate( R.layout.adapter_login_device_item, viewGroup, false)
            // Id of the first required child view that is missing
            var missingId = R.id.txtDeviceName
            val txtDeviceName = ViewBindings.findChildViewById(v, R.id.txtDeviceName) as TextView?
            if (txtDeviceName != null) {
                missingId = R.id.txtLastLogin
                val txtLastLogin = ViewBindings.findChildViewById(v, R.id.txtLastLogin) as TextView?
                if (txtLastLogin != null) {
                    missingId = R.id.txtLogout
                    val txtLogout = ViewBindings.findChildViewById(v, R.id.txtLogout) as TextView?
                    if (txtLogout != null) {
                        missingId = R.id.txtThisDevice
                        val txtThisDevice =
                            ViewBindings.findChildViewById(v, R.id.txtThisDevice) as TextView?
                        if (txtThisDevice != null) {
                            // This is reached only when all four views exist; the cast requires
                            // the layout's root to be a LinearLayout.
                            val binding = StatsCardBinding(
                                v as LinearLayout,
                                txtDeviceName,
                                txtLastLogin,
                                txtLogout,
                                txtThisDevice,
                                0
                            )
                            return DeviceViewHolder(binding)
                        }
                    }
                }
            }
            // This is reached when any lookup returns null; getResourceName turns the int id into
            // its resource name for the message.
            throw NullPointerException(
                "Missing required view with ID: ".plus(v.resources.getResourceName(missingId))
            )
        }

        val binding = LoadingBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup
        )
        return LinearLayoutViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Only DeviceModel items get type 0; everything else, e.g. a loading marker, gets 1.
        return if (items[position] is DeviceModel) {
            0
        } else {
            1
        }
    }
}
