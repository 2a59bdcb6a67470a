/*
 * Builds a ZalmeZa instance from a Configuration by wiring three object chains and handing them to
 * u0 together with a new b0. The first chain carries the endpoint URL, API key, extended-response
 * flag and integration info into k0. The second gathers content-resolver, package, sensor, user
 * and system sources plus the fingerprinter into f7. The third builds caller details through h0,
 * h, x6 and u into x. Only the r0 made in the constructor is shared between calls; each
 * createInstance call builds every other object anew.
 */
package com.zalmeza.android.fpjs_pro

import android.content.Context
import android.hardware.SensorManager
import android.os.UserManager

import com.zalmeza.android.fingerprint.FingerprinterFactory
import com.zalmeza.android.fpjs_pro_internal.b0
import com.zalmeza.android.fpjs_pro_internal.b1
import com.zalmeza.android.fpjs_pro_internal.c
import com.zalmeza.android.fpjs_pro_internal.c0
import com.zalmeza.android.fpjs_pro_internal.c1
import com.zalmeza.android.fpjs_pro_internal.e0
import com.zalmeza.android.fpjs_pro_internal.e8
import com.zalmeza.android.fpjs_pro_internal.f
import com.zalmeza.android.fpjs_pro_internal.f7
import com.zalmeza.android.fpjs_pro_internal.h
import com.zalmeza.android.fpjs_pro_internal.h0
import com.zalmeza.android.fpjs_pro_internal.i8
import com.zalmeza.android.fpjs_pro_internal.j0
import com.zalmeza.android.fpjs_pro_internal.k0
import com.zalmeza.android.fpjs_pro_internal.l8
import com.zalmeza.android.fpjs_pro_internal.n4
import com.zalmeza.android.fpjs_pro_internal.q0
import com.zalmeza.android.fpjs_pro_internal.r0
import com.zalmeza.android.fpjs_pro_internal.t6
import com.zalmeza.android.fpjs_pro_internal.u
import com.zalmeza.android.fpjs_pro_internal.u0
import com.zalmeza.android.fpjs_pro_internal.u1
import com.zalmeza.android.fpjs_pro_internal.x
import com.zalmeza.android.fpjs_pro_internal.x0
import com.zalmeza.android.fpjs_pro_internal.x6
import com.zalmeza.android.fpjs_pro_internal.x7

@Suppress("MemberVisibilityCanBePrivate")
class ZalmeZaFactory(applicationContext: Context?) {
    /**
     * Built once per factory from the possibly null applicationContext; its members a and b are
     * read by every createInstance call.
     */
    private val delegate = r0(applicationContext)

    fun createInstance(configuration: Configuration): ZalmeZa {
        // The local copy shadows the property, so the rest of the method reaches delegate.a and
        // delegate.b through this one reference.
        val delegate = this.delegate
        val endpointUrl = configuration.endpointUrl
        val apiKey = configuration.apiKey
        val extendedResponseFormat = configuration.extendedResponseFormat
        val integrationInfo = configuration.integrationInfo

        // The same storage instance is passed twice on purpose
        val requestStorage = e0()
        val requestFactory = b1(delegate.b, c1(requestStorage, requestStorage, true))
        val identificationApi = k0(
            requestFactory,
            endpointUrl,
            apiKey,
            delegate.a(),
            extendedResponseFormat,
            integrationInfo
        )

        // This `!!`, and those on the package manager and both system services, throws
        // NullPointerException when the platform returns null, so createInstance fails rather than
        // returning a partly built instance.
        val contentResolver = delegate.a.contentResolver!!
        val contentSignals = c(contentResolver)
        val contentSettings = x0(contentResolver)
        val localSignals = u1()
        val fingerprinter = FingerprinterFactory.getInstance(
            delegate.a,
            com.zalmeza.android.fingerprint.Configuration(4)
        )
        val systemInfo = e8()
        val systemInfoProvider = q0(systemInfo)
        val globalSettings = l8(contentResolver)
        val flagsProvider = f()
        val packageManager = delegate.a.packageManager!!
        val packageInfoProvider = t6(packageManager)
        // "sensor" and "user" are the string values of Context.SENSOR_SERVICE and
        // Context.USER_SERVICE; each `as` cast throws ClassCastException if another type is
        // returned.
        val sensorManager = delegate.a.getSystemService("sensor")!! as SensorManager
        val sensorInfoProvider = x7(sensorManager)
        val userManager = delegate.a.getSystemService("user")!! as UserManager
        val userInfoProvider = i8(userManager)
        // delegate.a() is invoked a second time here; k0 got the result of the earlier call.
        val storedValue = delegate.a()
        val fingerprintingSignalsProvider = fingerprinter.getFingerprintingSignalsProvider()
        val signalsCollector = f7(
            contentSignals,
            contentSettings,
            localSignals,
            packageInfoProvider,
            sensorInfoProvider,
            userInfoProvider,
            storedValue,
            fingerprintingSignalsProvider,
            fingerprinter,
            systemInfoProvider,
            globalSettings,
            flagsProvider
        )

        val callerApiKey = configuration.apiKey
        // Unlike the first b1, this one gets null instead of a c1, so the caller chain does not
        // reuse requestStorage; the caller storage below also wraps its own new e0.
        val callerRequestFactory = b1(delegate.b, null)
        val callerRequest = j0(n4.c.a(), callerApiKey, c0.a)
        val callerInfoApi = h0(callerRequestFactory, callerRequest)
        val context = delegate.a
        val contextInfo = h(context)
        val callerStorage = x6(e0())
        val callerStorageProvider = u(callerStorage)
        val callerInfo = x(callerInfoApi, contextInfo, callerStorageProvider)

        return u0(identificationApi, signalsCollector, callerInfo, b0())
    }
}
