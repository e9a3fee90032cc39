/*
 * Validates the amount typed for a gift card and keeps the owning InstantGiftDetailsFragment in
 * step. It stores the parsed value in selectedAmount, shows it in amountText and refreshes the
 * points text. It then enables submitButton only if the value passes the model's min, max and step
 * rules.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher

class GiftCardAmountWatcher(
        private val owner: InstantGiftDetailsFragment
    ) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {

            // Empty or non-numeric text, such as ".", returns early and leaves the previous amount
            // and button state unchanged.
            if (s.toString().isEmpty()) return

            val input = s.toString().toDoubleOrNull() ?: return

            // Only a changed value is handled, so editing "10" to "10.0" parses to the same 10.0
            // and skips every step below.
            if (input != owner.selectedAmount) {

                owner.selectedAmount = input
                val formatted = "£${owner.selectedAmount}"
                owner.binding?.amountText?.text = formatted

                owner.updatePointsText()

                // Min amount check
                if (owner.giftCardModel.minAmount?.isNotEmpty() == true && owner.giftCardModel.minAmount!!.toDouble() > input) {
                    owner.binding?.amountInput?.error = "Amount must be greater then £${owner.giftCardModel.minAmount}"
                    owner.binding?.amountInput?.requestFocus()
                    owner.binding?.submitButton?.isEnabled = false
                    // Max amount check
                } else if (owner.giftCardModel.maxAmount?.isNotEmpty() == true && owner.giftCardModel.maxAmount!!.toDouble() < input) {
                    owner.binding?.amountInput?.error = "Amount must be less then £${owner.giftCardModel.maxAmount}"
                    owner.binding?.amountInput?.requestFocus()
                    owner.binding?.submitButton?.isEnabled = false
                    // Step amount check
                } else if (input / owner.giftCardModel.stepAmount!!.toDouble() % 1 != 0.0) {
                    owner.binding?.amountInput?.error = "Amount must be multiples of £${owner.giftCardModel.stepAmount}"
                    owner.binding?.amountInput?.requestFocus()
                    owner.binding?.submitButton?.isEnabled = false
                    // All valid → enable submit
                } else {
                    owner.binding?.submitButton?.isEnabled = true
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
