/*
 * Copies the date picked in a DatePickerDialog into a shared Calendar. For a text view it also
 * stores the date in the TransactionFilterSheet filter as a yyyy-MM-dd string and shows it in the
 * tapped view in display form.
 */
package app.ui

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import java.util.Calendar
import lb.DateFormatter

class DateSetListener(
    private val calendar: Calendar,
    private val view: View,
    private val target: Int,
    private val fragment: TransactionFilterSheet
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DATE] = day

        // The calendar is updated for any view, but the filter only for a TextView.
        if (view is TextView) {
            val requestDate = DateFormatter.format(calendar.time, "yyyy-MM-dd", 2)
            // 1 picks the start date, anything else the end date
            if (target == 1) {
                fragment.filter.from = requestDate
            } else {
                fragment.filter.to = requestDate
            }
            view.text = DateFormatter.format(calendar.time, "dd MMM, yyyy", 2)
        }
    }
}
