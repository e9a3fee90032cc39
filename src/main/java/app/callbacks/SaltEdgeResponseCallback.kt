/*
 * Three outcome hooks. onSuccess receives a response typed with wildcards, so the implementation
 * casts whatever it reads from it.
 */
package app.callbacks

import com.obroren.daali.jsonPojo.saltEdge.SEBaseResponse

/**
 * What a Salt Edge request reports: the response, an error message, or onCancel() when the
 * session has expired.
 */
interface SaltEdgeResponseCallback {
    fun onCancel()

    fun onError(message: String)

    fun onSuccess(response: SEBaseResponse<*, *>)
}
