/*
 * Compiles the rule once into a shared Pattern of anchored lookaheads; Abcdefg1! matches,
 * abcdefg1! lacks an upper-case letter, and Abc1! is too short.
 */
package validation

import java.util.regex.Pattern

/**
 * The password rules the sign-up hint lists: 8 to 20 characters with at least one letter, one
 * upper-case letter, one digit and one of the hint's symbols.
 */
object PasswordPatterns {
    @JvmField
    val PASSWORD: Pattern = Pattern.compile(
        "^(?=.*[A-Z])(?=.*[a-zA-Z])(?=.*[0-9])(?=.*[-@%\\[\\}+'!/#$^?:;,\\(\"\\)~`.*=&\\{>\\]<_]).{8,20}$"
    )
}
