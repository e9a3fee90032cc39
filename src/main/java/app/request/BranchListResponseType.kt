/*
 * Type token capturing a record list of branch models for parsing.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.BranchModel
import reflect.TypeToken

class BranchListResponseType : TypeToken<RecordResponseList<BranchModel>>()
