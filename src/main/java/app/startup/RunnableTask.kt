/*
 * Runs one of five actions chosen by kind, casting target and argument to the types that action
 * needs: 0 schedules a delayed task on the main thread, 1 passes an Intent to n_2.a, 2 fills a
 * missing preferences handle, 3 collects a metric, and any other kind hands a list to a callback.
 */
package app.startup

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.profileinstaller.ProfileInstallerInitializer
import be.v_2
import app.sync.n_2
import java.util.Random

class RunnableTask(private val target: Any?, private val kind: Int, private val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val context = argument as Context
                // API 28 and above gets the main-looper handler from
                // ProfileInstallerInitializer.b_2.a; older levels construct a plain Handler.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // The delay is 5000 plus nextInt(1000), so between 5000 and 5999 ms.
                handler.postDelayed(a3.d_2(1, context), (5000 + Random().nextInt(1000.coerceAtLeast(1)).toLong()))
            }
            1 -> {
                val intent = argument as Intent
                n_2.a(intent)
            }
            2 -> {
                val cacheManager = target as v_2
                val context = argument as Context?
                if ((cacheManager.a == null) && (context != null)) {
                    cacheManager.a =
                        context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }

            }
            3 -> {
                val collector = target as ie.g_2
                val timer = argument as ke.i_2
                val metric = collector.b(timer)
                // A null metric from collector.b is dropped instead of being added.
                if (metric != null) {
                    collector.b.add(metric)
                }
            }
            else -> {
                val callback = target as (List<*>) -> Unit
                val userList = argument as List<*>
                callback.invoke(userList)
            }
        }

    }
}
