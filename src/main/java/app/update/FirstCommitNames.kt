// Names the first commit gives these classes, each resolving to the class that is built.
package app.update

/**
 * InstallUpdateListener is Play Core's InstallStateUpdatedListener under another name.
 */
typealias InstallUpdateListener = com.google.android.play.core.install.InstallStateUpdatedListener
