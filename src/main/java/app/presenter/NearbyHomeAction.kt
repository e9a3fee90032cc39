/*
 * Runs a nearby search through the presenter's request helper once the user id is known.
 */
package app.presenter

internal class NearbyHomeAction(
    private val presenter: BusinessPresenter,
    private val keyword: String,
    private val latitude: Double,
    private val longitude: Double,
    private val userLocation: String?,
    private val withVouchers: Boolean
) : Function1<String, Unit> {

    override fun invoke(userId: String) {
        presenter.requests.loadSearchResults(
            keyword,
            latitude,
            longitude,
            userId,
            userLocation ?: "",
            HomeDataCallback(withVouchers, presenter)
        )
    }

}
