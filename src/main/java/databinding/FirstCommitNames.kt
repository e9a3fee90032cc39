// Names the first commit gives these classes, each resolving to the class that is built.
package databinding

/**
 * Both aliases add no type; each name is its target class itself.
 */
typealias GiftCardFragment = databinding.IncPinPadBinding
typealias ValidateLoginBinding = app.binding.InputFieldBinding
