/*
 * Turns a combined account-and-partner response into one BusinessAndAccountsData for a
 * BusinessAndAccountsCallback. onSuccess expects an AccountAndPartnerZipResponse that holds both
 * Retrofit responses. It decrypts the account list and the partner-name record, then collects
 * businesses, campaigns and accounts into three lists that start empty. If both responses are not
 * 200, a 401 on the business-name response ends with onComplete, and every other case ends with a
 * fixed error message. A Throwable from the stream is never passed on: onError turns it into that
 * same message.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.jsonPojo.business.BusinessAndAccountsData
import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import com.obroren.daali.jsonPojo.zip.AccountAndPartnerZipResponse
import com.obroren.daali.model.AccountModel
import com.obroren.daali.model.PartnerNameModel
import io.reactivex.rxjava3.core.SingleObserver
import app.presenter.BusinessAndAccountsCallback
import ih.Disposable

class BusinessAccountsCallback(private val callback: BusinessAndAccountsCallback):
    SingleObserver<Any> {

    /**
     * Covers the unchecked cast of records to MutableList<AccountModel> below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(data: Any) {
      data as AccountAndPartnerZipResponse
      // Both responses must be non-null and return 200. If either fails, the whole result is
      // dropped, even when the other one succeeded.
      if((data.businessNameData !=null && data.businessNameData.code() == 200) &&
          (data.accountListResponse !=null && data.accountListResponse.code() == 200) ) {


          val businesses = ArrayList<BusinessCampaignItem>()
          val campaigns = ArrayList<BusinessCampaignItem>()
          val accounts = ArrayList<AccountModel>()
          if(data.accountListResponse.code() == 200){
              val listType = AccountListType().getType()
              val mData = data.accountListResponse.body()?.getDecryptData(listType)

              // If decryption yields anything other than a RecordResponseList, accounts stays
              // empty and the call still succeeds.
              if ( mData is RecordResponseList<*>) {
                  accounts.addAll((mData.records as MutableList<AccountModel>))
              }
          }

          if(data.businessNameData.code() == 200)
          {
              val type = PartnerNameListType().getType()
              val partnerObject = data.businessNameData.body()?.getDecryptData(type)

              // Only a single RecordResponse is used. Null businesses or campaigns leave their
              // lists empty.
              when (partnerObject) {
                  is RecordResponse<*> -> {
                      val record = partnerObject.records as PartnerNameModel
                      record.businesses?.let {
                          businesses.addAll(it)
                      }
                      record.campaigns?.let {
                          campaigns.addAll(it)
                      }
                  }
              }
          }

          val responseData = BusinessAndAccountsData(businesses, campaigns, accounts)
          callback.onSuccess(responseData)

      }else{
          // Only the business-name response is checked for 401. A 401 on the account list alone,
          // with business names at 200, goes to onError.
          if (data.businessNameData !=null && data.businessNameData.code() == 401)
              callback.onComplete()
          else callback.onError("Request failed, Please try again")
      }
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }

}
