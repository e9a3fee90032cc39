/*
 * Extension functions that fill a TextView with app content: dates parsed by parseUtcDate and
 * printed through format, relative "ago" phrases measured against the current clock, a referral
 * message built from a remote template, HTML, a themed rounded background and a point-type icon.
 * Each function computes its value and then assigns it straight to the receiver.
 */
package app.common

import android.text.Html
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.obroren.daali.R
import com.obroren.daali.model.ReferPointModel
import app.dates.format
import java.util.Date
import java.util.concurrent.TimeUnit

public fun TextView.setTextColorRes(colorRes: Int): Unit {
   setTextColor(ContextCompat.getColor(context, colorRes))
}

public fun TextView.setFormattedDate(dateString: String): Unit {
   val updatedDate: Date = dateString.parseUtcDate()
   // The pattern gives a two-digit day, a short month name and a four-digit year, separated by a
   // space and a comma.
   val outputFormat: String = "dd MMM, yyyy"
   text = updatedDate.format(outputFormat)
}

public fun TextView.applyRoundedBackground(): Unit {
   // The drawable is resolved with the view's current theme, so themed attributes inside it follow
   // the activity's theme.
   background = ResourcesCompat.getDrawable(resources, R.drawable.bg_edit_round_corner_white, context.getTheme())
}

public fun TextView.setReferText(model: ReferPointModel): Unit {
   val receiverPoint: Int = model.receiverPoint.toInt()
   // Each shown total is the account balance plus this referral's points; for example,
   // accountReceiverPoint 40 and receiverPoint 10 display 50.
   val receiverAcPoint: Int = model.accountReceiverPoint.toInt() + receiverPoint
   val senderPoint: Int = model.senderPoint.toInt()
   val senderAcPoint: Int = model.accountSenderPoint.toInt() + senderPoint
   // The template is read from the Firebase Remote Config key refer_text. Its {senderPoint} and
   // {receiverPoint} placeholders are replaced, and a template lacking either keeps that part
   // unchanged.
   val value: String = FirebaseRemoteConfig.getInstance().getString("refer_text")
   val updateValue1: String = value.replace("{senderPoint}", senderAcPoint.toString())
   val finalValue: String = updateValue1.replace("{receiverPoint}", receiverAcPoint.toString())
   text = finalValue
}

public fun TextView.setHtmlText(str: String): Unit {
   // Flag 0 is Html.FROM_HTML_MODE_LEGACY, so block elements are separated by blank lines.
   text = Html.fromHtml(str, 0)
}

public fun TextView.setUpdatedAtText(updatedAt: String): Unit {
   val nowDateTime: Date = Date()
   val updatedDate: Date = updatedAt.parseUtcDate()
   val diff: Long = nowDateTime.getTime() - updatedDate.getTime()
   // TimeUnit.convert truncates, so each value counts only whole units of the same elapsed time.
   val dateDiff: Int = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
   val minutes: Int = TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS).toInt()
   val hours: Int = TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS).toInt()
   val displayText: String
   // The coarsest nonzero unit wins: more than 365 days shows a date, then days, hours and
   // minutes; for example, 90 minutes gives days 0 and hours 1, so "Updated 1 hours ago".
   if(dateDiff > 365) {
      val outputFormat: String = "dd MMM, yyyy"
      displayText = "Updated at " + updatedDate.format(outputFormat)
   } else if(dateDiff > 0) {
      displayText = "Updated ${dateDiff} days ago"
   } else if(hours > 0) {
      displayText = "Updated ${hours} hours ago"
   } else {
      displayText = "Updated ${minutes} minutes ago"
   }
   text = displayText
}

public fun TextView.setCreatedAgoText(createdDate: String): Unit {
   val date: Date = createdDate.parseUtcDate()
   val commentCreatedAt: Long = date.getTime()
   val currentTime: Date = Date()
   val difference: Long = currentTime.getTime() - commentCreatedAt
   val differenceSecond: Long = TimeUnit.MILLISECONDS.toSeconds(difference)
   val differenceDays: Int = TimeUnit.SECONDS.toDays(differenceSecond).toInt()
   // Hour and minute are remainders inside the current day and hour; for example, 27 h 20 m gives
   // days 1, hour 3 and minute 20.
   val differenceHour: Int = (TimeUnit.SECONDS.toHours(differenceSecond) - differenceDays.toLong() * 24).toInt()
   val differenceMinute: Int = (TimeUnit.SECONDS.toMinutes(differenceSecond) - TimeUnit.SECONDS.toHours(differenceSecond) * 60).toInt()
   val min: String
   if(differenceMinute == 1) {
      min = "" + differenceMinute + " min"
   } else {
      min = "" + differenceMinute + " mins"
   }
   val text: String
   if(differenceDays > 365) {
      val outputFormat: String = "dd MMM, yyyy"
      text = date.format(outputFormat)
   } else if(differenceDays > 0) {
      // Exactly one day also shows the leftover hours, as in "1 day 3 hours ago"; two or more days
      // show only the day count.
      if(differenceDays == 1) {
         val day: String = " " + differenceHour + " hours ago"
         text = "" + differenceDays + " day" + day
      } else {
         text = "" + differenceDays + " days ago"
      }
   } else if(differenceHour > 0) {
      var hour = ""
      if(differenceHour == 1) {
         hour = "" + differenceHour + " hour"
      } else {
         hour = "" + differenceHour + " hours"
      }
      // For example, 2 h 5 m becomes "2 hours 5 mins ago"; under an hour, only the minute part is
      // shown.
      text = "" + hour + " " + min + " ago"
   } else {
      text = "" + min + " ago"
   }
   this.text = text
}

public fun TextView.setPointIcon(pointType: String): Unit {
   val icon: Int
   if(pointType == "standard") {
      icon = R.drawable.ic_daali_point
   } else if(pointType == "premium") {
      icon = R.drawable.ic_daali_point_premium
   } else if(pointType == "spend") {
      icon = R.drawable.ic_daali_point_spend
   } else {
      // Any point type other than the three known ones gets the base icon.
      icon = R.drawable.ic_daali_point_base
   }
   // The icon goes on the left side, and the top, right and bottom drawables are cleared.
   setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
}
