/*
 * Gson type token whose .type yields ErrorResponse for parsing error bodies.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

class CouponErrorToken : TypeToken<ErrorResponse>()
