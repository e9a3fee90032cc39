package app.ui2

import android.content.Context
import android.content.Intent
import app.ui.FragmentContainerActivity

/** The intents of the screens that HostScreen opens. */
object AppIntentFactory {
    fun createSearchIntent(context: Context): Intent = Intent(context, FragmentContainerActivity::class.java)
}
