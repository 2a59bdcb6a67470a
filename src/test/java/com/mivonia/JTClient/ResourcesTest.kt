/*
 * Checks that app resources resolve through the generated R class: the inflated launch binding's
 * splash view carries R.id.splash_animation_iv, and app_name resolves to a non-empty string.
 */
package com.mivonia.JTClient

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.databinding.ActivityLaunchBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ResourcesTest : AppTest() {

    @Test
    fun appResourcesResolveThroughR() {
        val app = RuntimeEnvironment.getApplication() as JtApplication
        val launch = ActivityLaunchBinding.inflate(LayoutInflater.from(app))
        assertEquals(R.id.splash_animation_iv, launch.splashAnimationIv.id)
        assertTrue(app.getString(R.string.app_name).isNotEmpty())
    }
}
