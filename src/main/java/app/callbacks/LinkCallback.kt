/*
 * Two result hooks: implementers must supply onLinkCreated, while onResult has an empty default
 * and can be left alone.
 */
package app.callbacks

/** Receives a built share link, or an empty result when building it failed. */
interface LinkCallback {
    /** The Salt Edge lead session builders (LeadSessionCreator/Reconnector) ignore a failed link. */
    fun onResult(result: String) {}

    fun onLinkCreated(link: String)
}
