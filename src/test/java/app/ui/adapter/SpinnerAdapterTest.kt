/*
 * SpinnerAdapter gets a context and a list of strings. Its count equals the list size, and each
 * row is a TextView holding the string at that position.
 */
package app.ui.adapter

import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The transaction filter sheet lists its choices through this adapter. */
@RunWith(RobolectricTestRunner::class)
class SpinnerAdapterTest {
    @Test
    fun showsEachChoiceAsText() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = SpinnerAdapter(context, arrayListOf("All", "Earned", "Redeemed"))
        // A null convertView makes the adapter inflate a new row, and the cast fails if that row
        // is not a TextView.
        val view = adapter.getView(1, null, FrameLayout(context)) as TextView
        assertEquals(3, adapter.count)
        // Position 1 of the three choices is the second string.
        assertEquals("Earned", view.text.toString())
    }
}
