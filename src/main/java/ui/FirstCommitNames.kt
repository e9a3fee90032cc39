// Names the first commit gives these classes, each resolving to the class that is built.
package ui

typealias DetailsFragment = app.ui.SurveyCompleteFragment
typealias GiftCardCallback = app.callback.GiftCardCallback
typealias GiftCardFragment = app.ui.GiftCardFragment
typealias HiltBaseFragment = app.ui.HiltBaseFragment
typealias InquiryListView = app.callbacks.InquiryListView
typealias OnboardingFragment = app.ui.SettingFragment
typealias SearchFragment = app.ui.SearchFragment
/**
 * VoucherListener resolves to callbacks.VoucherListener, as listener.VoucherListener does.
 * GiftCardFragment here is app.ui.GiftCardFragment, a different class from
 * databinding.GiftCardFragment, so the import decides which one a file gets.
 */
typealias VoucherListener = callbacks.VoucherListener
