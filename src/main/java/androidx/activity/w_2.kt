/*
 * Gathers unrelated static helpers in one companion object: buffer-argument checks for building a
 * w0_2, theme-defaulted radio and checkbox colors cached in the composer, view-model lookup with
 * saved-state restoration, arithmetic on five-word little-endian values modulo c, and small
 * view-tag and modifier helpers. The arithmetic helpers l, m and g put a ten-word intermediate
 * result in scratch space and pass it to i, which reduces it. j and h work directly on their
 * arrays, using c, d and e. The color helpers each open an outer and an inner composer group and
 * close both before returning. e must run only after the state registry is restored.
 */
package androidx.activity

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.View

import androidx.compose.ui.platform.a0_2
import androidx.compose.ui.platform.t1_2
import androidx.lifecycle.h1_2

import callbacks.ClickCallback

import com.google.android.gms.ads.internal.util.zzbb
import com.google.android.gms.internal.ads.zzgsz
import com.obroren.daali.R

import controls.ControlState

import foundation.ClickIndication
import foundation.ClickableModifiers

import graphics.ColorValue

import interaction.InteractionSource

import kotlinx.coroutines.flow.w0_2
import kotlinx.coroutines.internal.t_2

import modifiers.SemanticsModifiers

import mvrx.ActivityViewModelContext
import mvrx.BaseViewModel
import mvrx.FragmentViewModelContext
import mvrx.SavedState
import mvrx.StateRestorer
import mvrx.ViewModelContext
import mvrx.ViewModelFactory
import mvrx.ViewModelStateSaver
import mvrx.ViewModelWrapper

import overflow.OverflowStrategy

import pooling.PoolingContainerListenerHolder

import roles.UiRole

import runtime.Composer

import semantics.StateSemantics

import theme.CheckboxColors
import theme.RadioColors
import theme.ThemeColors
import theme.ThemeLocals

import ui.UiModifier

import util.Strings
import util.WordArithmetic

/**
 * Has no instance state; every member sits in the companion and is exposed as a static or field
 * through JvmField and JvmStatic.
 */
class w_2 : zzgsz, zzbb {
    companion object {
        @JvmField
        val a = t_2("NO_VALUE")

        /**
         * Lowercase hex digits indexed by nibble value, so b[10] is 'a' and b[15] is 'f'.
         */
        @JvmField
        val b: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        // Modulus 2^160 - 2^32 - 21389 as little-endian 32-bit words.
        @JvmField
        val c = intArrayOf(-21389, -2, -1, -1, -1)

        // Double-length modulus as little-endian 32-bit words.
        @JvmField
        val d = intArrayOf(457489321, 42778, 1, 0, 0, -42778, -3, -1, -1, -1)

        // Two's complement of d, without its all-zero upper words.
        @JvmField
        val e = intArrayOf(-457489321, -42779, -2, -1, -1, 42777, 2)

        /**
         * The three framework attribute ids in a fixed order; g holds the same list without id.
         */
        @JvmField
        val f = intArrayOf(android.R.attr.name, android.R.attr.id, android.R.attr.tag)

        @JvmField
        val g = intArrayOf(android.R.attr.name, android.R.attr.tag)

        /**
         * Checks the buffer arguments and then builds a w0_2 whose second argument is the total
         * capacity. For example, replay 2 and extraBufferCapacity 3 give 5, while replay
         * Int.MAX_VALUE plus 1 wraps negative and is clamped to Int.MAX_VALUE.
         */
        @JvmStatic
        fun <T> a(replay: Int, extraBufferCapacity: Int, onBufferOverflow: OverflowStrategy): w0_2<T> {
            if (!(replay >= 0)) {
                throw IllegalArgumentException(Strings.concat("replay cannot be negative, but was ", replay).toString())
            }
            if (!(extraBufferCapacity >= 0)) {
                throw IllegalArgumentException(Strings.concat(
                    "extraBufferCapacity cannot be negative, but was ",
                    extraBufferCapacity
                ).toString())
            }
            // With no replay and no extra buffer, only SUSPEND is accepted; any other strategy
            // with both counts at zero throws IllegalArgumentException.
            require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == OverflowStrategy.SUSPEND) {
                "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
            }
            // A negative sum means the addition overflowed.
            return w0_2(
                replay,
                if (replay + extraBufferCapacity < 0) java.lang.Integer.MAX_VALUE else replay + extraBufferCapacity,
                onBufferOverflow
            )
        }

        // Bits of defaultMask select the default value of the matching parameter.
        @JvmStatic
        fun <T> b(replay: Int, extraBufferCapacity: Int, onBufferOverflow: OverflowStrategy?, defaultMask: Int): w0_2<T> {
            // Mask bit 1 zeroes replay, bit 2 zeroes extraBufferCapacity and bit 4 forces SUSPEND.
            // For example, mask 5 keeps only the caller's extraBufferCapacity. A null strategy
            // with bit 4 clear throws at the !! before a is reached.
            return a(
                if ((defaultMask and 1) != 0) 0 else replay,
                if ((defaultMask and 2) != 0) 0 else extraBufferCapacity,
                if ((defaultMask and 4) != 0) OverflowStrategy.SUSPEND else onBufferOverflow!!
            )
        }

        /**
         * Resolves three colors, taking theme colors for the slots whose mask bit is set, and
         * returns a RadioColors. The composer keeps that instance and returns it again until one
         * of the colors changes.
         */
        @JvmStatic
        fun c(selectedColor: Long, unselectedColor: Long, composer: Composer, defaultMask: Int): RadioColors {
            // Opens the outer group closed at the last endGroup; every path must close both groups
            // to keep the composer's group structure balanced.
            composer.startGroup(1370708026)
            val selected = if ((defaultMask and 1) != 0) {
                (composer.consume(ThemeLocals.colors) as ThemeColors).primary()
            } else {
                selectedColor
            }
            val unselected = if ((defaultMask and 2) != 0) {
                ColorValue.withAlpha((composer.consume(ThemeLocals.colors) as ThemeColors).onSurface(), 0.6f)
            } else {
                unselectedColor
            }
            // Disabled has no caller parameter, so when bit 4 is clear it is 0L.
            val disabled = if ((defaultMask and 4) != 0) {
                ColorValue.withAlpha((composer.consume(ThemeLocals.colors) as ThemeColors).onSurface(), a0_2.q(composer, 6))
            } else {
                0L
            }
            val selectedValue = ColorValue(selected)
            val unselectedValue = ColorValue(unselected)
            val disabledValue = ColorValue(disabled)
            composer.startGroup(1618982084)
            // Uses the non-short-circuit or, so changed() is called for all three values on every
            // recomposition and the composer's slot reads stay in the same order.
            val changed = composer.changed(selectedValue) or composer.changed(unselectedValue) or composer.changed(disabledValue)
            var remembered: Any? = composer.rememberedValue()
            // EMPTY means nothing has been remembered yet, as on the first composition, so an
            // instance is created even when no input changed.
            if (changed || remembered === Composer.Sentinels.EMPTY) {
                remembered = RadioColors(selected, unselected, disabled)
                composer.updateRememberedValue(remembered)
            }
            composer.endGroup()
            val colors = remembered as RadioColors
            composer.endGroup()
            return colors
        }

        /**
         * Resolves five colors from mask bits 1, 2, 4, 8 and 16 and returns a cached
         * CheckboxColors, using the same remember pattern as c.
         */
        @JvmStatic
        fun d(checkedColor: Long, uncheckedColor: Long, checkmarkColor: Long, composer: Composer, defaultMask: Int): CheckboxColors {
            composer.startGroup(469524104)
            val checked = if ((defaultMask and 1) != 0) {
                (composer.consume(ThemeLocals.colors) as ThemeColors).primary()
            } else {
                checkedColor
            }
            val unchecked = if ((defaultMask and 2) != 0) {
                ColorValue.withAlpha((composer.consume(ThemeLocals.colors) as ThemeColors).onSurface(), 0.6f)
            } else {
                uncheckedColor
            }
            val checkmark = if ((defaultMask and 4) != 0) {
                (composer.consume(ThemeLocals.colors) as ThemeColors).surface()
            } else {
                checkmarkColor
            }
            // Value used for the indeterminate-disabled color when bit 16 is clear.
            val noColor = 0L
            val disabled = if ((defaultMask and 8) != 0) {
                ColorValue.withAlpha((composer.consume(ThemeLocals.colors) as ThemeColors).onSurface(), a0_2.q(composer, 6))
            } else {
                0L
            }
            // This default is built from the already resolved checked color, so a caller's
            // checkedColor also tints it. For example, mask 0x10 with checkedColor X gives X with
            // the disabled alpha.
            val disabledIndeterminate = if ((defaultMask and 0x10) != 0) {
                ColorValue.withAlpha(checked, a0_2.q(composer, 6))
            } else {
                noColor
            }
            // All five resolved colors are keys; the loop below calls changed() on each in a fixed
            // order, so a change to any one of them rebuilds the instance.
            val keys = arrayOfNulls<Any>(5)
            val checkedValue = ColorValue(checked)
            var index = 0
            keys[0] = checkedValue
            keys[1] = ColorValue(unchecked)
            keys[2] = ColorValue(checkmark)
            keys[3] = ColorValue(disabled)
            keys[4] = ColorValue(disabledIndeterminate)
            composer.startGroup(-568225417)
            var changed = false
            while (index < 5) {
                val key = keys[index]
                index++
                changed = changed or composer.changed(key)
            }
            var remembered: Any? = composer.rememberedValue()
            if (changed || remembered === Composer.Sentinels.EMPTY) {
                // The transparent variants are the same colors with alpha 0, computed only when
                // the instance is rebuilt.
                val transparentCheckmark = ColorValue.withAlpha(checkmark, 0.0f)
                val transparentChecked = ColorValue.withAlpha(checked, 0.0f)
                val transparentDisabled = ColorValue.withAlpha(disabled, 0.0f)
                val indeterminate = disabledIndeterminate
                remembered = CheckboxColors(
                    checkmark,
                    transparentCheckmark,
                    checked,
                    transparentChecked,
                    disabled,
                    transparentDisabled,
                    indeterminate,
                    checked,
                    unchecked,
                    disabled,
                    indeterminate
                )
                composer.updateRememberedValue(remembered)
            }
            composer.endGroup()
            val colors = remembered as CheckboxColors
            composer.endGroup()
            return colors
        }

        /**
         * Returns the view model stored under key in the context's store owner. When the registry
         * holds a bundle for key, a StateRestorer rebuilt from it goes to the factory. The method
         * then registers a saver under the same key for the next save.
         */
        @JvmStatic
        fun e(viewModelClass: Class<*>, stateClass: Class<*>, viewModelContext: ViewModelContext, key: String): BaseViewModel {
            val originalContext = viewModelContext
            val delegateFactory = a0_2()
            val registry = viewModelContext.stateRegistry()
            // The caller must be past super.onCreate; before that the registry is not restored and
            // this throws IllegalStateException.
            if (!registry.isRestored) {
                throw IllegalStateException(
                    "You can only access a view model after super.onCreate of your activity/fragment has been called.".toString()
                )
            }
            // A null bundle means nothing was saved under key, and the view model is then built
            // with no restorer.
            val bundle: Bundle? = registry.consumeRestoredState(key)
            var restoredStateClass: Class<*>? = null
            val restorer: StateRestorer<*>?
            if (bundle != null) {
                // Reads the saved arguments, the nested state bundle, and the view-model and state
                // classes stored under fixed mvrx keys. Serializable values that are not Class
                // objects count as missing.
                val savedArgs = bundle["mvrx:saved_args"]
                val savedInstanceState = bundle.getBundle("mvrx:saved_instance_state")
                val savedViewModelClass = bundle.getSerializable("mvrx:saved_viewmodel_class")
                val restoredViewModelClass: Class<*>? = if (savedViewModelClass is Class<*>) savedViewModelClass else null
                val savedStateClass = bundle.getSerializable("mvrx:saved_state_class")
                if (savedStateClass is Class<*>) {
                    restoredStateClass = savedStateClass
                }

                // A bundle missing its state, view-model class or state class is rejected with
                // IllegalArgumentException, checked in that order.
                if (savedInstanceState == null) {
                    throw IllegalArgumentException("State was not saved prior to restoring!".toString())
                }
                if (restoredViewModelClass == null) {
                    throw IllegalArgumentException(
                        "ViewModel class was not properly saved prior to restoring!".toString()
                    )
                }
                if (restoredStateClass == null) {
                    throw IllegalArgumentException(
                        "State class was not properly saved prior to restoring!".toString()
                    )
                }
                // Same context, but carrying the saved arguments.
                val restoredContext: ViewModelContext
                // Rebuilds a context of the same kind, swapping in the saved arguments while
                // keeping the activity, fragment, owner and registry.
                if (viewModelContext is ActivityViewModelContext) {
                    val activityContext = viewModelContext as ActivityViewModelContext
                    val activity = activityContext.activity
                    val owner = activityContext.owner

                    val savedStateRegistry = activityContext.savedStateRegistry
                    restoredContext = ActivityViewModelContext(
                        activity,
                        savedArgs,
                        owner,
                        savedStateRegistry
                    )
                } else {
                    // Only activity and fragment contexts are handled; any other context type
                    // throws.
                    if (viewModelContext !is FragmentViewModelContext) {
                        throw com.google.gson.k_2()
                    }
                    val fragmentContext = viewModelContext as FragmentViewModelContext
                    val activity = fragmentContext.activity
                    val fragment = fragmentContext.fragment

                    val owner = fragmentContext.owner

                    val savedStateRegistry = fragmentContext.savedStateRegistry
                    restoredContext = FragmentViewModelContext(
                        activity,
                        savedArgs,
                        fragment,
                        owner,
                        savedStateRegistry
                    )
                }
                restorer = StateRestorer(
                    restoredContext,
                    restoredViewModelClass,
                    restoredStateClass,
                    SavedState(savedInstanceState))
            } else {
                restorer = null
            }
            var contextFromRestorer: ViewModelContext? = null
            // The restorer's context is used when a restorer exists and its context is non-null;
            // otherwise the caller's context is used.
            val effectiveContext =
                if (restorer == null || run { contextFromRestorer = restorer.viewModelContext; contextFromRestorer } == null) originalContext else contextFromRestorer!!

            // The factory receives the effective context, key, restorer and a new a0_2 instance,
            // and the result fetched under key is cast to ViewModelWrapper.
            val wrapper = h1_2(
                viewModelContext.storeOwner(),
                ViewModelFactory(
                    viewModelClass,
                    stateClass,
                    effectiveContext,
                    key,
                    restorer,
                    false,
                    delegateFactory
                )
            ).b(
                ViewModelWrapper::class.java,
                key
            ) as ViewModelWrapper

            // IllegalArgumentException from registration is caught, so the view model is still
            // returned when registering a provider under key throws.
            try {
                viewModelContext.stateRegistry().registerProvider(
                    key,
                    ViewModelStateSaver(
                        wrapper,
                        effectiveContext,
                        restorer,
                        viewModelClass,
                        stateClass
                    )
                )
            } catch (e: IllegalArgumentException) {
                // Registration failures are ignored.
            }

            return wrapper.viewModel
        }

        // Folds the ten-word value xx into five words of z modulo c.
        @JvmStatic
        fun i(xx: IntArray, z: IntArray) {
            // Because c is 2^160 - 2^32 - 21389, 2^160 is congruent to 2^32 + 21389. Each word
            // xx[5+k] is therefore added as 21389 times itself at word k plus itself at word k+1.
            val reductionWord = 21389L and 0xffffffffL
            val x5 = xx[5].toLong() and 0xffffffffL
            // Masking with 0xffffffffL reads the words as unsigned. A 32-bit product plus three
            // 32-bit terms fits in 64 bits, and the upper half of each accumulator is the carry
            // into the next word.
            val acc0 = reductionWord * x5 + (xx[0].toLong() and 0xffffffffL) + 0L
            val z0 = acc0.toInt()
            z[0] = z0
            val x6 = xx[6].toLong() and 0xffffffffL
            val acc1 = reductionWord * x6 + x5 + (xx[1].toLong() and 0xffffffffL) + (acc0 ushr 32)
            val z1 = acc1.toInt()
            z[1] = z1
            val x7 = xx[7].toLong() and 0xffffffffL
            val acc2 = reductionWord * x7 + x6 + (xx[2].toLong() and 0xffffffffL) + (acc1 ushr 32)
            val z2 = acc2.toInt()
            z[2] = z2
            val x8 = xx[8].toLong() and 0xffffffffL
            val acc3 = reductionWord * x8 + x7 + (xx[3].toLong() and 0xffffffffL) + (acc2 ushr 32)
            val z3 = acc3.toInt()
            z[3] = z3
            val x9 = xx[9].toLong() and 0xffffffffL
            val acc4 = reductionWord * x9 + x8 + (xx[4].toLong() and 0xffffffffL) + (acc3 ushr 32)
            z[4] = acc4.toInt()
            // Word 5 collects the carry out of word 4 plus x9, whose own 2^32 term lands there.
            // This overflow is folded once more with the same identity: the low part goes into
            // words 0 and 1, the high part into words 1 and 2.
            val carry = (acc4 ushr 32) + x9
            val carryLow = carry and 0xffffffffL
            val acc5 = reductionWord * carryLow + (z0.toLong() and 0xffffffffL) + 0L
            z[0] = acc5.toInt()
            val carryHigh = carry ushr 32
            val acc6 = reductionWord * carryHigh + carryLow + (z1.toLong() and 0xffffffffL) + (acc5 ushr 32)
            z[1] = acc6.toInt()
            val acc7 = carryHigh + (z2.toLong() and 0xffffffffL) + (acc6 ushr 32)
            z[2] = acc7.toInt()
            val acc8 = (acc7 ushr 32) + (z3.toLong() and 0xffffffffL)
            z[3] = acc8.toInt()
            // A final WordArithmetic.addWord correction is applied when the carry passes out of
            // word 4, or when z[4] is all ones and b_2.r0 against c returns true.
            if ((if ((acc8 ushr 32) == 0L) 0 else WordArithmetic.incrementAt(5, 4, z)) != 0
                || z[4] == -1 && b_2.r0(z, c)) {
                WordArithmetic.addWord(5, 21389, z)
            }
        }

        // Folds the carry word x into z modulo c.
        @JvmStatic
        fun j(z: IntArray, x: Int) {
            // A nonzero x stands for x times 2^160, so it is folded as 21389 times x into word 0
            // and x into word 1, with carries running up.
            if (x != 0) {
                val carry = x.toLong() and 0xffffffffL
                val acc0 = (21389L and 0xffffffffL) * carry + (z[0].toLong() and 0xffffffffL) + 0L
                z[0] = acc0.toInt()
                val acc1 = carry + (z[1].toLong() and 0xffffffffL) + (acc0 ushr 32)
                z[1] = acc1.toInt()
                val acc2 = (acc1 ushr 32) + (0xffffffffL and z[2].toLong())
                z[2] = acc2.toInt()
                // When the carry passes out of word 4, one addWord correction is made and the
                // method returns without the comparison against c.
                if ((if ((acc2 ushr 32) != 0L) WordArithmetic.incrementAt(5, 3, z) else 0) != 0) {
                    WordArithmetic.addWord(5, 21389, z)
                    return
                }
            }
            // With no carry out, or with x zero, z still gets the correction when z[4] is all ones
            // and b_2.r0 against c returns true.
            if (z[4] != -1 || !b_2.r0(z, c)) {
                return
            }
            WordArithmetic.addWord(5, 21389, z)
        }

        @JvmStatic
        fun k(view: View, onBackPressedDispatcherOwner: s_2) {
            // Replaces any owner already stored under this tag id on view.
            view.setTag(R.id_2.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
        }

        @JvmStatic
        fun l(x: IntArray, z: IntArray) {
            // Ten words hold the double-length b_2.a1 result of x before i reduces it into z.
            val tt = IntArray(10)
            b_2.a1(x, tt)
            i(tt, z)
        }

        // Applies b_2.a1 and reduction count times, at least once.
        @JvmStatic
        fun m(count: Int, x: IntArray, z: IntArray) {
            // Because the count is checked after the first reduction, a count of 0 or less still
            // makes one pass. A count of 3 runs a1(x), i, then a1(z), i, then a1(z), i.
            var remaining = count
            val tt = IntArray(10)
            b_2.a1(x, tt)
            while (true) {
                i(tt, z)
                if (--remaining <= 0) {
                    return
                }
                // Later rounds read the previous reduced z, so z is both the output and the next
                // input.
                b_2.a1(z, tt)
            }
        }

        @JvmStatic
        fun n(x: IntArray, y: IntArray, z: IntArray) {
            // A nonzero result from b_2.c1 triggers one WordArithmetic.subtractWord correction on
            // z; a zero result leaves z unchanged.
            if (b_2.c1(x, y, z) != 0) {
                WordArithmetic.subtractWord(5, 21389, z)
            }
        }

        @JvmStatic
        fun o(
            state: ControlState,
            interactionSource: InteractionSource,
            indication: ClickIndication?,
            enabled: Boolean,
            role: UiRole?,
            onClick: ClickCallback
        ): UiModifier {
            // The clickable modifier gets the caller's interaction source, indication, enabled
            // flag, role and callback. Semantics carrying StateSemantics(state) is layered on it,
            // and t1_2.a joins the result with the empty modifier.
            val modifier = UiModifier.Empty.INSTANCE
            return t1_2.a(
                modifier,
                SemanticsModifiers.semantics(
                    ClickableModifiers.clickable(modifier, interactionSource, indication, enabled, role, onClick, 8),
                    false,
                    StateSemantics(state)))
        }

        @JvmStatic
        fun f(view: View): PoolingContainerListenerHolder {
            // Creates the holder once per view and stores it as a tag, so later calls return that
            // same instance. A tag of another type under this id makes the cast throw
            // ClassCastException.
            var listenerHolder = view.getTag(R.id_2.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
            if (listenerHolder == null) {
                listenerHolder = PoolingContainerListenerHolder()
                view.setTag(R.id_2.pooling_container_listener_holder_tag, listenerHolder)
            }
            return listenerHolder
        }

        @JvmStatic
        fun g(x: IntArray, y: IntArray, z: IntArray) {
            // Follows the same pattern as l, but with two inputs: b_2.O0 writes a ten-word result
            // that i reduces into z.
            val tt = IntArray(10)
            b_2.O0(x, y, tt)
            i(tt, z)
        }

        // Double-length result in z; corrected with e when it overflows or reaches d.
        @JvmStatic
        fun h(x: IntArray, y: IntArray, zz: IntArray) {
            // Adding e, the two's complement of d, subtracts d modulo 2^320. The upper three words
            // of e are zero, so only a carry out of word 6 needs propagating through words 7 to 9.
            if ((b_2.R0(x, y, zz) != 0 || zz[9] == -1 && WordArithmetic.greaterOrEqual(10, zz, d))
                && WordArithmetic.addTo(7, e, zz) != 0) {
                WordArithmetic.propagateCarry(10, 7, zz)
            }
        }
    }
}
