/*
 * Gson parses the record of a RecordResponse through this token as an untyped Any.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.google.gson.reflect.TypeToken

class RecordResponseType : TypeToken<RecordResponse<Any>>()
