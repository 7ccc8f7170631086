// Plain stand-in for the uni-app runtime that hosts this plug-in: only what it calls.
package io.dcloud.uts

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson

open class UTSObject

open class UTSArray<E> : ArrayList<E>()

fun <E> _uA(vararg items: E): UTSArray<E> = UTSArray<E>().apply { addAll(items) }

abstract class UTSCallback {
	open var fnJS: Any? = null
	abstract fun invoke(vararg args: Any?)
}

object console {
	fun log(vararg args: Any?) = println(args.joinToString(" ") { Gson().toJson(it) })
}

object JSON {
	inline fun <reified T> parse(text: String): T? = Gson().fromJson(text, T::class.java)
}

object UTSAndroid {
	var activity: Activity? = null

	fun getUniActivity(): Activity? = activity

	fun checkSystemPermissionGranted(activity: Activity, permissions: UTSArray<String>): Boolean =
		permissions.all { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

	fun requestSystemPermission(activity: Activity, permissions: UTSArray<String>, success: (Boolean, UTSArray<String>) -> Unit, fail: (Boolean, UTSArray<String>) -> Unit) {
		activity.requestPermissions(permissions.toTypedArray(), 0)
		// Unlike the uni-app runtime, this stub does not wait for the user's answer: the post only
		// checks the grants present when the main looper runs it.
		Handler(Looper.getMainLooper()).post {
			val granted = permissions.filterTo(UTSArray()) { checkSystemPermissionGranted(activity, _uA(it)) }
			if (granted == permissions) success(true, granted) else fail(false, granted)
		}
	}
}
