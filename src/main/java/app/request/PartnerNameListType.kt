/*
 * Empty subclass of te.a_2 whose type argument is RecordResponse of PartnerNameModel.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.PartnerNameModel

@Suppress("ClassName")
class PartnerNameListType : te.a_2<RecordResponse<PartnerNameModel>>() {
}
