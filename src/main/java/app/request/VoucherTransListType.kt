/*
 * Keeps RecordResponseList<VoucherTransModel> intact at runtime so Gson can parse the list.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.VoucherTransModel
import com.google.gson.reflect.TypeToken

class VoucherTransListType : TypeToken<RecordResponseList<VoucherTransModel>>()
