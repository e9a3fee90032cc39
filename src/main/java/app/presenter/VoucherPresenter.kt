/*
 * Declares a presenter that holds an AdapterPositionListener view and three repositories. It
 * inherits from RewardsBase and implements BusinessDetailsPresenter without adding a body of its
 * own.
 */
package app.presenter

import app.contract.BusinessDetailsPresenter
import app.request.HomeDataLoader
import app.request.RequestRepository
import app.rewards.RewardsBase
import app.ui.AdapterPositionListener
import app.request.PartnerApi

class VoucherPresenter(
    val view: AdapterPositionListener,
    val repository: PartnerApi,
    val voucherRepository: RequestRepository,
    val giftCardRepository: HomeDataLoader
) : RewardsBase(), BusinessDetailsPresenter
