/*
 * Subclasses a_2 with RecordResponse of ReferStatusModel as its argument and adds no members.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ReferStatusModel
import te.a_2

class ReferStatusRecordType : a_2<RecordResponse<ReferStatusModel>>()
