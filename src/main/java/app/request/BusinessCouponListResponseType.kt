package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.BusinessCouponModel
import com.google.gson.reflect.TypeToken

/**
 * Named TypeToken subclass fixing the type argument to RecordResponseList<BusinessCouponModel>.
 */
class BusinessCouponListResponseType
    : TypeToken<RecordResponseList<BusinessCouponModel>>()
