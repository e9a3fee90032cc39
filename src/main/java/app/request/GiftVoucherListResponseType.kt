package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.GiftVoucherModel
import com.google.gson.reflect.TypeToken

/**
 * Named TypeToken subclass fixing the type argument to RecordResponseList<GiftVoucherModel>.
 */
class GiftVoucherListResponseType
    : TypeToken<RecordResponseList<GiftVoucherModel>>()
