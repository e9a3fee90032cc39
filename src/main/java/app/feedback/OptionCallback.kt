package app.feedback

import app.ui.adapter.SurveyOptionAdapter

/**
 * What SurveyOptionAdapter is given: the survey screen that is told which option was picked.
 */
interface OptionCallback : SurveyOptionAdapter.OptionSelectListener
