/*
 * Checks a password live as the user types. After each change, the watcher rereads the activity's
 * password field instead of using the Editable passed in. It tests that text against length,
 * uppercase, digit and symbol patterns and marks each matching hint text met or unmet through the
 * activity. It then scans every character and sets an error on the field when one fits none of the
 * character classes. The two earlier callbacks do nothing.
 */
package app.callbacks2

import android.text.Editable
import android.text.TextWatcher
import com.obroren.daali.ui.activity.UserSettingActivity
import java.util.regex.Pattern

class PasswordTextWatcher(val activity: UserSettingActivity): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val binding = activity.binding
        // Because the text comes from binding.password, the check only follows the user's typing
        // when the watcher is attached to that same field.
        val password = binding.password.text.toString()

        val hasUpperCase = Pattern.compile("[A-Z]") // pattern for atleast one uppercase letter
        val hasLetter = Pattern.compile("[a-zA-Z]") // pattern for any letter
        val hasNumber = Pattern.compile("[0-9]") // pattern for number
        val hasSpecialChar = Pattern.compile("[-@%\\[\\}+'!/#$^?:;,\\(\"\\)~`.*=&\\{>\\]<_]") // pattern for special character
        // find() succeeds on any run of at least 8 characters, so "Abc12345" marks the length hint
        // met and "Abc1" marks it unmet.
        val fromTenToTwenty = Pattern.compile(".{8,20}") // pattern for password limit between 8 and 20

        val lengthMatcher = fromTenToTwenty.matcher(password)
        val uppercaseMatcher = hasUpperCase.matcher(password)
        val numberMatcher = hasNumber.matcher(password)
        val specialCharMatcher = hasSpecialChar.matcher(password)

        if(lengthMatcher.find()) {
            activity.markRequirementMet(binding.passwordHint.txtLength)
        } else {
            activity.markRequirementUnmet(binding.passwordHint.txtLength)
        }

        if(uppercaseMatcher.find()) {
            activity.markRequirementMet(binding.passwordHint.txtUppercase)
        } else {
            activity.markRequirementUnmet(binding.passwordHint.txtUppercase)
        }

        if(numberMatcher.find()) {
            activity.markRequirementMet(binding.passwordHint.txtNumber)
        } else {
            activity.markRequirementUnmet(binding.passwordHint.txtNumber)
        }

        if(specialCharMatcher.find()) {
            activity.markRequirementMet(binding.passwordHint.txtSpecialCharacter)
        } else {
            activity.markRequirementUnmet(binding.passwordHint.txtSpecialCharacter)
        }

        // Each character is tested on its own. For example, a space matches no letter, digit or
        // listed symbol, so the field shows the error " character is not recognised."
        for (i in 0 until password.length) {
            val ch = password[i]
            val lengthMatch = fromTenToTwenty.matcher(ch.toString())
            val letterMatch = hasLetter.matcher(ch.toString())
            val numberMatch = hasNumber.matcher(ch.toString())
            val specialCharMatch = hasSpecialChar.matcher(ch.toString())

            if (!lengthMatch.find() && !letterMatch.find() && !numberMatch.find() && !specialCharMatch.find()) {
                val output = "$ch character is not recognised."
                binding.password.error = output

            }
        }
    }
}
