/*
 * Binds a_2 to RecordResponseList of BusinessCouponModel as a named, concrete subclass.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.BusinessCouponModel
import te.a_2

class BusinessCouponListResponseType
    : a_2<RecordResponseList<BusinessCouponModel>>()
