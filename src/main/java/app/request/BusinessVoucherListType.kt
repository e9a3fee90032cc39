/*
 * A TypeToken subclass whose type argument is RecordResponseList<BusinessVoucherModel>.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.BusinessVoucherModel
import te.TypeToken

class BusinessVoucherListType : TypeToken<RecordResponseList<BusinessVoucherModel>>()
