package app.listeners

/**
 * What NewUpdateDialog reports its buttons to (MainFragment passes itself): 3 for OK, 2 for
 * cancel. The dialog does not dismiss itself, so the listener has to.
 */
interface BusinessCallback {
    fun onResult(result: Int)
}
