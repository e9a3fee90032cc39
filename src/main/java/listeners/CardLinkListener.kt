package listeners

/**
 * The activity hosting the card-link screens (CardLinkFragment, CardMoreInfoFragment).
 */
interface CardLinkListener
