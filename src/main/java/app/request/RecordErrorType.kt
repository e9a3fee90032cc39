/*
 * Subclasses a_2 with ErrorResponse; RecordsResponseObserver passes its type to Gson for error
 * bodies.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import te.a_2

class RecordErrorType : a_2<ErrorResponse>()
