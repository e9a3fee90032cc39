package app.ui

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.dialogs.MessageDialog

/**
 * With one or more accounts, opens bank linking (the SaltEdge connection); with zero or fewer,
 * shows an OK-only message dialog.
 */
class BankLinkPrompt(private val fragment: CardTransactionsFragment) : (Int) -> Unit {
    override fun invoke(numAccounts: Int) {
        if (numAccounts > 0) {
            fragment.startConnectionFlow()
        } else {
            val message = FirebaseRemoteConfig.getInstance().getString("do_not_have_account")
            val dialog = MessageDialog(fragment.requireContext(), "Link your bank accounts",
                    message,"OK", "", object : MessageDialog.ActionListener {
                        override fun onPositiveClick() {}
                        override fun onNegativeClick() {}
                    })
            dialog.show()
        }}}
