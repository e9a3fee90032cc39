package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.obroren.daali.databinding.FragmentGiftCardBinding

class SearchEditorActionListener(private val fragment: GiftCardFragment, private val binding: FragmentGiftCardBinding) : TextView.OnEditorActionListener {
    /**
     * Only the Search key fetches and consumes the event. The term is stored before onRefresh
     * runs, so the fetch follows the current input text.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = when (actionId) {
        EditorInfo.IME_ACTION_SEARCH -> {
            fragment.searchTerm = binding.header.searchInput.text.toString()
            fragment.onRefresh(true)
            true
        }
        else -> false
    }
}
