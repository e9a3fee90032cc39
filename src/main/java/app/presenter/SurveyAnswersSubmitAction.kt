/*
 * Submits a survey's answers for a client id. The answers are turned into JSON, encrypted into the
 * body and signed for a POST to a URL ending in the survey id, then sent with encrypted ids.
 * CreatedOrUnauthorizedObserver passes the result to SurveyPostCallback on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.SurveyApi
import app.crypto.signing.RequestSigner
import app.request.CreatedOrUnauthorizedObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.survey.SurveyAnswersRequest

/**
 * Posts the signed, encrypted answers of survey [surveyId] for [SurveyPresenter]
 * and reports the result to [SurveyPostCallback].
 */
class SurveyAnswersSubmitAction(
    private val presenter: SurveyPresenter,
    private val surveyId: String,
    private val answers: SurveyAnswersRequest,
    private val deviceId: String?
) : (String) -> Unit {

    override fun invoke(clientId: String) {
        val repository = presenter.repository
        // A null device id is replaced by an empty string before signing and encryption.
        val device = deviceId ?: ""
        val callback = SurveyPostCallback(presenter)
        val api = repository.networkProvider.create(SurveyApi::class.java)
        val jsonBody = Gson().toJson(answers)
        val dataRequest = JsonDataRequest(RequestSigner.encrypt(jsonBody))
        // surveyId appears both in the signed URL and as the call's first argument. For surveyId 7
        // the URL ends in /Survey/7.
        val url = "https://api.example/admin/index.php/api/v-3/user/Survey/" + surveyId
        val timestamp = RequestSigner.timestamp()
        val signature = RequestSigner.sign(clientId, device, timestamp, "POST", url, jsonBody)
        val subscribed = api.submitSurvey(
            surveyId,
            timestamp.toString(),
            signature,
            RequestSigner.encrypt(clientId),
            RequestSigner.encrypt(device),
            dataRequest
        ).subscribeOn(Schedulers.io())
        val observed = subscribed.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(CreatedOrUnauthorizedObserver(callback))
    }
}
