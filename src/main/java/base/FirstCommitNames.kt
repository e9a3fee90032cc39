// Names the first commit gives these classes, each resolving to the class that is built.
package base

/**
 * Aliases only: CardLinkBaseFragment and CardMoreInfoBaseFragment both resolve to
 * HiltBaseFragment, so they are one type, not two distinct bases.
 */
typealias BasePresenter = app.rewards.RewardsBase
typealias CardLinkBaseFragment = app.ui.HiltBaseFragment
typealias CardMoreInfoBaseFragment = app.ui.HiltBaseFragment
typealias InjectableContextBase = app.callbacks2.InjectableContextBase
typealias ListenerOwner = app.base.ListenerOwner
typealias SignUpCallback = app.presenter.SignUpCallback
