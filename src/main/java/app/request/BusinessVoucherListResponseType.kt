/*
 * Binds a_2 to RecordResponseList of BusinessVoucherModel as a named, concrete subclass.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.BusinessVoucherModel
import te.a_2

class BusinessVoucherListResponseType
    : a_2<RecordResponseList<BusinessVoucherModel>>()
