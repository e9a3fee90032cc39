/*
 * Androidx calls this while ComponentActivity.onCreate runs, so the owner's injected fields are
 * set before its onCreate continues past super.
 */
package app.callbacks2

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

/**
 * Delegates to the owner's guarded inject(); the Context itself is ignored.
 */
class VoltPaymentContextListener(val owner: VoltPaymentActivityBase) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        owner.inject()
    }
}
