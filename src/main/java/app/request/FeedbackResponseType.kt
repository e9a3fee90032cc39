/*
 * Wraps FeedbackResponse in a TypeToken subclass so callers can ask for that type.
 */
package app.request

import com.obroren.daali.jsonPojo.inquiry.FeedbackResponse
import te.TypeToken

class FeedbackResponseType: TypeToken<FeedbackResponse>() {
}
