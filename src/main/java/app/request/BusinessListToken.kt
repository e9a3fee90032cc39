/*
 * Gson type token for RecordResponseList<BusinessModel>, so Gson keeps the element type at
 * runtime.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.BusinessModel

class BusinessListToken : TypeToken<RecordResponseList<BusinessModel>>()
