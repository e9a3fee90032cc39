package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps ErrorResponse? as a runtime type for Gson parsing.
 */
internal class CardErrorTypeToken : TypeToken<ErrorResponse?>()
