/*
 * Turns each JSON string from the ID library into a Device for the callback.
 */
package uts.sdk.modules.androidDeviceid

import com.github.gzuliyujiang.oaid.IDManger
import io.dcloud.uts.JSON

open class MyListener(callback1: (d: Device) -> Unit) : IDManger.OnIOAIDListener {

	open var callback: (d: Device) -> Unit = callback1;

	override fun onLoadData(bean: String) {
		// The !! throws if parsing yields null.
		callback(JSON.parse<Device>(bean)!!);
	}

}
