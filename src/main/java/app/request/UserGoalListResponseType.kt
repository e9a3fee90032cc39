package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.UserGoalModel
import com.google.gson.reflect.TypeToken

/**
 * Named TypeToken subclass fixing the type argument to RecordResponseList<UserGoalModel>.
 */
class UserGoalListResponseType
    : TypeToken<RecordResponseList<UserGoalModel>>()
