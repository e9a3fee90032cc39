/*
 * Gson type token for RecordResponseList<SurveyTaskModel>, keeping the element type at runtime.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.SurveyTaskModel

class SurveyTaskListToken : TypeToken<RecordResponseList<SurveyTaskModel>>()
