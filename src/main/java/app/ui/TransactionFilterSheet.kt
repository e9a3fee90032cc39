/*
 * Bottom sheet for choosing transaction filters: account, partner business, in/out type, search
 * text and a from/to date range. onCreate decodes its JSON arguments into the account names, the
 * partner items and the current filter. onCreateView checks for the required views and builds the
 * binding. onViewCreated then fills the spinners and controls from the filter and defaults empty
 * dates to the last three months. The Filter button hands the filter and binding to MainActivity,
 * and the date fields open showDatePicker.
 */
package app.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import app.binding.BusinessListBinding
import app.binding.TransactionFilterBinding
import app.common.parseDate
import app.dates.format
import androidx.viewbinding.ViewBindings
import app.ui.adapter.PartnerNameAdapter
import app.ui.adapter.SpinnerAdapter
import app.support.setVisible
import app.ui.DateSetListener as DatePickerListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obroren.daali.R
import com.obroren.daali.ui.activity.MainActivity
import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import com.obroren.daali.model.TransFilterModel
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class TransactionFilterSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    var binding: TransactionFilterBinding? = null

    /**
     * Partner spinner source; when arguments are present, index 0 is the "All" entry added in
     * onCreate.
     */
    val businessItems = ArrayList<BusinessCampaignItem>()
    val accountNames = ArrayList<String>()

    /**
     * Starts with all five fields empty and is replaced wholesale by the "param_filter" argument;
     * its dates use the "yyyy-MM-dd" form.
     */
    var filter = TransFilterModel("", "", "", "", "")

    companion object {
        // Same value as DialogFragment's STYLE_NORMAL; it is combined with the custom bottom sheet
        // theme in onCreate.
        const val STYLE_NORMAL = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        // With no arguments, both lists stay empty and the filter keeps its empty defaults.
        arguments?.let { business ->

            val param = business.getString("param")/*pass name strings list*/
            val partnerNameList = business.getString("partner_name_list")
            val paramFilter = business.getString("param_filter")

            val listType = TypeToken.getParameterized(List::class.java, String::class.java).type
            // Each key must hold valid JSON: if a key is missing, Gson's fromJson gets null and
            // returns null, and the cast to a non-null List then throws.
            val accountNamesTemp = Gson().fromJson(param, listType) as List<String>

            val partnersListType = TypeToken.getParameterized(List::class.java, BusinessCampaignItem::class.java).type
            val businessItemsTemp = Gson().fromJson(partnerNameList, partnersListType) as List<BusinessCampaignItem>
            filter = Gson().fromJson(paramFilter, TransFilterModel::class.java)

            accountNames.addAll(accountNamesTemp)

            // The placeholder shifts every passed partner down by one position in the spinner.
            businessItems.add(BusinessCampaignItem("", "All", "", ""))
            businessItems.addAll(businessItemsTemp)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_transaction_filter, container, false)

        // Each required view is looked up by ID, and a missing one throws a NullPointerException
        // naming the resource, so the layout must contain all of them.
        val btnFilter = ViewBindings.findChildViewById<View>(root, R.id.btnFilter) as Button?
            ?: throw missingView(root, R.id.btnFilter)
        val edtSearch = ViewBindings.findChildViewById<View>(root, R.id.edtSearch) as TextInputEditText?
            ?: throw missingView(root, R.id.edtSearch)
        val lytSelectBusiness = ViewBindings.findChildViewById<View>(root, R.id.lytSelectBusiness) as FrameLayout?
            ?: throw missingView(root, R.id.lytSelectBusiness)
        val partnerList = ViewBindings.findChildViewById<View>(root, R.id.partnerList)
            ?: throw missingView(root, R.id.partnerList)
        // The returned binding is not kept; only the partnerList lookup result matters here.
        BusinessListBinding.bind(partnerList)
        val rbAll = ViewBindings.findChildViewById<View>(root, R.id.rbAll) as RadioButton?
            ?: throw missingView(root, R.id.rbAll)
        val rbIn = ViewBindings.findChildViewById<View>(root, R.id.rbIn) as RadioButton?
            ?: throw missingView(root, R.id.rbIn)
        val rbOut = ViewBindings.findChildViewById<View>(root, R.id.rbOut) as RadioButton?
            ?: throw missingView(root, R.id.rbOut)
        val spAccount = ViewBindings.findChildViewById<View>(root, R.id.spAccount) as Spinner?
            ?: throw missingView(root, R.id.spAccount)
        val spBusiness = ViewBindings.findChildViewById<View>(root, R.id.spBusiness) as Spinner?
            ?: throw missingView(root, R.id.spBusiness)
        // textView4 and txtInputAmount are only checked for presence and are not stored in the
        // binding.
        ViewBindings.findChildViewById<View>(root, R.id.textView4) as TextView?
            ?: throw missingView(root, R.id.textView4)
        val txtClear = ViewBindings.findChildViewById<View>(root, R.id.txtClear) as TextView?
            ?: throw missingView(root, R.id.txtClear)
        val txtFromDate = ViewBindings.findChildViewById<View>(root, R.id.txtFromDate) as TextView?
            ?: throw missingView(root, R.id.txtFromDate)
        ViewBindings.findChildViewById<View>(root, R.id.txtInputAmount) as TextInputLayout?
            ?: throw missingView(root, R.id.txtInputAmount)
        val txtToDate = ViewBindings.findChildViewById<View>(root, R.id.txtToDate) as TextView?
            ?: throw missingView(root, R.id.txtToDate)
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        binding = TransactionFilterBinding(root as LinearLayout, btnFilter, edtSearch, lytSelectBusiness, rbAll, rbIn, rbOut, spAccount, spBusiness, txtClear, txtFromDate, txtToDate)
        return root
    }

    private fun missingView(root: View, id: Int) =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val accountAdapter = SpinnerAdapter(requireContext(), accountNames)
        val partnerAdapter = PartnerNameAdapter(requireContext(), businessItems)

        binding?.let {
            it.spAccount.adapter = accountAdapter
            it.spBusiness.adapter = partnerAdapter

            it.txtFromDate.setOnClickListener { v ->
                showDatePicker(v, it.txtFromDate.text.toString(), R.id.txtFromDate)
            }
            it.txtToDate.setOnClickListener { v ->
                showDatePicker(v, it.txtToDate.text.toString(), R.id.txtToDate)
            }

            /* binding account*/

            var enableClear = false

            // enableClear becomes true whenever a value is restored from the passed filter. The
            // loop has no break, so if an account name appears more than once, the last matching
            // index is selected.
            accountNames.forEachIndexed { index, s ->
                if (filter.account == s) {
                    it.spAccount.setSelection(index)
                    enableClear = true
                }
            }

            /* binding business*/

            businessItems.forEachIndexed { index, businessCampaignItem ->
                if (filter.businessId == businessCampaignItem.businessId) {
                    // Matched by businessId rather than by display name; as with accounts, the
                    // last match wins.
                    it.spBusiness.setSelection(index)
                    enableClear = true
                }
            }
            /* binding trans type*/

            when (filter.tranType) {
                "in" -> {
                    // Only "in" and "out" are recognised; any other tranType, including an empty
                    // one, checks All and leaves enableClear unchanged.
                    it.rbIn.isChecked = true
                    enableClear = true
                }
                "out" -> {
                    it.rbOut.isChecked = true
                    enableClear = true
                }
                else -> {
                    it.rbAll.isChecked = true
                }
            }

            /* binding search*/

            if (filter.search.isNotEmpty()) {
                it.edtSearch.setText(filter.search)
                enableClear = true
            }

            val calendar = Calendar.getInstance()

            if (filter.from.isNotEmpty()) {
                // Stored dates are converted from "yyyy-MM-dd" to the "dd MMM, yyyy" display form,
                // which showDatePicker later parses back.
                it.txtFromDate.text = filter.from.parseDate("yyyy-MM-dd").format( "dd MMM, yyyy")
                enableClear = true
            } else {
                // An empty from date defaults to three months before today, and Calendar.add
                // carries the year, so a day in January becomes the same day in October of the
                // previous year. Defaults are written into filter but do not enable Clear.
                calendar.add(Calendar.MONTH, -3)
                filter.from = calendar.time.format("yyyy-MM-dd")
                it.txtFromDate.text = calendar.time.format("dd MMM, yyyy")
            }

            if (filter.to.isNotEmpty()) {
                it.txtToDate.text = filter.to.parseDate("yyyy-MM-dd").format("dd MMM, yyyy")
                enableClear = true
            } else {
                // An empty to date defaults to today, stored and shown in the same two formats.
                filter.to = Date().format( "yyyy-MM-dd")
                it.txtToDate.text = Date().format("dd MMM, yyyy")
            }

            // Clear is shown only when at least one value came from the passed filter rather than
            // from a default.
            it.txtClear.setVisible(enableClear)
            // The filter is handed over only when the host is MainActivity; the sheet dismisses in
            // either case.
            it.btnFilter.setOnClickListener {
                val activity = requireActivity()
                if (activity is MainActivity)
                    activity.setFilter(filter, binding)

                dismiss()
            }
            // Clear only dismisses the sheet; nothing in this method resets filter.
            it.txtClear.setOnClickListener { dismiss() }
        }
    }

    fun showDatePicker(view: View, text: String, which: Int) {
        val calendar = Calendar.getInstance()
        // The listener gets the calendar, the clicked view, the ID of the date field being edited
        // and this fragment.
        val datePickerListener = DatePickerListener(calendar, view, which, this)

        // Empty text and "Select" leave the calendar on today; any other text must match "dd MMM,
        // yyyy" for parseDate.
        if (text.isNotEmpty() && text != "Select") {
            val date = text.parseDate("dd MMM, yyyy")
            val year = date.format("yyyy")
            val month = date.format("MM")
            val day = date.format("dd")

            calendar.set(Calendar.YEAR, year.toInt())
            // Calendar.MONTH is zero-based, so a formatted month of "03" becomes 2.
            calendar.set(Calendar.MONTH, month.toInt() - 1)
            calendar.set(Calendar.DAY_OF_MONTH, day.toInt())
        }
        val datePickerDialog = DatePickerDialog(requireContext(), datePickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // Dates after the current moment cannot be picked.
        datePickerDialog.datePicker.maxDate = Date().time
        datePickerDialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, since the fragment can outlive its
        // view.
        binding = null
    }
}
