package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ReferStatusModel
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the nested RecordResponse<ReferStatusModel> type argument despite erasure.
 */
class ReferStatusRecordType : TypeToken<RecordResponse<ReferStatusModel>>()
