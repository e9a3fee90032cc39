/*
 * Writes the picked date into the shared calendar, stores it on DateFilterFragment as yyyy-MM-dd,
 * and shows it in txtDate as dd MMM, yyyy.
 */
package app.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateFormatter
import java.util.Calendar

class DateSetListener2(
    private val calendar: Calendar,
    private val owner: DateFilterFragment
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val b = owner
        calendar.set(Calendar.YEAR, year)
        // Picker months are 0-based like Calendar.MONTH, so choosing the third month passes 2
        // unchanged.
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // With no binding, the calendar still changes but the fragment's fields are left alone.
        b.binding?.let { binding ->
            b.selectedDate = "${DateFormatter.format(calendar.time, "yyyy-MM-dd")}"
            binding.txtDate.setText(DateFormatter.format(calendar.time, "dd MMM, yyyy"))
        }
    }
}
