package app.di

import app.ui.ExperienceListFragment
import app.ui.GiftVoucherListFragment
import app.ui.InquiryListFragment
import app.ui.MainFragment
import app.ui.adapter.GiftVoucherAdapter
import app.ui.adapter.GiftVoucherAdapter2
import app.ui.adapter.InquiryAdapter
import app.ui.adapter.InstantGiftCardAdapter2
import com.obroren.daali.ui.fragment.CardLinkFragment
import com.obroren.daali.ui.fragment.CardMoreInfoFragment
import listeners.CardLinkListener

// The names ComponentInjector injects, on the fragments' own adapter fields.

var ExperienceListFragment.adapter: GiftVoucherAdapter
  get() = experienceAdapter
  set(value) { experienceAdapter = value }

var GiftVoucherListFragment.adapter: GiftVoucherAdapter2
  get() = giftAdapter
  set(value) { giftAdapter = value }

var InquiryListFragment.adapter: InquiryAdapter
  get() = inquiryAdapter
  set(value) { inquiryAdapter = value }

var MainFragment.giftCardAdapter: InstantGiftCardAdapter2
  get() = giftCardRecyclerAdapter
  set(value) { giftCardRecyclerAdapter = value }

var CardLinkFragment.listener: CardLinkListener
  get() = viewModel
  set(value) { viewModel = value }

var CardMoreInfoFragment.listener: CardLinkListener
  get() = viewModel
  set(value) { viewModel = value }
