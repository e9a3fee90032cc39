/*
 * Supplies a list of business campaign items to a platform list widget such as a spinner, showing
 * each item's name in a partner_name_adapter row. Item ids are just the row positions.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.business.BusinessCampaignItem

class PartnerNameAdapter(context: Context, partnerList: ArrayList<BusinessCampaignItem>) : BaseAdapter() {

    val partners: List<BusinessCampaignItem> = partnerList
    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount() = partners.size
    override fun getItem(position: Int): Any = partners[position]
    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated on every call without a parent, and convertView is ignored, so
        // rows are never reused.
        val view = inflater.inflate(R.layout.partner_name_adapter, null)

        view.findViewById<TextView>(R.id.businessName).text = partners[position].name
        return view
    }
}
