/*
 * Shows a survey one question at a time and collects the answers. onViewCreated checks the network
 * and queues a SurveyDetailsLoader on the presenter's data source. showFeedback then builds one
 * child view per question in linearLayout and hides every child except the one at index. The
 * questions list, the options map and the child order all share the same position, which lets
 * getAnswer2(position) read either the selected options or the tagged EditText of that child.
 * showMessage either toasts a load error or replaces this fragment with SurveyCompleteFragment.
 */
package app.ui

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ClickHandler
import app.contract.BalloonListener
import app.contract.BalloonView
import app.feedback.OptionCallback
import app.presenter.SurveyDetailsLoader
import app.presenter.SurveyPresenter
import app.ui.adapter.SurveyOptionAdapter
import app.util.AppUtils
import app.util.NetworkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obroren.daali.R
import com.obroren.daali.databinding.FragmentFeedbackBinding
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.SurveyAnswerModel
import com.obroren.daali.model.SurveyModel
import com.obroren.daali.model.SurveyOptionModel
import com.obroren.daali.model.SurveyQuestionModel

/**
 * One survey (job 41), opened by SurveyActivity with its `surveyId`: the questions one at a time
 * (GET Survey/details), each a text answer or a choice of options; next (ClickHandler(17)) moves
 * on and, on the last question, posts the answers (POST Survey/{id}); the result opens
 * SurveyCompleteFragment.
 */
class FeedbackFragment : HiltBaseFragment(), BalloonView {
    lateinit var listener: BalloonListener
    /**
     * Injected before onCreate runs, because onCreate immediately sets presenter.view.
     */
    lateinit var presenter: SurveyPresenter

    /**
     * Null from onDestroyView until the next onCreateView; every callback checks it and returns
     * early when it is gone.
     */
    var binding: FragmentFeedbackBinding? = null

    /** The survey's questions (SurveyQuestionModel), in order. */
    var questions: List<Any> = emptyList()

    /** The question shown. */
    var index = 0

    var feedbackId: String? = null

    /**
     * The survey's point value, stored by showFeedback and passed to SurveyCompleteFragment under
     * "point".
     */
    private var point = ""

    /** The options of each choice question, by question index. */
    private val options = HashMap<Int, ArrayList<Any>>()

    /**
     * Guards the injection so it runs once, even if inject is reached from both onAttach paths of
     * the base class.
     */
    private var injected = false

    /** Injected through MenuHostInjector, the entry point of this fragment. */
    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as MenuHostInjector).injectMenuHost(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Links the presenter to this fragment before any request is queued, so that the loader's
        // results have a view to reach.
        presenter.view = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.nextBtn.setOnClickListener(ClickHandler(17, this))
        binding.backBtn.setOnClickListener {
            // Back only works from the second question onward. The Next label is reset because
            // leaving a question means the last one is no longer showing.
            if (index > 0) {
                index--
                binding.progressBar.progress -= 1
                updateProgress()
                binding.nextBtn.setText(R.string.walk_through_next)
                // Back becomes disabled again once the first question is showing.
                binding.backBtn.isEnabled = index > 0
            }
        }
        // A missing argument becomes an empty id, and that empty id is still sent in the request.
        val surveyId = arguments?.getString("surveyId").orEmpty()
        if (!NetworkUtils.isNetworkAvailable(requireActivity())) {
            NetworkUtils.showNoInternetDialog(requireContext())
            // When offline, no request is made and nothing retries, so the screen stays empty
            // until the view is created again.
            return
        }
        setLoading(true)
        // The loader carries the presenter, the survey id and the stored token; the presenter's
        // view is this fragment.
        presenter.userDataSource.queryUserName(SurveyDetailsLoader(presenter, surveyId, AppUtils.getToken(requireContext())))
    }

    override fun onDestroyView() {
        // Dropping the binding releases the views, so late callbacks find null and return.
        binding = null
        super.onDestroyView()
    }

    /** Shows only the current question. */
    fun updateProgress() {
        // Relies on child i being question i, as showFeedback adds them in order. Example: with
        // index 2 of 4, only the third child stays visible.
        val layout = binding?.linearLayout ?: return
        for (i in 0 until layout.childCount) {
            layout.getChildAt(i).visibility = if (i == index) View.VISIBLE else View.GONE
        }
    }

    /** The answer of question [position]: its text, or its selected options joined by ", ". */
    fun getAnswer2(position: Int): SurveyAnswerModel {
        // Throws if position is out of range or the item is not a SurveyQuestionModel.
        val question = questions[position] as SurveyQuestionModel
        val choices = options[position]
        // Example: with Red and Blue selected, the answer is "Red, Blue". A choice question with
        // nothing selected gives an empty answer rather than falling back to a text field.
        val answer = if (choices != null) {
            choices.filterIsInstance<SurveyOptionModel>().filter { it.selected }.joinToString(", ") { it.title }
        } else {
            // Looks up the EditText by tag inside that question's own child. A missing binding,
            // child or field gives an empty answer.
            val input = binding?.linearLayout?.getChildAt(position)?.findViewWithTag<EditText>(ANSWER_TAG)
            input?.text?.toString().orEmpty()
        }
        return SurveyAnswerModel(question.question, answer)
    }

    override fun showFeedback(feedbackModel: SurveyModel) {
        val binding = binding ?: return
        // Loading a survey resets index and clears options, so positions from an earlier survey
        // cannot leak into these answers.
        feedbackId = feedbackModel.feedbackId
        point = feedbackModel.point
        questions = feedbackModel.question
        index = 0
        options.clear()
        binding.txtTitle.text = feedbackModel.title
        // The old children are removed so that child positions restart at 0 and match the new
        // questions list.
        binding.linearLayout.removeAllViews()
        questions.forEachIndexed { position, item ->
            binding.linearLayout.addView(createQuestionView(position, item as SurveyQuestionModel))
        }
        // The bar counts from 1. With 5 questions it starts at 1 of 5, and Back subtracts one from
        // it.
        binding.progressBar.max = questions.size
        binding.progressBar.progress = 1
        binding.backBtn.isEnabled = false
        // With a single question, the first screen is already the last, so the button reads Done
        // straight away.
        if (questions.size == 1) binding.nextBtn.setText(R.string.done) else binding.nextBtn.setText(R.string.walk_through_next)
        updateProgress()
    }

    private fun createQuestionView(position: Int, question: SurveyQuestionModel): View {
        val context = requireContext()
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(TextView(context).apply { text = question.question })
        // The option field is a JSON array string that Gson parses into SurveyOptionModel items.
        val choices: List<SurveyOptionModel>? = if (question.option.isNotEmpty()) {
            try {
                Gson().fromJson(question.option, object : TypeToken<List<SurveyOptionModel>>() {}.type)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // An empty, unparsable or empty-array option string gives a text field, and options gets
        // no entry for that position; getAnswer2 relies on this.
        if (choices.isNullOrEmpty()) {
            layout.addView(EditText(context).apply {
                tag = ANSWER_TAG
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            })
        } else {
            // The same list is stored in options and passed to the adapter, so selections made in
            // the adapter are what getAnswer2 later reads.
            val items = ArrayList<Any>(choices)
            options[position] = items
            val recycler = RecyclerView(context)
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = SurveyOptionAdapter(items, object : OptionCallback {
                // This position is the option row inside this question, and it shadows the
                // question position of the outer function.
                override fun onOptionSelected(position: Int) {
                    val option = items[position] as SurveyOptionModel
                    // A checkbox option toggles; any other kind is a single choice.
                    if (option.type == "checkbox") {
                        option.selected = !option.selected
                    } else {
                        // Compares by identity, so exactly the tapped option stays selected.
                        // Example: tapping the second of three options clears the first and third.
                        items.forEach { (it as SurveyOptionModel).selected = it === option }
                    }
                    // Refreshes the whole list because a single-choice tap can change several rows
                    // at once.
                    recycler.adapter?.notifyDataSetChanged()
                }
            })
            layout.addView(recycler)
        }
        return layout
    }

    override fun onItemClick(position: Int) {
    }

    override fun setLoading(loading: Boolean) {
        // The loading display is the base class's navigator, shown or dismissed as a whole.
        if (loading) navigator.show() else navigator.dismiss()
    }

    override fun onSessionExpired() {
        listener.onSessionExpired()
    }

    override fun setPagination(pagination: Pagination) {
    }

    override fun showItems(list: List<Any>) {
    }

    override fun appendItems(list: List<Any>) {
    }

    /**
     * Before the questions arrive this is the load error; afterwards it is the answer to the
     * posted survey, shown on SurveyCompleteFragment.
     */
    override fun showMessage(message: String) {
        // An empty questions list means showFeedback has not run yet. A survey that arrived with
        // zero questions also takes this branch.
        if (questions.isEmpty()) {
            AppUtils.showToast(requireContext(), message)
            return
        }
        // Replaces this fragment in its own container, without adding to the back stack, so Back
        // does not return to the survey.
        parentFragmentManager.beginTransaction()
            .replace(id, SurveyCompleteFragment().apply {
                arguments = Bundle().apply {
                    putString("msg", message)
                    putString("point", point)
                }
            })
            .commit()
    }

    /** The answers were not posted: they stay for another try. */
    override fun showFailure() {
        binding?.nextBtn?.isEnabled = true
    }

    override fun onMessageShown(message: String?) {
    }

    override fun onToastShown(message: String?) {
    }

    companion object {
        /**
         * Marks the free-text field of each question so that getAnswer2 can find it by tag.
         */
        private const val ANSWER_TAG = "answer"
    }
}
