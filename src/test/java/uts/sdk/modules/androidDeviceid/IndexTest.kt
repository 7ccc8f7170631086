/*
 * Runs the plug-in's JS-facing functions under Robolectric and collects what their callbacks pass
 * back. Each test first builds a host activity for the stub runtime. Answers to permission
 * requests only arrive when the main looper is idled.
 */
package uts.sdk.modules.androidDeviceid

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.provider.Settings
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.console
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper

/**
 * Also stores the activity in UTSAndroid.activity, which getUniActivity returns, so this must run
 * before any plug-in call.
 */
fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get().also { UTSAndroid.activity = it }

fun callback(got: (Any?) -> Unit) = object : UTSCallback() {
	// Only the first argument is kept, and any others are dropped.
	override fun invoke(vararg args: Any?) = got(args[0])
}

@RunWith(RobolectricTestRunner::class)
class Example {
	@Test fun run() {
		host()
		registerByJs()
		console.log(isHavePermisionByJs(CAMERA))
		requestPermisonByJs(CAMERA, callback { console.log(it) })
		idleMainLooper()
		getDeviceIdByJs(callback { console.log(it) })
	}
}

@RunWith(RobolectricTestRunner::class)
class IndexTest {
	@Test fun permissions() {
		val app = shadowOf(host().application)
		val got = mutableListOf<Any?>(isHavePermisionByJs(CAMERA))
		val answer = callback { got += it }
		requestPermisonByJs(CAMERA, answer)
		idleMainLooper()
		// The grant on the next line happens before the looper runs, so this request's posted
		// check already sees it, giving the second true.
		requestPermisonByJs(CAMERA, answer)
		app.grantPermissions(CAMERA)
		idleMainLooper()
		got += isHavePermisionByJs(CAMERA)
		requestPermisonByJs(CAMERA, answer)
		idleMainLooper()
		assertEquals(listOf(false, false, true, true, true), got)
	}

	@Test fun identifiers() {
		Settings.Secure.putString(host().contentResolver, Settings.Secure.ANDROID_ID, "a1")
		val got = mutableListOf<Device>()
		val answer = callback { got += it as Device }
		// This runs before registerByJs, so the expected clientId is null. After registration, the
		// stubbed register takes the Android ID "a1".
		getDeviceIdByJs(answer)
		registerByJs()
		getDeviceIdByJs(answer)
		MyListenerByJs(answer).onLoadDataByJs("{\"clientId\":\"c\"}")
		assertEquals(listOf(null, "a1", "c"), got.map { it.clientId })
	}
}
