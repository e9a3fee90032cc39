/*
 * Holds a network provider and a request signer, and offers date helpers that compute the date
 * three months before the current time, formatted with the pattern yyyy-MM-dd.
 */
package app.request

import app.crypto.signing.RequestSigner
import retrofit2.Retrofit
import app.util.DateFormatter
import java.util.Calendar
import network.NetworkProvider

class TransactionRequestHelper(saltEdgeNetworkProvider: Retrofit,
                                        cryptoLibrary: RequestSigner) {
    val networkProvider: NetworkProvider = saltEdgeNetworkProvider
    val cryptoLibrary: RequestSigner = cryptoLibrary


    companion object {


        /**
         * Calendar.getInstance uses the default time zone and locale, so the result depends on the
         * device clock and zone.
         */
        fun threeMonthsAgo(): String {

            val ago = Calendar.getInstance()

            // Subtract 3 months
            ago.add(Calendar.MONTH, -3)

            var date = ago.time
            var serverFormat = DateFormatter.format(date, "yyyy-MM-dd", Calendar.MONTH)

            return serverFormat

        }

        /** The consent's from_date: the same date as the attempt's, three months back. */
        fun consentFromDate(): String = threeMonthsAgo()




    }

}
