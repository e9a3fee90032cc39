package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

/**
 * Only a TypeToken for the ErrorResponse of a failed logout, and it holds no presenter logic.
 */
class LogoutPresenter : TypeToken<ErrorResponse>()
