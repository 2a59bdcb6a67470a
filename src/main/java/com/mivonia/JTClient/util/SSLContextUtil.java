/*
 * Builds a TLS SSLContext backed by the platform's default trust store and exposes the platform's
 * default hostname verifier. getDefaultSLLContext also stores its trust manager in the static
 * trustManager field, so that field stays null until a call gets past the trust-manager step.
 */
package com.mivonia.JTClient.util;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * https：使用系统默认的证书信任和域名校验
 */
public class SSLContextUtil {

    public static X509TrustManager trustManager;

    public static final HostnameVerifier HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * 失败时返回 null（调用方此时不设置 sslSocketFactory）
     */
    public static SSLContext getDefaultSLLContext() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default CA certificates.
            factory.init((KeyStore) null);
            // Only the first trust manager is used; if it is not an X509TrustManager, the cast
            // throws and the method returns null.
            trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // selects the default source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
