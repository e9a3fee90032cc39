/*
 * Declares a subclass of te.a_2 with SpinResponse fixed as its type argument.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.spin.SpinResponse

class SpinResponseTypeToken : te.a_2<SpinResponse>()
