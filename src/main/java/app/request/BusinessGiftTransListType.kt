/*
 * A TypeToken subclass keeps RecordResponseList<BusinessGiftTransModel> intact at runtime, which
 * lets Gson parse the list.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.BusinessGiftTransModel
import com.google.gson.reflect.TypeToken

class BusinessGiftTransListType : TypeToken<RecordResponseList<BusinessGiftTransModel>>()
