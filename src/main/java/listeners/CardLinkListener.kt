package listeners

/**
 * The activity hosting the card-link screens (CardLinkFragment, CardMoreInfoFragment).
 */
interface CardLinkListener {
    /** CardLinkFragment's "more" link. */
    fun onCardLinkClick()

    /** CardLinkFragment's OK: start linking a bank account. */
    fun onCardLinkTapped()

    /** Skip / later on either fragment. */
    fun onSkipLinkCard()
}
