/*
 * Once a token arrives, loads location search results with an empty query, the stored coordinates
 * and tokens, and reports through HomeDataCallback2.
 */
package app.presenter

class LocationSearchAction(
        val presenter: HomePresenter,
        val cLatitude: Double,
        val cLongitude: Double,
        val storedToken: String?
) : (String) -> Unit {
    override fun invoke(cToken: String) {
        presenter.locationRepository.loadSearchResults(
                "", cLatitude, cLongitude, cToken, storedToken
                ?: "", HomeDataCallback2(presenter)
        )
    }
}
