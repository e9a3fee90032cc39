/*
 * Type token capturing a single-record ProfileModel response for typed parsing.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ProfileModel
import reflect.TypeToken

class ProfileResponseType: TypeToken<RecordResponse<ProfileModel>>()
