/*
 * Wraps one SurveyModel, rather than a list, in a records property.
 */
package com.obroren.daali.jsonPojo.inquiry

import com.obroren.daali.model.SurveyModel
import qe.b_2

data class FeedbackResponse(
    @b_2("records")
    val records: SurveyModel
)
