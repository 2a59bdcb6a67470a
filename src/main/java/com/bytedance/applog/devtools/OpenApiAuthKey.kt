package com.bytedance.applog.devtools

/**
 * The OpenAPI key pair an app is set up with: the same holder as AccessCredentials.
 */
typealias OpenApiAuthKey = AccessCredentials
