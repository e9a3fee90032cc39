// Names the first commit gives these classes, each resolving to the class that is built.
package app.mvp

/**
 * These are type synonyms only: each name here is the same type as its target.
 */
typealias InstantGiftCardPresenter = app.contract.InstantGiftCardPresenter
typealias MainPresenterContract = app.contract.MainPresenterContract
