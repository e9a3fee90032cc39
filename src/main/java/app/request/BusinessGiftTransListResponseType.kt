package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.BusinessGiftTransModel
import com.google.gson.reflect.TypeToken

/**
 * Named TypeToken subclass fixing the type argument to RecordResponseList<BusinessGiftTransModel>.
 */
class BusinessGiftTransListResponseType
    : TypeToken<RecordResponseList<BusinessGiftTransModel>>()
