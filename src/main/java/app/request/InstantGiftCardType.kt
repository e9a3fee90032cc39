/*
 * Binds te.a_2 to RecordResponse<InstantGiftCardModel>, so the wrapped model type survives erasure
 * through the superclass.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.InstantGiftCardModel

class InstantGiftCardType : te.a_2<RecordResponse<InstantGiftCardModel>>()
