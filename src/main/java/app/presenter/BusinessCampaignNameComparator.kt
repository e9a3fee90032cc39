/*
 * Orders business and campaign items by their name; the accounts callback uses it to sort the
 * merged partner list.
 */
package app.presenter

import com.obroren.daali.jsonPojo.business.BusinessCampaignItem

class BusinessCampaignNameComparator : Comparator<BusinessCampaignItem> {

    override fun compare(a: BusinessCampaignItem, b: BusinessCampaignItem): Int {
        val nameA = a.name
        val nameB = b.name
        // compareValues treats null as smaller than any value, so a null name would sort first.
        return compareValues(nameA, nameB)
    }
}
