/*
 * Binds te.a_2 to RecordResponseList<CampaignModel>, keeping that nested generic argument readable
 * from the subclass.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.CampaignModel

class CampaignRecordListType : te.a_2<RecordResponseList<CampaignModel>>()
