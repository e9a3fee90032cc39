/*
 * Binds a_2 to RecordResponseList of UserGoalModel as a named subclass.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.UserGoalModel
import te.a_2

class UserGoalListResponseType
    : a_2<RecordResponseList<UserGoalModel>>()
