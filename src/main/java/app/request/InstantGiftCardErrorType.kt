/*
 * Gives Gson the ErrorResponse type so it can read error bodies at runtime.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.google.gson.reflect.TypeToken

class InstantGiftCardErrorType : TypeToken<ErrorResponse>()
