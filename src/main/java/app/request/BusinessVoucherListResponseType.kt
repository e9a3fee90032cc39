package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.BusinessVoucherModel
import com.google.gson.reflect.TypeToken

/**
 * Named a_2 subclass fixing the type argument to RecordResponseList<BusinessVoucherModel>.
 */
class BusinessVoucherListResponseType
    : TypeToken<RecordResponseList<BusinessVoucherModel>>()
