/*
 * Gson type token for a RecordResponseList of FaqsModel, keeping the generic argument.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.FaqsModel

class FaqsListType : TypeToken<RecordResponseList<FaqsModel>>()
