package viewmodel

/**
 * The outcome of a lucky-wheel spin as the wheel reports it: whether a result is pending, the
 * 1-based position the wheel stopped at, and whether it was a gift card spin.
 */
data class LoadingState(
    val isLoading: Boolean = false,
    val position: Int = 0,
    val fromGiftCard: Boolean = false
)
