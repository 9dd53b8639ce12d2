/*
 * Wraps a chosen Blur as a function that returns a copy of InstancePreferences with only
 * bannerBlur replaced.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.utils.Blur

private class ArrMediaBlurPreferencesMapper(
    private val blur: Blur,
) : (InstancePreferences) -> InstancePreferences {
    override fun invoke(preferences: InstancePreferences) = preferences.copy(bannerBlur = blur)
}
