package com.ixdavo.arrmatey.run

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build's own check: aapt's R and the app's resources load under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HarnessTest {
    @Test fun appResourcesLoad() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("ArrMatey", context.getString(R.string.app_name))
    }
}
