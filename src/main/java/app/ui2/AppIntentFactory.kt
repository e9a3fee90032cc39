/*
 * Builds explicit intents without starting them; the caller decides when to launch them.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import app.ui.FragmentContainerActivity
import com.obroren.daali.ui.activity.ViewDetailsActivity

/** The intents of the screens that HostScreen opens. */
object AppIntentFactory {
    fun createSearchIntent(context: Context): Intent = Intent(context, FragmentContainerActivity::class.java)

    /**
     * The action code travels as an Int extra under the key "action" for ViewDetailsActivity to
     * read.
     */
    fun createViewDetailsIntent(context: Context, action: Int): Intent =
        Intent(context, ViewDetailsActivity::class.java).putExtra("action", action)
}
