package com.renvalio.network

import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The platform's default trust manager, the one the system trusts certificates with.
 */
object DefaultX509TrustManagerProvider {

    /**
     * Throws KeyStoreException or NoSuchAlgorithmException when the platform has none; null when it
     * offers no X509 trust manager.
     */
    fun provideDefaultX509TrustManager(): X509TrustManager? {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
    }
}
