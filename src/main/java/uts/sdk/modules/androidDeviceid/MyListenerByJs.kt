/*
 * Builds a MyListener from a script callback, storing a Device-forwarding function in fnJS when
 * none exists.
 */
package uts.sdk.modules.androidDeviceid

import io.dcloud.uts.UTSCallback

@Suppress("UNCHECKED_CAST")
open class MyListenerByJs(callback1: UTSCallback) : MyListener(
	(if (callback1.fnJS != null) callback1.fnJS else {
		callback1.fnJS = fun(d: Device) { callback1.invoke(d) };
		callback1.fnJS
	}) as (d: Device) -> Unit) {

	open fun onLoadDataByJs(bean: String){
		onLoadData(bean);
	}

}
