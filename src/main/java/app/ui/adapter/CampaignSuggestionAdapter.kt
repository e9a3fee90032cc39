package app.ui.adapter

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The campaign names offered as search suggestions under the business list's search field.
 */
class CampaignSuggestionAdapter(context: Context, names: ArrayList<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, names)
