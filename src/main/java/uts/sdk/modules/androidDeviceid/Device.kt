/*
 * Holds one device's identifiers, OAID support flag, brand and model, all nullable and null by
 * default, so JSON parsing can fill them.
 */
package uts.sdk.modules.androidDeviceid

import io.dcloud.uts.UTSObject

open class Device(

	open var androidID: String? = null,
	open var widevineID: String? = null,
	open var pseudoID: String? = null,
	open var gUID: String? = null,
	open var supportedOAID: Boolean? = null,
	open var oAID: String? = null,
	open var clientId: String? = null,
	open var brand: String? = null,
	open var model: String? = null

) : UTSObject()
