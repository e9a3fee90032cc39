/*
 * Binds a_2 to RecordResponse of BusinessModel as a named, concrete subclass.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.BusinessModel
import te.a_2

class BusinessRecordResponseType
    : a_2<RecordResponse<BusinessModel>>()
