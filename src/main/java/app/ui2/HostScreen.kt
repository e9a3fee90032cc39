/*
 * Builds each intent through the passed AppIntentFactory and starts it at once from the given
 * context, awaiting no result.
 */
package app.ui2

import android.content.Context

/** Opens the screens that the home tab reaches outside its own host. */
object HostScreen {
    /** The home tab's section links: the detail container on [targetTab], its action code. */
    fun openMain(context: Context, targetTab: Int, intentFactory: AppIntentFactory) {
        // targetTab becomes the action extra of the details intent.
        context.startActivity(intentFactory.createViewDetailsIntent(context, targetTab))
    }

    fun openSearch(context: Context, intentFactory: AppIntentFactory) {
        context.startActivity(intentFactory.createSearchIntent(context))
    }
}
