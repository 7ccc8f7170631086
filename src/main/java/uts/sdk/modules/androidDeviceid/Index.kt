/*
 * Exposes registration with DeviceIdentifier, permission checks and requests, and an asynchronous
 * device-ID lookup, each paired with a ByJs wrapper for script callbacks. Every path uses the
 * current uni activity. IDs arrive later through MyListener as a parsed Device.
 */
package uts.sdk.modules.androidDeviceid

import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.github.gzuliyujiang.oaid.IDManger
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSCallback
import io.dcloud.uts._uA
import io.dcloud.uts.console

val register = fun(){
	// The !! asserts throw when no uni activity or application exists.
	UTSAndroid.getUniActivity()!!.application!!.let{
		DeviceIdentifier.register(it);
	}
}

val isHavePermision = fun(pername: String): Boolean{
	return UTSAndroid.checkSystemPermissionGranted(
		UTSAndroid.getUniActivity()!!, _uA(pername));
}

val requestPermison = fun(pername: String, callback1: (granted: Boolean) -> Unit){
	// Already granted: answer true at once, with no prompt.
	if(isHavePermision(pername)){
		callback1(true);
		return;
	}
	// Answers true from the first callback and false from the second, ignoring their boolean
	// argument.
	UTSAndroid.requestSystemPermission(
		UTSAndroid.getUniActivity()!!,
		_uA(pername),
	{ _: Boolean, p: UTSArray<String> ->
		console.log(p);
		callback1(true);
	},{ _: Boolean, p: UTSArray<String> ->
		callback1(false);
		console.log(p);
	});
}

val getDeviceId = fun(callback1: (d: Device) -> Unit){
	// Returns at once; callback1 runs when MyListener receives the ID JSON.
	IDManger.getId(UTSAndroid.getUniActivity()!!, MyListener(callback1));
}

fun registerByJs(){
	register();
}

fun isHavePermisionByJs(pername: String): Boolean{
	return isHavePermision(pername);
}

@Suppress("UNCHECKED_CAST")
fun requestPermisonByJs(pername: String, callback1: UTSCallback){
	// wrap the JS callback once and reuse the wrapper on later calls
	if(callback1.fnJS == null){
		callback1.fnJS = fun(granted: Boolean){
			callback1.invoke(granted);
		};
	}
	requestPermison(pername, callback1.fnJS as (granted: Boolean) -> Unit);
}

@Suppress("UNCHECKED_CAST")
fun getDeviceIdByJs(callback1: UTSCallback){
	// The unchecked cast below assumes fnJS holds a Device function.
	if(callback1.fnJS == null){
		callback1.fnJS = fun(d: Device){
			callback1.invoke(d);
		};
	}
	getDeviceId(callback1.fnJS as (d: Device) -> Unit);
}
