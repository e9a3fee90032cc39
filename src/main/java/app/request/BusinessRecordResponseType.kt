package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.BusinessModel
import com.google.gson.reflect.TypeToken

/**
 * Named TypeToken subclass fixing the type argument to RecordResponse<BusinessModel>.
 */
class BusinessRecordResponseType
    : TypeToken<RecordResponse<BusinessModel>>()
