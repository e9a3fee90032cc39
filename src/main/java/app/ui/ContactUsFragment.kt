/*
 * Shows a contact screen whose four buttons pass each tap to the ClickCallback listener: new
 * inquiry, ticket list, email and FAQs. The listener is lateinit, so it must be set before any tap
 * or onResume, which also sets the toolbar title through it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ContactUsBinding
import app.contract.ClickCallback

class ContactUsFragment : HiltBaseFragment() {
    private var _binding: ContactUsBinding? = null
    private val binding get() = _binding

    lateinit var listener: ClickCallback

    /**
     * Renamed on the JVM because the listener property already generates a getListener accessor,
     * and the two would clash.
     */
    @JvmName("requireListener")
    fun getListener(): ClickCallback = listener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ContactUsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            btnNewTicket.setOnClickListener { listener.openInquiry(ClickCallback.INQUIRE_KEY) }
            btnMyTickets.setOnClickListener { listener.openMyTickets() }
            btnEmail.setOnClickListener { listener.openEmail() }
            btnFAQs.setOnClickListener { listener.openFaqs() }
        }
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps no reference to the destroyed views; binding stays null
        // until the next onCreateView.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        listener.setToolbarTitle("Contact Us")
    }

    companion object {
        const val defaultIndex = 0
    }
}
