/*
 * Implementers receive either the decoded BaseResponse or a message that may be null.
 */
package app.callback

import com.obroren.daali.jsonPojo.base.BaseResponse

/**
 * What a login or sign-up request reports: the decoded response, or a message for the user.
 */
interface AuthView {
    fun onSuccess(response: BaseResponse)

    fun onError(message: String?)
}
