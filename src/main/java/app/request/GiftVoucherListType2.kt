/*
 * Subclass of te.a_2 fixing the nullable argument RecordResponseList of nullable
 * GiftVoucherTransModel.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.GiftVoucherTransModel

internal class GiftVoucherListType2 :
    te.a_2<RecordResponseList<GiftVoucherTransModel?>?>()
