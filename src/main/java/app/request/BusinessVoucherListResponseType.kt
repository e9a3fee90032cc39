package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.BusinessVoucherModel
import com.google.gson.reflect.TypeToken

/**
 * Named TypeToken subclass fixing the type argument to RecordResponseList<BusinessVoucherModel>.
 */
class BusinessVoucherListResponseType
    : TypeToken<RecordResponseList<BusinessVoucherModel>>()
