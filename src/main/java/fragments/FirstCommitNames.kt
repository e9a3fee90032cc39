// Names the first commit gives these classes, each resolving to the class that is built.
package fragments

/**
 * RewardWalletFragment is app.ui.GiftCardFragment under another name, not a subclass.
 */
typealias RewardWalletFragment = app.ui.GiftCardFragment
