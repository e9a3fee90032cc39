/*
 * Supplies spinner rows for review filters: "All" and "1 star" through "5 star". getView and
 * getDropDownView both reuse convertView or inflate review_dropdown_item. Each then hands the view
 * and the filter string at that position to applyStarFilter, which decides which parts of the row
 * are visible.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.obroren.daali.R
import app.support.gone
import app.support.show

class ReviewFilterAdapter(
    context: Context,
    items: ArrayList<String>
) : ArrayAdapter<String>(context, R.layout.review_dropdown_item, items) {

    /**
     * Holds the same list passed to the ArrayAdapter constructor, so the lookups here read the
     * entries the adapter was built with.
     */
    val items: List<String> = items

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {

        // parent may be null here, which inflate accepts.
        val view = convertView ?: LayoutInflater.from(context).inflate(
            R.layout.review_dropdown_item,
            parent,
            false
        )

        applyStarFilter(view, items[position])

        return view

    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {

        val view = convertView ?: LayoutInflater.from(context).inflate(
            R.layout.review_dropdown_item,
            parent,
            false
        )

        applyStarFilter(view, items[position])

        return view

    }

    companion object {

        /**
         * Hides the text and all five stars first because a reused view may still show an earlier
         * filter, then shows only what the exact filter string needs. A string matching no case,
         * such as "6 star", leaves the row empty, and a null view is ignored.
         */
        fun applyStarFilter(
            view: View?,
            filter: String
        ) {
            view?.let { _view ->

                val txtAll = _view.findViewById<View>(R.id.txtAll) as TextView
                // Each lookup throws if its id is missing from the row layout, since the cast
                // target is not nullable.
                val starOne = _view.findViewById<View>(R.id.starOne) as ImageView
                val starTwo = _view.findViewById<View>(R.id.starTwo) as ImageView
                val starThree = _view.findViewById<View>(R.id.starThree) as ImageView
                val starFour = _view.findViewById<View>(R.id.starFour) as ImageView
                val starFive = _view.findViewById<View>(R.id.starFive) as ImageView

                txtAll.gone()

                starOne.gone()
                starTwo.gone()
                starThree.gone()
                starFour.gone()
                starFive.gone()

                // The number of stars shown equals the leading digit, so "3 star" shows starOne to
                // starThree.
                when (filter) {

                    "All" -> {
                        txtAll.show()
                        txtAll.text = filter
                    }

                    "1 star" -> {
                        starOne.show()
                    }

                    "2 star" -> {
                        starOne.show()
                        starTwo.show()
                    }

                    "3 star" -> {
                        starOne.show()
                        starTwo.show()
                        starThree.show()
                    }

                    "4 star" -> {
                        starOne.show()
                        starTwo.show()
                        starThree.show()
                        starFour.show()
                    }

                    "5 star" -> {
                        starOne.show()
                        starTwo.show()
                        starThree.show()
                        starFour.show()
                        starFive.show()
                    }
                }
            }
        }
    }
}
