/*
 * Gson type token for RecordResponse<RewardModel>, keeping the generic argument at runtime.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.RewardModel

class RewardResponseToken : TypeToken<RecordResponse<RewardModel>>()
