/*
 * TypeToken subclass fixed to RecordResponseList<InstantGiftCardModel>, keeping its element type.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.InstantGiftCardModel
import te.TypeToken

class InstantGiftCardListType2 : TypeToken<RecordResponseList<InstantGiftCardModel>>()
