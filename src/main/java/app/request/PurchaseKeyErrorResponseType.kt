/*
 * Supplies, through .type, the ErrorResponse target that RecordResponseCallbackSecond passes to
 * Gson.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

class PurchaseKeyErrorResponseType : te.a_2<ErrorResponse>()
