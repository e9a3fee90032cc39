/*
 * Bundles a profile and a reward model, and either one may be null.
 */
package com.obroren.daali.jsonPojo.profile

import com.obroren.daali.model.ProfileModel
import com.obroren.daali.model.RewardModel

data class ProfileData(
    val profile: ProfileModel?,
    val reward: RewardModel?
)
