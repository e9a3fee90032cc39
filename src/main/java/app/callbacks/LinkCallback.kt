package app.callbacks

/** Receives a built share link, or an empty result when building it failed. */
interface LinkCallback {
    fun onResult(result: String)

    fun onLinkCreated(link: String)
}
