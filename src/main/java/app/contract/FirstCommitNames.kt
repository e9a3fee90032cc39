// Names the first commit gives these classes, each resolving to the class that is built.
package app.contract

/**
 * Aliases into the contract and view packages, so each name resolves to that existing type.
 */
typealias VoucherListPresenter = contract.VoucherListPresenter
typealias WalletListener = view.WalletListener
