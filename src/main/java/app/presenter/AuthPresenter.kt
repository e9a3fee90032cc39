package app.presenter

import app.rewards.RewardsBase

/**
 * The presenter ActivityComponentImpl builds with no arguments; it only carries the data sources.
 */
class AuthPresenter : RewardsBase()
