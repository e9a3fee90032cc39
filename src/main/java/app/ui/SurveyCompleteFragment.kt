/*
 * Shows the result screen after a survey: the message and points from the arguments "msg" and
 * "point", a congratulations image, and close and earn-points buttons routed to click dispatchers.
 * The lifecycle order matters here. onCreate reads the arguments, onCreateView inflates the layout
 * and builds the SurveyCompleteBinding, onViewCreated fills it in, and onDestroyView drops it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SurveyCompleteBinding
import app.callbacks2.ClickDispatcher
import app.callbacks2.ClickDispatcher2
import app.common.loadDrawableRes
import com.obroren.daali.R

class SurveyCompleteFragment :
        androidx.fragment.app.Fragment(R.layout.fragment_survey_complete) {

        private var message: String? = null
        private var points: String? = null
        private var binding: SurveyCompleteBinding? = null
            override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


                // Overriding onCreateView replaces the default inflation of the layout id given to
                // the constructor, so the view and its binding come only from here.
                val root = inflater.inflate(R.layout.fragment_survey_complete, container, false)

                // Every view of the layout is required
                fun missingView(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

                val btnClose = root.findViewById<AppCompatImageView>(R.id.btnClose) ?: missingView(R.id.btnClose)
                val btnEarnPoints = root.findViewById<Button>(R.id.btnEarnPoints) ?: missingView(R.id.btnEarnPoints)
                val frameLayout2 = root.findViewById<FrameLayout>(R.id.frameLayout2) ?: missingView(R.id.frameLayout2)
                val frameLayout3 = root.findViewById<FrameLayout>(R.id.frameLayout3) ?: missingView(R.id.frameLayout3)
                val imgGif = root.findViewById<ImageView>(R.id.imgGif) ?: missingView(R.id.imgGif)
                // This cast throws ClassCastException unless the layout's root is a
                // ConstraintLayout; each listed view must exist, or missingView throws with its
                // resource name.
                val layout = root as ConstraintLayout
                val txtMsg = root.findViewById<TextView>(R.id.txtMsg) ?: missingView(R.id.txtMsg)
                val txtPoint = root.findViewById<TextView>(R.id.txtPoint) ?: missingView(R.id.txtPoint)
                val view2 = root.findViewById<View>(R.id.view2) ?: missingView(R.id.view2)

                binding = SurveyCompleteBinding(layout, btnClose, btnEarnPoints, frameLayout2, frameLayout3, imgGif, txtMsg, txtPoint, view2)

                return layout
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // Without arguments, or without one of the keys, that field stays null and its
                // TextView is left empty.
                arguments?.let {
                    message = it.getString("msg")
                        points = it.getString("point")
                }
            }


            override fun onDestroyView() {
                // The binding is dropped when the view goes away, so no view is held while the
                // fragment instance lives on.
                binding = null
                super.onDestroyView()
            }


            override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)

                binding?.apply {
                    txtPoint.text = points
                    txtMsg.text = message
                    // The qualified this is needed because a plain this inside apply would be the
                    // binding; each dispatcher gets the fragment together with its own number.
                    btnClose.setOnClickListener(ClickDispatcher(20, this@SurveyCompleteFragment))
                    btnEarnPoints.setOnClickListener(ClickDispatcher2(15, this@SurveyCompleteFragment))

                    loadDrawableRes(imgGif, R.drawable.gif_congratulations)
                }
            }
        }
