/*
 * Drives the app through Robolectric tests. Battery broadcasts update the home screen and open the
 * charging screen, home entries open their titled screens, and update config and feedback go to a
 * local KSDBackendStub whose URL is put into AppConfig. Custom annotations are also checked by
 * reflection. Robolectric creates the application, and so runs its startKoin, for every test, so
 * Koin is stopped after each one, or the next start would find it already running.
 */
package com.kc.savingbattery.k

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager.*
import android.os.Looper
import android.view.View
import android.widget.*
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.annotations.*
import com.kc.savingbattery.k.R.id.*
import com.kc.savingbattery.k.R.mipmap.*
import com.kc.savingbattery.k.config.AppConfig
import com.kc.savingbattery.k.model.*
import com.kc.savingbattery.k.repository.datasource.RemoteDataSource
import com.kc.savingbattery.k.stub.KSDBackendStub
import com.kc.savingbattery.k.util.VersionChecker
import com.kc.savingbattery.k.vm.KSDMainViewModel
import java.lang.annotation.ElementType.*
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class KSDAppTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Starts what the manifest's launcher names. */
    private fun launch() = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as FragmentActivity

    // setup drives the activity through create, start, resume and visible, then returns the live
    // instance.
    private fun open(intent: Intent) = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    // Runs pending main-looper work, where broadcasts and posted updates are delivered.
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Scale is 100, so level is the percent; tem is in tenths, so 300 means 30.0 degrees; plugged
    // reports AC.
    private fun battery(level: Int, plugged: Boolean, tem: Int = 300) {
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_LEVEL, level).putExtra(EXTRA_SCALE, 100)
            .putExtra(EXTRA_TEMPERATURE, tem).putExtra(EXTRA_PLUGGED, if (plugged) BATTERY_PLUGGED_AC else 0))
        idle()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun startShowsBatteryLevelImageEstimateAndOpensChargingOnPlugIn() {
        val home = launch()
        battery(25, false, 312)
        battery(25, false, 350) // a repeated level is dropped, its temperature too
        assertEquals("25", home.text(tv_electricity_top))
        // 4 hours 10 minutes is 250 minutes for 25 percent, and 6 hours 40 minutes is 400 minutes
        // for the 40 percent left to charge: ten minutes per percent either way.
        assertEquals("预计可用4小时10分钟", home.text(tv_time))
        assertEquals(31.2, AppConfig.getInstance().batteryTem, 0.001)
        battery(60, true)
        assertEquals("预计需要6小时40分钟充满", home.text(tv_time))
        // The first plug-in while home is shown starts the charging screen.
        assertTrue(shadowOf(home).nextStartedActivity.component!!.className.endsWith("KSDChargingPowerActivity"))
        battery(100, true) // still plugged in: no second charging screen
        assertEquals("已充满", home.text(tv_time1))
        assertNull(shadowOf(home).nextStartedActivity)
        for ((level, image) in listOf(4 to ic_battery, 5 to ic_battery_one, 21 to ic_battery_two, 51 to ic_battery_three, 96 to ic_battery_four)) {
            battery(level, false)
            assertEquals(image, shadowOf(home.findViewById<ImageView>(iv_electricity).drawable).createdFromResId)
        }
    }

    @Test
    fun homeIconsOpenTheirScreensAndMeOpensAboutUs() {
        val home = launch()
        var screen: Activity = home
        for ((id, title) in listOf(iv_home_dcyj to "电池寿命预警", iv_home_wdgj to "手机降温", rl_dcycjc to "省电优化",
                iv_home_cdjl to "充电记录", iv_home_sjxx to "手机信息", iv_home_mortgage to "房贷计算器", iv_setting to "我的")) {
            home.click(id)
            val started = shadowOf(home).nextStartedActivityForResult
            // Only rl_dcycjc is expected to start for a result with code 888, compared on the low
            // 16 bits.
            assertEquals(id == rl_dcycjc, started.requestCode and 0xffff == 888)
            // The last screen opened, 我的, is kept for the about-us step.
            screen = open(started.intent)
            assertEquals(title, screen.text(tv_title))
        }
        screen.click(tv_about_us)
        val about = open(shadowOf(screen).nextStartedActivity)
        assertEquals("关于我们", about.text(tv_title))
        assertEquals("V1.0.0", about.text(tv_version))
        about.click(iv_back)
        assertTrue(about.isFinishing)
    }

    @Test
    fun updateDialogShowsOnlyForNewerVersion() = KSDBackendStub().use { stub ->
        AppConfig.getInstance().baseUrl = stub.url
        lateinit var home: FragmentActivity
        // The rounds are the same version with status 1, a newer one with status 0, and a newer
        // one with status 1; each round launches a fresh home screen.
        for ((status, version) in listOf(1 to "1.0.0", 0 to "2.0.0", 1 to "1.2.0")) {
            stub.putConfig("version_message_info", status, KSDUpdateInfoBean(version, "修复若干问题", "http://localhost/ksd.apk", true))
            home = launch()
            val info = ViewModelProvider(home.supportFragmentManager.findFragmentById(fragment_home)!!)[KSDMainViewModel::class.java].versionInfo
            // Waits up to ten seconds, 500 × 20 ms, idling the main looper each time so the
            // reply's update is delivered.
            for (i in 1..500) if (info.value == null) Thread.sleep(20).also { idle() }
            // The version is the failure message; the status read back must match the one stored.
            assertEquals(version, info.value!!.status, status)
        }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() // only the last, newer version shows one
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertEquals("修复若干问题", shadowOf(dialog).message)
        assertFalse(shadowOf(dialog).isCancelable)
        // -1 is DialogInterface.BUTTON_POSITIVE, the update button.
        dialog.getButton(-1).performClick()
        idle()
        // The download URL arrives as the started intent's data.
        assertEquals("http://localhost/ksd.apk", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun versionIsNewerOnlyWhenAPartIsHigher() {
        // Parts compare as numbers, so 10 beats 9, and a missing part is 0, so 1.0.0 equals 1.0.
        assertTrue(VersionChecker.isNewer("1.0.9", "1.0.10") && VersionChecker.isNewer("1.0", "1.0.1"))
        assertFalse(VersionChecker.isNewer("1.0.0", "1.0") || VersionChecker.isNewer("1.2.0", "1.1.9"))
    }

    @Test
    fun feedbackIsPostedAndFailuresComeBackAsError() = runBlocking {
        KSDBackendStub().use {
            AppConfig.getInstance().baseUrl = it.url
            // The first stored feedback is numbered 1 in the reply.
            assertEquals(KSDResultData.Success("feedback 1 received"), RemoteDataSource().feedback(KSDFeedbackBean("充电太慢")))
            assertTrue((RemoteDataSource().feedback(KSDFeedbackBean("")) as KSDResultData.Error).exception.message!!.endsWith("feedback content is empty"))
        }
        // A connection failure must also come back as Error rather than throw.
        assertTrue(RemoteDataSource().feedback(KSDFeedbackBean("充电太慢")) is KSDResultData.Error) // the server is gone
    }

    // Public so that getMethod finds it; it exists only to carry the annotations.
    @MethodAlias @MethodLabel @MethodMarker @MethodTag
    fun annotated(@ParamMarker @ParamOption value: Int) = value

    @Test
    fun annotationsAreKeptAtRuntimeWithTargetsAndDefaults() {
        val method = javaClass.getMethod("annotated", Int::class.java)
        val parameter = method.parameters[0]
        // All three string members default to empty, so joined together they are empty.
        assertEquals("", method.getAnnotation(MethodAlias::class.java).alias + method.getAnnotation(MethodLabel::class.java).label + method.getAnnotation(MethodTag::class.java).tag)
        assertTrue(method.isAnnotationPresent(MethodMarker::class.java) && parameter.isAnnotationPresent(ParamMarker::class.java))
        // enabled defaults to false.
        assertFalse(parameter.getAnnotation(ParamOption::class.java).enabled)
        for (type in listOf(MethodAlias::class, MethodLabel::class, MethodMarker::class, MethodTag::class, ParamMarker::class, ParamOption::class))
            // Each annotation allows exactly one target: PARAMETER for the Param ones, METHOD for
            // the rest.
            assertEquals(if (type.simpleName!!.startsWith("Param")) PARAMETER else METHOD, type.java.getAnnotation(java.lang.annotation.Target::class.java).value.single())
    }
}
