package app.ui

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.dialogs.MessageDialog
import app.util.AppUtils

/**
 * With one or more accounts, opens bank linking; with zero or fewer, shows an OK-only message
 * dialog.
 */
class BankLinkPrompt(private val fragment: CardTransactionsFragment) : (Int) -> Unit {
    override fun invoke(numAccounts: Int) {
        if (numAccounts > 0) {
            AppUtils.openBankLink(fragment.requireContext(), RecordResponseTypeA(fragment))
        } else {
            val message = FirebaseRemoteConfig.getInstance().getString("do_not_have_account")
            val dialog = MessageDialog(fragment.requireContext(), "Link your bank accounts",
                    message,"OK", "", ErrorResponseTypeI(fragment))
            dialog.show()
        }}}
