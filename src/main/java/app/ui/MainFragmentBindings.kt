/*
 * Top-level functions named after CardBinding and FormBinding let Kotlin callers build these
 * bindings with named arguments. The private aliases name the real constructors unambiguously, and
 * each function passes its arguments to them by position, in constructor order.
 */
package app.ui

import app.binding.CardBinding
import app.binding.FormBinding
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView

// MainFragment builds these Java bindings with named arguments; these factories give the names.
private typealias JavaCardBinding = CardBinding
private typealias JavaFormBinding = FormBinding

fun CardBinding(
    layoutLinkCard: CardView, root: CardView, chooseBank: TextView,
    connectBank: TextView, title: TextView, startEarning: TextView,
): CardBinding = JavaCardBinding(layoutLinkCard, root, chooseBank, connectBank, title, startEarning)

fun FormBinding(
    root: LinearLayout, button: Button, layoutInvite: LinearLayout, txtInfo: TextView, inputLayout: TextView,
): FormBinding = JavaFormBinding(root, button, layoutInvite, txtInfo, inputLayout)
