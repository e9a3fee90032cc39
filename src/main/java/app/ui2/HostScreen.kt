package app.ui2

import android.content.Context

/** Opens the screens that the home tab reaches outside its own host. */
object HostScreen {
    fun openSearch(context: Context, intentFactory: AppIntentFactory) {
        context.startActivity(intentFactory.createSearchIntent(context))
    }
}
