// Names the first commit gives these classes, each resolving to the class that is built.
package app.binding

/**
 * Each alias is only a second name for its class when the code is compiled: it adds no new type,
 * so members and constructors come from the aliased class.
 */
typealias AutocompleteBinding = com.obroren.daali.databinding.FragmentHomeBinding
typealias CampaignItemBinding = app.binding.InfoCardBinding
typealias GiftCardErrorHandler = app.binding.DialogDeleteAccountMsgBinding
typealias ImageRequest = app.binding.ViewCustomRatingBinding
typealias LayoutEmptyBinding = app.binding.AmbassadorBinding
typealias PendingBinding = binding.AdapterReferItemBinding
typealias VoltBanksBinding = binding.AdapterVoltBankItemBinding
