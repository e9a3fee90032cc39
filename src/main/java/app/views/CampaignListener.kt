/*
 * Navigation calls that the campaign screen makes on its host: go back, or open the ambassador
 * screen.
 */
package app.views

/**
 * The host of CampaignFragment.
 */
interface CampaignListener {
    fun goBack()

    fun goToDaaliAmbassador()
}
