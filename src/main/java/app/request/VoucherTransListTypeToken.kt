/*
 * Type descriptor for RecordResponseList of nullable VoucherTransModel records.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.VoucherTransModel
import token.TypeToken

internal class VoucherTransListTypeToken : TypeToken<RecordResponseList<VoucherTransModel?>?>()
