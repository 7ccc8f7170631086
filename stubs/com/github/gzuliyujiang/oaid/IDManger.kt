// Small working replacement for the OAID library, written from this plug-in's calls alone.
package com.github.gzuliyujiang.oaid

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.google.gson.Gson
import java.util.UUID

object DeviceIdentifier {
	var clientId: String? = null

	fun register(application: Application) {
		clientId = IDManger.androidID(application) ?: IDManger.pseudoID()
	}
}

object IDManger {
	interface OnIOAIDListener {
		fun onLoadData(bean: String)
	}

	fun androidID(context: Context): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

	fun pseudoID(): String = UUID.nameUUIDFromBytes(Build.FINGERPRINT.toByteArray()).toString()

	fun getId(context: Context, listener: OnIOAIDListener) {
		listener.onLoadData(Gson().toJson(mapOf("androidID" to androidID(context), "pseudoID" to pseudoID(), "supportedOAID" to false,
			"clientId" to DeviceIdentifier.clientId, "brand" to Build.BRAND, "model" to Build.MODEL)))
	}
}
