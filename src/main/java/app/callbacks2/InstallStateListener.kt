/*
 * Reacts to in-app update install states from Play Core for one of two screens: dispatchId 0
 * treats target as MainActivity, and any other id treats it as SettingFragment. While the update
 * is downloading, it logs the downloaded and total byte counts. Once the update is downloaded, it
 * asks that screen to show its update snackbar. Every other status is ignored.
 */
package app.callbacks2

import android.util.Log
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.obroren.daali.ui.activity.MainActivity
import app.ui.SettingFragment
import app.update.InstallUpdateListener

class InstallStateListener(
    private val dispatchId: Int,
    private val target: Any
) : InstallUpdateListener {

    override fun onStateUpdate(state: InstallState) {
        when (dispatchId) {

            0 -> {

                // The cast runs before the status check, so a target of the wrong type throws on
                // every state update, including the ones that are ignored.
                val activity = target as MainActivity
                if (state.installStatus() == InstallStatus.DOWNLOADING) {
                    val downloadedBytes = state.bytesDownloaded().toString()
                    val totalBytes = state.totalBytesToDownload().toString()
                    Log.d("bytesDownloaded", downloadedBytes)
                    Log.d("totalBytesToDownload", totalBytes)
                } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    activity.showUpdateSnackbar()
                }
            }

            else -> {

                val fragment = target as SettingFragment
                if (state.installStatus() == InstallStatus.DOWNLOADING) {
                    state.totalBytesToDownload()
                    val downloadedBytes = state.bytesDownloaded().toString()
                    Log.d("bytesDownloaded", downloadedBytes)
                    Log.d("totalBytesToDownload", state.totalBytesToDownload().toString())
                } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    fragment.showUpdateDownloadedSnackbar()
                }
            }
        }
    }
}
