/*
 * Runs one of many screen actions from a single click listener, chosen by the integer kind given
 * at construction and applied to the target object given alongside it. Each branch casts target to
 * the one type it expects, so a kind paired with a different kind of object throws
 * ClassCastException on the first click. Branches copy text to the clipboard, open pickers,
 * dialogs or activities, toggle views, call listeners owned by the target, and sometimes log
 * Firebase events. Kinds 0 to 17 have their own branch, and every other value falls through to the
 * final back-press branch.
 */
package app.callbacks2

import android.app.TimePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.model.NoticeTypeEnum
import com.obroren.daali.ui.activity.GiftWalletDetailsActivity
import com.obroren.daali.ui.activity.InviteFriendActivity
import com.obroren.daali.ui.activity.LuckyWheelActivity
import com.obroren.daali.ui.activity.NotificationsSettingActivity
import com.obroren.daali.ui.activity.PurchasedGiftCardActivity
import com.obroren.daali.ui.activity.SaltEdgeConnectionActivity
import com.obroren.daali.ui.activity.TapjoyActivity
import com.obroren.daali.ui.fragment.ForgotPasswordFragment
import com.tapr.sdk.TapResearch

import java.text.ParseException
import java.util.Calendar

import app.analytics.AnalyticsLogger
import app.binding.CardInfoBinding
import androidx.core.os.bundleOf
import app.common.parseDate
import app.dialogs.CongratulationsDialog
import app.dialogs.OpenMapsDialog
import app.dialogs.PointsInfoDialog
import prefs.AppPrefs
import app.util.AppUtils
import app.ui.CardTransactionsFragment
import app.ui.FeedbackListFragment
import app.ui.GiftCardFragment
import app.ui.InquiryFragment
import app.ui.InquiryFragment2
import app.ui.InstantGiftDetailsFragment
import app.ui.MainFragment
import app.ui.DateFilterFragment
import app.ui.SettingFragment
import app.ui.VoucherListFragment
import app.ui.callbacks.UiCallbackDispatcher
import app.support.gone
import app.support.show
import app.prefs.DaaliPrefs

/**
 * Both properties are fixed for the listener's lifetime, so one instance always performs the same
 * action on the same object.
 */
class ClickDispatcher6(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * The clicked view v is never read, and every branch works only through target.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as com.obroren.daali.ui.activity.GiftWalletDetailsActivity
                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // "Pin " is only the clip's label; the text placed on the clipboard is
                // activity.pin.
                val clip = ClipData.newPlainText("Pin ", activity.pin)
                clipboard!!.setPrimaryClip(clip)
                Toast.makeText(activity, "Copy to clipboard.", Toast.LENGTH_SHORT).show()
            }
            1 -> {
                val activity = target as InviteFriendActivity
                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("COUPON CODE", activity.referCode)
                clipboard!!.setPrimaryClip(clip)
                Toast.makeText(activity, "Copy to clipboard.", Toast.LENGTH_SHORT).show()
            }
            2 -> {
                val activity = target as com.obroren.daali.ui.activity.LuckyWheelActivity
                val c = Calendar.getInstance()
                // The stored schedule is parsed as a date, and its hour and minute become the
                // picker's starting values.
                val alarmSchedule = DaaliPrefs.getAlarmSchedule(activity)
                // Keeps the current time when the saved schedule can't be parsed
                try {
                    c.time = alarmSchedule.parseDate()
                } catch (e: ParseException) {
                }
                // The listener gets the same Calendar that seeds the picker, holding either the
                // parsed schedule or the current time.
                val timePickerListener = TimeSetListener(c, activity)
                // For example, a schedule that parses to 21:30 gives currentHour 21 and
                // currentMinute 30 below.
                val currentHour = c[Calendar.HOUR_OF_DAY]
                val currentMinute = c[Calendar.MINUTE]
                // The final true argument puts the picker in 24-hour mode, which matches the
                // HOUR_OF_DAY value passed above.
                val dialog = TimePickerDialog(
                    activity,
                    timePickerListener,
                    currentHour,
                    currentMinute,
                    true
                )
                dialog.show()
            }
            3 -> {
                val activity = target as NotificationsSettingActivity
                // The switch's checked state is sent unchanged as the new value for the NearBy
                // notice type.
                val value = activity.binding.switchNearBy.isChecked()
                activity.updateNoticeSetting(NoticeTypeEnum.NearBy.typeName(), value)
            }
            4 -> {
                val activity = target as PurchasedGiftCardActivity
                // Going through the back-press dispatcher lets any registered back callbacks run
                // before the default back behaviour.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            5 -> {
                val activity = target as TapjoyActivity
                activity.showLoading(true)
                val prefs = activity.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                // The preferences instance is stored in the shared AppPrefs.prefs field, so code
                // that reads that field sees this file.
                AppPrefs.prefs = prefs
                // A missing key gives an empty user identifier instead of null.
                val userId = prefs?.getString("app_user_id", "") ?: ""
                // The user id and action bar styling are set on the singleton before
                // initPlacement, so they are in place when the placement starts.
                TapResearch.getInstance().setUniqueUserIdentifier(userId)
                TapResearch.getInstance().setActionBarColor(activity.getColor(R.color.colorPrimary))
                TapResearch.getInstance().setActionBarText("Earn Points")
                TapResearch.getInstance().setActionBarTextColor(activity.getColor(R.color.colorWhite))
                // The placement result goes to a UiCallbackDispatcher built with this same kind
                // and activity, and the loading state set above is not cleared in this branch.
                TapResearch.getInstance().initPlacement(
                    "YOUR_TAPRESEARCH_PLACEMENT_ID",
                    UiCallbackDispatcher(kind, activity)
                )
            }
            6 -> {
                val dialog = target as CongratulationsDialog
                // The dialog's listener is notified first, and the dialog is dismissed afterwards.
                dialog.listener.onComplete()
                dialog.dismiss()
            }
            7 -> {
                val dialog = target as OpenMapsDialog
                val lat = dialog.latitude
                val lon = dialog.longitude
                val city = dialog.city
                val address = dialog.address
                // %2C is the percent-encoded comma, so a latitude of 51.5 and longitude of -0.1
                // give 51.5%2C-0.1.
                val endcoord = "$lat%2C$lon"
                // City and address pass through Uri.encode, while the coordinates are inserted as
                // they are.
                val uri = Uri.parse("https://citymapper.com/directions?endcoord=$endcoord&endname=${Uri.encode(city)}&endaddress=${Uri.encode(address)}");
                val intent = Intent(Intent.ACTION_VIEW, uri)

                // When no installed app can handle the link, nothing is launched, but the event
                // below is still logged and the dialog still closes.
                if (intent.resolveActivity(dialog.context.packageManager) != null) {
                    dialog.context.startActivity(intent);
                }

                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(dialog.context);
                val bundle = bundleOf("value" to city, "content" to address)
                bundle.putString("content_type", "CityMapper")
                mFirebaseAnalytics.logEvent("open_direction", bundle)

                dialog.dismiss()
            }
            8 -> {
                val binding = target as CardInfoBinding
                // A visible text counts as expanded, so each click collapses it with the arrow at
                // 90 degrees or expands it with the arrow at 0.
                if (binding.txtCardInfo2.visibility == View.VISIBLE) {
                    AppUtils.collapse(binding.txtCardInfo2)
                    AppUtils.rotate(binding.btnCardInfo2, 90f)
                } else {
                    AppUtils.expand(binding.txtCardInfo2)
                    AppUtils.rotate(binding.btnCardInfo2, 0F)
                }
            }
            9 -> {
                val fragment = target as CardTransactionsFragment
                fragment.startConnectionFlow()
            }
            10 -> {
                val fragment = target as com.obroren.daali.ui.fragment.ForgotPasswordFragment
                val binding = fragment.binding
                // When the view binding is null, the click does nothing, and the mode flag is not
                // flipped.
                if (binding != null) {
                    // The branch reads the old mode, so being in email mode switches the screen to
                    // phone input, and the reverse.
                    if (fragment.isEmailMode) {
                        binding.txtInputPhone.show()
                        binding.txtInputEmail.gone()
                        binding.txtForgotPasswordInfo.setText(fragment.getString(R.string.forgot_password_phone_text))
                        binding.txtChangeOption.setText(fragment.getString(R.string.email_otp_text))
                    } else {
                        binding.txtInputPhone.gone()
                        binding.txtInputEmail.show()
                        binding.txtForgotPasswordInfo.setText(fragment.getString(R.string.forgot_password_text))
                        binding.txtChangeOption.setText(fragment.getString(R.string.phone_otp_text))
                    }
                    // The flag is flipped only after the views change, so the next line uses the
                    // new mode. Leaving email mode, for example, sets the flag to false and clears
                    // edtEmail, the field just hidden.
                    fragment.isEmailMode = !fragment.isEmailMode
                    (if (fragment.isEmailMode) binding.edtPhone else binding.edtEmail).setText("")
                }
            }
            11 -> {
                val fragment = target as GiftCardFragment
                // A new dialog is built on every click, using the fragment's context.
                PointsInfoDialog(fragment.requireContext()).show()
            }
            12 -> {
                val fragment = target as InstantGiftDetailsFragment

                // The connection screen is launched first, and the link_card event is logged right
                // after.
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        SaltEdgeConnectionActivity::class.java
                    )
                )

                AnalyticsLogger.logEvent(
                    "value",
                    "process_link_card",
                    FirebaseAnalytics.getInstance(fragment.requireContext()),
                    "link_card"
                )
            }
            13 -> {
                val fragment = target as MainFragment
                // This calls the fragment's listener with 1 and logs a view_all event.
                fragment.listener.openViewDetails(1)
                AnalyticsLogger.logEvent(
                    "value",
                    "business",
                    FirebaseAnalytics.getInstance(fragment.requireContext()),
                    "view_all"
                )
            }
            14 -> {
                val fragment = target as VoucherListFragment
                fragment.listener.onVoucherButtonClick()
            }
            15 -> {
                val fragment = target as DateFilterFragment
                fragment.hideBusinessSelector()
            }
            16 -> {
                val fragment = target as InquiryFragment2
                fragment.listener.onInquiryButtonClick()
            }
            17 -> {
                val fragment = target as SettingFragment
                fragment.listener.onSettingChanged(false)
            }
            else -> {
                // Every kind outside 0 to 17 lands here, so the target must be a
                // FeedbackListFragment, whose host activity then handles a back press.
                val fragment = target as FeedbackListFragment
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed()
            }
        }
    }
}
