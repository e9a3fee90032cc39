/*
 * A TypeToken subclass whose type argument is RecordResponseList<CampaignModel>.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.CampaignModel
import te.TypeToken

class CampaignListType : TypeToken<RecordResponseList<CampaignModel>>()
