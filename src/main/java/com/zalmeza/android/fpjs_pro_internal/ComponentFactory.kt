/*
 * Builds a wired fingerprint agent from a component source and the public configuration each time
 * it is invoked. It first gathers the context, endpoints, key and options into a parameter object.
 * Inside that object's scope, it assembles three parts. These are an API client over a response
 * cache and a retrying request executor, a signal collector over many device info providers, and a
 * request pipeline. It then hands all three, plus the source cache and device id source, to the
 * agent.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.Configuration

internal class ComponentFactory(
    private val sourceHolder: ComponentSource,
    private val configuration: Configuration,
) : () -> FingerprintAgent {

    override fun invoke(): FingerprintAgent {
        // The primary endpoint comes first, followed by the fallbacks in order; for example,
        // primary A with fallbacks B and C gives [A, B, C].
        val params = ComponentParams(
            sourceHolder.context,
            listOf(configuration.endpointUrl) + configuration.fallbackEndpointUrls,
            configuration.apiKey,
            configuration.extendedResponseFormat,
            configuration.integrationInfo
        )

        // Unqualified names below, such as sourceCache, probeConfig, configFlags and sdkVersion,
        // resolve to members of params.
        with(params) {
            val apiClient = ApiClient(
                ResponseCache(
                    RequestExecutor(
                        sourceCache,
                        RetryPolicy(
                            probeConfig,
                            probeConfig,
                            true
                        )
                    ),
                    extendedResponseFormat
                ),
                endpointUrls,
                apiKey,
                endpoint,
                sdkVersion,
                extendedResponseFormat,
                integrationInfo
            )

            val signalCollector = SignalCollector(
                PackageInfoProvider(packageManager),
                SensorProvider(sensorManager, configFlags),
                UserManagerWrapper(userManager),
                sdkVersion,
                featureProbe,
                countryProvider,
                ParserFactory(TimestampParser()),
                ContentResolverWrapper(contentResolver),
                DeviceInfoCollector(),
                SettingsProvider(contentResolver),
                configFlags,


                screenInfo,
                localeInfo,
                timeZoneInfo,
                batteryInfo,
                networkInfo,
                audioInfo,
                telephonyHolder,
                deviceIdSource,
                displayInfo,
                memoryInfo,
                cpuInfo,
                storageInfo
            )

            // Unlike the executor under the API client, this one gets null where a retry policy
            // would go.
            val pipeline =
                Pipeline(
                    RequestPair(
                        RequestExecutor(
                            sourceCache,
                            null
                        ),
                        RequestParams(
                            requestPath,
                            apiKey,
                            endpoint,
                            range
                        )
                    ),
                    processorConfig,
                    Transformer(CacheStore(probeConfig)),
                    configFlags,
                    errorReporter
                )

            // sourceCache is the same object given to both request executors, and deviceIdSource
            // is the one given to the signal collector.
            val fingerprinter = FingerprintAgent(
                apiClient,
                signalCollector,
                pipeline,
                sourceCache,
                deviceIdSource
            )

            return fingerprinter
        }
    }
}
