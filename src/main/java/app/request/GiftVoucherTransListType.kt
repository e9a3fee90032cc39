/*
 * Gson type token for a RecordResponseList of GiftVoucherTransModel, so the element type survives
 * erasure.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.GiftVoucherTransModel

class GiftVoucherTransListType : TypeToken<RecordResponseList<GiftVoucherTransModel>>()
