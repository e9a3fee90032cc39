/*
 * Gson type token for a RecordResponse wrapping RewardModel.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.RewardModel

class RewardListType : TypeToken<RecordResponse<RewardModel>>()
