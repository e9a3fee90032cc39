package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.RewardModel
import com.google.gson.reflect.TypeToken

/**
 * Carries RecordResponse<RewardModel> as its fixed type argument; the body is empty.
 */
class RewardRecordToken2 : TypeToken<RecordResponse<RewardModel>>() {
}
