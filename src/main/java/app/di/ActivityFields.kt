package app.di

import app.presenter.GiftCardPresenter2
import app.presenter.InquiryPresenter
import app.presenter.ProfileRepositoryHolder
import app.presenter.ReferralPresenter
import app.presenter.ReminderSetAction
import app.presenter.RepositoryPresenter5
import app.presenter.UserPresenter2
import app.presenter.VoucherPresenter
import app.presenter.VoucherRedeemAction
import app.ui.adapter.BusinessGiftAdapter
import app.ui.adapter.InquiryReplyAdapter
import app.ui.adapter.ReferFriendAdapter
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.CheckoutGiftActivity
import com.obroren.daali.ui.activity.CheckoutVoucherActivity
import com.obroren.daali.ui.activity.InquiryReplyActivity
import com.obroren.daali.ui.activity.InviteFriendActivity
import com.obroren.daali.ui.activity.LuckyWheelActivity
import com.obroren.daali.ui.activity.MainActivity
import com.obroren.daali.ui.activity.PinCodeActivity

// The names ActivityComponentImpl injects, on the screens' own fields (presenter under its contract type).

var InviteFriendActivity.referralPresenter: ReferralPresenter
  get() = presenter as ReferralPresenter
  set(value) { presenter = value }

var InviteFriendActivity.referFriendAdapter: ReferFriendAdapter
  get() = referAdapter
  set(value) { referAdapter = value }

var LuckyWheelActivity.repositoryPresenter5: RepositoryPresenter5
  get() = presenter as RepositoryPresenter5
  set(value) { presenter = value }

var MainActivity.userPresenter2: UserPresenter2
  get() = presenter as UserPresenter2
  set(value) { presenter = value }

var MainActivity.reminderSetAction: ReminderSetAction
  get() = reminderPresenter
  set(value) { reminderPresenter = value }

var CheckoutVoucherActivity.voucherRedeemAction: VoucherRedeemAction
  get() = presenter as VoucherRedeemAction
  set(value) { presenter = value }

var PinCodeActivity.profileRepositoryHolder: ProfileRepositoryHolder
  get() = presenter as ProfileRepositoryHolder
  set(value) { presenter = value }

var BusinessDetailsActivity.voucherPresenter: VoucherPresenter
  get() = presenter as VoucherPresenter
  set(value) { presenter = value }

var BusinessDetailsActivity.businessGiftAdapter: BusinessGiftAdapter
  get() = giftAdapter
  set(value) { giftAdapter = value }

var InquiryReplyActivity.inquiryPresenter: InquiryPresenter
  get() = presenter as InquiryPresenter
  set(value) { presenter = value }

var InquiryReplyActivity.inquiryReplyAdapter: InquiryReplyAdapter
  get() = inquiryAdapter
  set(value) { inquiryAdapter = value }

var CheckoutGiftActivity.giftCardPresenter2: GiftCardPresenter2
  get() = presenter as GiftCardPresenter2
  set(value) { presenter = value }
