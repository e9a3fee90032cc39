/*
 * Subclasses a_2 with RecordResponse of RewardModel as its type argument.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.RewardModel
import te.a_2

class RewardRecordToken2 : a_2<RecordResponse<RewardModel>>() {
}
