/*
 * Gathers unrelated helpers in one open class. Its instance methods fill the interface callbacks
 * it declares and keep a card background's corner values and padding in step. The companion
 * functions, exposed as Java statics, cover stream copying, array and index checks, response
 * checks, boxing-call emission, digest lookup, view visibility and missing-field errors. setRadius
 * always ends in updatePadding, so padding is recomputed even when no value changed.
 */
package app.support

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import bl.k_2
import bl.m_2
import com.bluehomestudio.luckywheel.c_2
import com.bumptech.glide.manager.g_2
import com.google.android.gms.internal.stats.zze
import com.obroren.daali.R
import dm.o_2
import app.jsr305.v_2
import hi.p_2
import ig.q_2
import ig.s_2
import ig.y
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import kotlinx.coroutines.flow.e_2
import kotlinx.coroutines.flow.f_2
import kotlinx.coroutines.internal.t_2
import ll.a0_2
import ll.b0_2
import mb.o2_2
import nk.e0_2
import wh.x_2
import wk.u
import wk.z_2
import xh.w_2

open class AppUtils() : g_2, zze, vc.a_2, qg.b_2, vk.a_2.c_2<Any?>, v_2 {

	constructor(value: Int) : this()

	override fun a() {

	}
	/**
	 * Casts node to xi.e_2, so any other argument throws ClassCastException.
	 */
	override fun c(node: Any?): Iterable<Any?> {
		val descriptor: xi.g_2 = node as xi.e_2
		// touches the class so that it is initialised
		kj.x_2.p
		val supertypes: Collection<e0_2> = descriptor.k().n()
		return u(z_2.l0(w_2.f1(supertypes), kj.v_2.a))
	}
	override fun b(item: wj.b_2?) {
	}
	/**
	 * The bundle is ignored, and the only effect is a debug log written when that tag is loggable.
	 */
	override fun h(bundle: Bundle?) {
		if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
			Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
		}
	}
	/**
	 * Redraws only when radius or either flag differs from the stored value; an unchanged call
	 * skips c(null) and invalidateSelf.
	 */
	fun setRadius(delegate: g0.a_2, radius: Float) {
		val shadowDelegate = delegate as CardView.a
		val cardView = shadowDelegate.a as g0.b_2
		val addPadding = shadowDelegate.`this$0`.useCompatPadding
		val useCornerPadding = shadowDelegate.`this$0`.preventCornerOverlap
		if ((radius != cardView.e) || (cardView.f != addPadding) || (cardView.g != useCornerPadding)) {
			cardView.e = radius
			cardView.f = addPadding
			cardView.g = useCornerPadding
			cardView.c(null)
			cardView.invalidateSelf()
		}
		updatePadding(shadowDelegate)
	}
	/**
	 * Without compat padding every side is 0. Otherwise the horizontal inset is field e and the
	 * vertical inset is e times 1.5; under preventCornerOverlap each also gets (1 - g0.c_2.a)
	 * times field a added, and both are then rounded up. For example, e = 3.3 without overlap
	 * gives left/right 4 and top/bottom ceil(4.95) = 5.
	 */
	fun updatePadding(delegate: g0.a_2) {
		val widgetShadow = delegate as CardView.a
		if (!widgetShadow.`this$0`.useCompatPadding) {
			widgetShadow.a(0, 0, 0, 0)
			return
		}
		val background = widgetShadow.a as g0.b_2
		val elevation = background.e
		val radius = background.a
		val cardView = widgetShadow.`this$0`
		val hOffset = if (cardView.preventCornerOverlap) {
			((1.0 - g0.c_2.a) * radius + elevation).toFloat()
		} else {
			// touches the class so that it is initialised
			g0.c_2.b
			elevation
		}
		val left = Math.ceil(hOffset.toDouble()).toInt()
		val useCornerPadding: Boolean = cardView.preventCornerOverlap
		val vOffset = elevation * 1.5f
		val top = Math.ceil(
			(if (useCornerPadding) ((1.0 - g0.c_2.a) * radius + vOffset).toFloat() else vOffset).toDouble()
		).toInt()
		widgetShadow.a(left, top, left, top)
	}

	companion object {
		@JvmField
		var sharedInstance: AppUtils? = null

		@JvmField
		val instance: AppUtils = AppUtils()

		@JvmField
		val CLOSED_TOKEN: t_2 = t_2("CLOSED")

		@JvmField
		val LOCK: o2_2 = o2_2()

		@JvmStatic
		fun emitBoxing(frame: s_2, type: y) {
			// Sorts 1 to 8 emit their wrapper's static valueOf; for example, sort 5 gives Integer
			// with (I)Ljava/lang/Integer;. Every other sort emits nothing.
			val sort = type.a
			// sort 12 is handled like 10; neither of them is boxed
			val (owner, desc) = when (if (sort == 12) 10 else sort) {
				1 -> "java/lang/Boolean" to "(Z)Ljava/lang/Boolean;"
				2 -> "java/lang/Character" to "(C)Ljava/lang/Character;"
				3 -> "java/lang/Byte" to "(B)Ljava/lang/Byte;"
				4 -> "java/lang/Short" to "(S)Ljava/lang/Short;"
				5 -> "java/lang/Integer" to "(I)Ljava/lang/Integer;"
				6 -> "java/lang/Float" to "(F)Ljava/lang/Float;"
				7 -> "java/lang/Long" to "(J)Ljava/lang/Long;"
				8 -> "java/lang/Double" to "(D)Ljava/lang/Double;"
				else -> return
			}
			// 184 is the INVOKESTATIC opcode
			frame.r(184, owner, "valueOf", desc, false)
		}
		@JvmStatic
		fun runSuspending(
			continuation: ai.d_2<Any?>,
			arrayFactory: hi.a_2<*>,
			transform: p_2<*, *, *, *>,
			collector: f_2<*>,
			flows: Array<e_2<*>>
		): Any? {
			val block = k_2(null, arrayFactory, transform, collector, flows)
			val scope = m_2(continuation, continuation.context)
			val result = c_2.h0(scope, scope, block)
			// The suspension marker is passed back so the caller suspends too; any other result is
			// replaced by x_2.a.
			if (result === bi.a_2.COROUTINE_SUSPENDED) {
				return result
			}
			return x_2.a
		}
		@JvmStatic
		@Throws(IOException::class)
		fun copyStream(input: InputStream, output: OutputStream) {
			// Each pass writes only the count that read returned; for example, 20000 bytes in full
			// reads go out as 8192, 8192 and 3616. A negative count ends the loop, and neither
			// stream is closed.
			val buffer = ByteArray(8192)
			while (true) {
				val bytesRead = input.read(buffer)
				if (bytesRead < 0) break

				output.write(buffer, 0, bytesRead)
			}
		}
		@JvmStatic
		fun fillNulls(from: Int, to: Int, result: Array<Any?>) {
			// The range is half-open: from 2 to 5 clears indices 2, 3 and 4.
			for (i in from until to) result[i] = null
		}
		@JvmStatic
		fun copyWithBody(response: a0_2): a0_2 {
			val builder = a0_2.a_2(response)
			val body: b0_2 = response.g
			builder.g = ml.a_2(body.h(), body.g())
			return builder.a()
		}
		@JvmStatic
		fun createArray(capacity: Int): Array<Any?> {
			require(capacity >= 0) {
				"capacity must be non-negative."
			}
			return arrayOfNulls<Any?>(capacity)
		}
		@JvmStatic
		fun checkResponseChain(paramName: String, response: a0_2?) {
			// A null response passes. Otherwise h, i and j are checked in turn and the first
			// non-null one fails; for example, paramName cacheResponse with i set reports
			// "cacheResponse.cacheResponse != null".
			if (response != null) {
				require(response.h == null) {
					"$paramName.networkResponse != null"
				}
				require(response.i == null) {
					"$paramName.cacheResponse != null"
				}
				require(response.j == null) {
					"$paramName.priorResponse != null"
				}
			}
		}
		@JvmStatic
		fun checkToIndex(toIndex: Int, size: Int) {
			// toIndex equal to size passes, while 6 with size 5 throws.
			if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
		}
		@JvmStatic
		fun sizeOf(source: si.f_2): Int {
			return source.a().size
		}
		@JvmStatic
		fun digestFor(algorithm: String): o_2 {
			// The match is exact and case-sensitive, so "sha-256" throws.
			return when (algorithm) {
				"SHA-256" -> qm.b_2.a
				"SHA-512" -> qm.b_2.c
				"SHAKE128" -> qm.b_2.k
				"SHAKE256" -> qm.b_2.l
				else -> throw IllegalArgumentException("unrecognized digest: $algorithm")
			}
		}
		@JvmStatic
		fun toGetterName(origin: String): String {
			// "name" becomes "getName" and "_id" becomes "get_id". An empty origin throws at
			// origin[0].
			return buildString(3 + origin.length) {
				append("get")
				val first = origin[0]
				// only ASCII lower-case letters are capitalised
				append(if (first in 'a'..'z') first - 32 else first)
				for (i in 1..<origin.length) {
					append(origin[i])
				}
			}
		}
		@JvmStatic
		fun gone(view: View) {
			view.visibility = View.GONE
		}
		@JvmStatic
		fun isProcessCanceled(e: Throwable): Boolean {
			// Walks up the superclasses, so subclasses match too. It compares by name, so that
			// class need not be present, and causes are not checked.
			var clz: Class<*>? = e.javaClass
			do {
				if (clz!!.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") return true
				clz = clz.superclass
			} while (clz != null)
			return false
		}
		@JvmStatic
		fun createEntries(size: Int): Array<q_2> = Array<q_2>(size) { q_2() }
		@JvmStatic
		fun setBorderBackground(selectedIndicesCount: Int, container: FrameLayout) {
			val bgRes = if (selectedIndicesCount > 0) {
				R.drawable.bg_view_border_round_accent
			} else {
				R.drawable.bg_view_border_round
			}
			container.setBackgroundResource(bgRes)
		}
		@JvmStatic
		fun setVisible(view: View, visible: Boolean) {
			view.visibility = if (visible) View.VISIBLE else View.GONE
		}
		@JvmStatic
		fun throwMissingFields(seenFields: Int, requiredFields: Int, descriptor: el.e_2) {
			val missingFields = ArrayList<String>()
			// Keeps the required bits not yet seen; for example, required 0b1011 and seen 0b0001
			// give 0b1010, naming fields 1 and 3. All 32 bits are checked, and the method throws
			// even when no field is missing.
			var m = requiredFields and seenFields.inv()
			for (i in 0..31) {
				if (m and 1 != 0) {
					missingFields.add(descriptor.s(i))
				}
				m = m ushr 1
			}
			throw dl.c_2(missingFields, descriptor.v())
		}
		@JvmStatic
		fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? {
			return try {
				// initialize is false, so static initialisers do not run. Only
				// ClassNotFoundException becomes null.
				Class.forName(fqName, false, loader)
			} catch (e: ClassNotFoundException) {
				null
			}
		}
		@JvmStatic
		fun show(view: View) {
			view.visibility = View.VISIBLE
		}
	}
}
