/*
 * Builds Retrofit clients for the bank API on top of OkHttp and runs their calls synchronously.
 * Both client paths start from one base builder that sets timeouts, retries and an interceptor.
 * The secure path then adds a TLS 1.2 context backed by the instance's PinnedTrustManager.
 * createApiService picks the base or secure client depending on a flag and the "bank.gateway.url"
 * system property. executeCall wraps each outcome, including thrown exceptions, in an
 * ErrorResponse instead of letting it propagate.
 */
package api

import app.bank.BankApi
import app.constants.BooleanConstants
import app.http.ErrorResponse
import app.http.ResultCode
import app.util.JsonMapperFactory
import exception.RetrofitException
import interceptor.RequestInterceptor
import logging.Logger
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * Fabryka do tworzenia API komunikacji z serwerem.
 */
abstract class ApiServiceFactory {
  /**
   * Holds a single PinnedTrustManager per factory instance. The same object is passed to
   * SSLContext.init and to OkHttp's sslSocketFactory, so both check server chains the same way.
   */
  @JvmField
  val trustManagers : Array<TrustManager> = arrayOf(PinnedTrustManager())

  /**
   * Members that need no factory instance, so Java callers can reach them statically.
   */
  companion object {
    /**
     * Parser JSON.
     */
    @JvmField
    val gson : app.json.JsonMapper = JsonMapperFactory.createMapper()

    /**
     * Konfiguracja HttpClienta
     */
    @JvmStatic
    fun createBaseClientBuilder() : okhttp3.OkHttpClient.Builder {
      // Each call returns a new builder with its own connection pool, so clients built from
      // separate calls share no connections.
      val clientBuilder = okhttp3.OkHttpClient.Builder()
      clientBuilder.connectionPool(okhttp3.ConnectionPool())
      // limity czasu: 11 s, 60 s, 60 s
      clientBuilder.connectTimeout(11L, TimeUnit.SECONDS)
      clientBuilder.readTimeout(60L, TimeUnit.SECONDS)
      clientBuilder.writeTimeout(60L, TimeUnit.SECONDS)
      // Lets OkHttp silently retry a request once the connection fails, before the call reports an
      // error.
      clientBuilder.retryOnConnectionFailure(true)
      // Every client built from here, secure or not, sends its requests through
      // RequestInterceptor.
      clientBuilder.addInterceptor(RequestInterceptor())
      return clientBuilder
    }

    /**
     * Zwraca origin (schema://host:port) adresu polityki prywatności.
     * Rzuca RetrofitException jeśli URL nie da się sparsować.
     */
    @JvmStatic
    @Throws(RetrofitException::class)
    fun getPrivacyPolicyOrigin(): String {
      // The setting "bank.gateway.url" (see createApiService) serves the policy from that gateway's host too.
      val httpUrl : okhttp3.HttpUrl = (try {
        // HttpUrl.get throws IllegalArgumentException on a malformed or non-http(s) string. It is
        // caught and mapped to null, which the elvis operator turns into RetrofitException.
        okhttp3.HttpUrl.get(System.getProperty("bank.gateway.url") ?: "https://www.lender.example/userfiles/files/privacy_policy.html")
      } catch (e : IllegalArgumentException) {
        null
      }) ?: throw RetrofitException()
      return httpUrl.scheme() + "://" + httpUrl.host() + ":" + httpUrl.port()
    }
  }

  /**
   * Konfiguracja HttpClienta
   */
  fun createSecureClientBuilder() : okhttp3.OkHttpClient.Builder {
    // Starts from the shared base builder, so the timeouts, retry and interceptor apply here as
    // well.
    val clientBuilder = createBaseClientBuilder()
    // specyfikacja połączeń
    val connectionSpecs = Collections.singletonList(okhttp3.ConnectionSpec.MODERN_TLS)
    // Allows only MODERN_TLS connection specs, so cleartext and older TLS specs are refused.
    clientBuilder.connectionSpecs(connectionSpecs)
    try {
      // The default context serves as the fallback whose socket factory is used when the TLSv1.2
      // instance cannot be obtained.
      var sslContext = SSLContext.getDefault()
      var sslSocketFactory : SSLSocketFactory
      try {
        sslContext = SSLContext.getInstance("TLSv1.2")
        // A null key manager means no client certificate is offered. Server chains are judged only
        // by trustManagers.
        sslContext.init(null, trustManagers, SecureRandom())
        sslSocketFactory = sslContext.socketFactory
      } catch (e : NoSuchAlgorithmException) {
        Logger.error(this::class.java.name, e)
        sslSocketFactory = sslContext.socketFactory
      } catch (e : KeyManagementException) {
        Logger.error(this::class.java.name, e)
        sslSocketFactory = sslContext.socketFactory
      }
      // OkHttp needs the trust manager alongside the factory. The cast holds because the array
      // contains only PinnedTrustManager.
      clientBuilder.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
    } catch (e: NoSuchAlgorithmException) {
      // Reached when SSLContext.getDefault fails. No custom socket factory is then set, and the
      // builder keeps OkHttp's platform defaults.
      Logger.error(this::class.java.name, e)
    }
    return clientBuilder
  }

  /**
   * Wykonanie zapytania do serwisu
   */
  fun <T> executeCall(call : retrofit2.Call<T>): ErrorResponse<T> {
    try {
      // execute() blocks the calling thread until the response arrives or a timeout fires.
      val response = call.execute()
      // For non-2xx responses Retrofit's body() is null, so only the result code mapped by
      // ResultCode.fromCode carries the outcome.
      return ErrorResponse(response.body(), ResultCode.fromCode(response.code()))
    } catch (e : Exception) {
      // Any failure, such as an I/O error or timeout, is logged and falls through to the empty
      // ErrorResponse below.
      Logger.error(this::class.java.name, e)
    }
    return ErrorResponse()
  }

  /**
   * Tworzenie API komminikacyjnego z serwerem.
   */
  fun createApiService() : BankApi {
    // When the flag is set, the client is built without the pinned TLS setup. The base URL and
    // converter are the same on both paths. The setting "bank.gateway.url" (a system property) points the app at
    // another gateway, such as the stand-in on this machine; without it nothing changes.
    val gatewayUrl : String? = System.getProperty("bank.gateway.url")
    // Either condition selects the base client. The else branch is the only one that installs the
    // pinned TLS setup.
    if (BooleanConstants.FALSE_VALUE || gatewayUrl != null) {
      val retrofitBuilder = retrofit2.Retrofit.Builder()
      // Retrofit's baseUrl rejects a URL whose path does not end in "/". A property value
      // therefore needs the trailing slash, or building fails with IllegalArgumentException.
      retrofitBuilder.baseUrl(gatewayUrl ?: "https://service.example:2096/api/")
      // Uses a fresh Jackson ObjectMapper for (de)serialization, not the companion's gson mapper.
      retrofitBuilder.addConverterFactory(retrofit2.converter.jackson.JacksonConverterFactory.create(com.fasterxml.jackson.databind.ObjectMapper()))
      val clientBuilder = createBaseClientBuilder()
      retrofitBuilder.client(clientBuilder.build())
      return retrofitBuilder.build().create(BankApi::class.java)
    } else {
      val retrofitBuilder = retrofit2.Retrofit.Builder()
      retrofitBuilder.baseUrl("https://service.example:2096/api/")
      retrofitBuilder.addConverterFactory(retrofit2.converter.jackson.JacksonConverterFactory.create(com.fasterxml.jackson.databind.ObjectMapper()))
      // The secure builder adds the MODERN_TLS spec and the pinned trust manager to the base
      // settings.
      val clientBuilder = createSecureClientBuilder()
      retrofitBuilder.client(clientBuilder.build())
      // Each call builds a new OkHttpClient and proxy, so callers should reuse the returned
      // BankApi.
      return retrofitBuilder.build().create(BankApi::class.java)
    }
  }

  /**
   * Trust Manager pinujący certyfikaty CA
   */
  class PinnedTrustManager : X509TrustManager {
    /**
     * PEM texts of the pinned CA certificates. They are parsed again on every server check rather
     * than cached.
     */
    private val TRUSTED_CERTS = listOf(
        "-----BEGIN CERTIFICATE-----\n" +
        "MIIEzjCCA7agAwIBAgIQJt3SK0bJxE1aaU05gH5yrTANBgkqhkiG9w0BAQsFADB+\n" +
        "MQswCQYDVQQGEwJQTDEiMCAGA1UEChMZVW5pemV0byBUZWNobm9sb2dpZXMgUy5B\n" +
        "LjEnMCUGA1UECxMeQ2VydHVtIENlcnRpZmljYXRpb24gQXV0aG9yaXR5MSIwIAYD\n" +
        "VQQDExlDZXJ0dW0gVHJ1c3RlZCBOZXR3b3JrIENBMB4XDTE0MDkxMTEyMDAwMFoX\n" +
        "DTI3MDYwOTEwNDYzOVowgYUxCzAJBgNVBAYTAlBMMSIwIAYDVQQKExlVbml6ZXRv\n" +
        "IFRlY2hub2xvZ2llcyBTLkEuMScwJQYDVQQLEx5DZXJ0dW0gQ2VydGlmaWNhdGlv\n" +
        "biBBdXRob3JpdHkxKTAnBgNVBAMTIENlcnR1bSBEb21haW4gVmFsaWRhdGlvbiBD\n" +
        "QSBTSEEyMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoSVj343kIAfZ\n" +
        "VNHRBPYX4j5H+8N0JbjEvxISvOBw0TkFwhez94JwoE4H/hAq/9sNRl4klKOLRZ8Y\n" +
        "m85CxK7bgzO8wru0MLanN4d4e0jLJSyCuwpIEmB2ieyOzI8eUkjphgJawrCKfIU9\n" +
        "2f9gTzNspqGgheHXU/LqJz1lqXLBCIPMsCWcEUYk4D70p+/tUbFlk0K09uaGChB5\n" +
        "MjZYsmuo3NV6Hp0U7kDnskZMvZopwuz4MMFiAiriHINi0IU2GoPeEoQpZe/SMr4x\n" +
        "YEKoz/jd6tBWRx29dpYkE+e+2Zkr+jBk8Yo4eqbhKpYCsJ262I9tTnqUaX2wk6p0\n" +
        "5ZOQE/qimQIDAQABo4IBPjCCATowDwYDVR0TAQH/BAUwAwEB/zAdBgNVHQ4EFgQU\n" +
        "5TGtvzoRlvSDvFA81LeQm5Du3iUwHwYDVR0jBBgwFoAUCHbNywf/JPbFze27kLzi\n" +
        "hDdGdfcwDgYDVR0PAQH/BAQDAgEGMC8GA1UdHwQoMCYwJKAioCCGHmh0dHA6Ly9j\n" +
        "cmwuY2VydHVtLnBsL2N0bmNhLmNybDBrBggrBgEFBQcBAQRfMF0wKAYIKwYBBQUH\n" +
        "MAGGHGh0dHA6Ly9zdWJjYS5vY3NwLWNlcnR1bS5jb20wMQYIKwYBBQUHMAKGJWh0\n" +
        "dHA6Ly9yZXBvc2l0b3J5LmNlcnR1bS5wbC9jdG5jYS5jZXIwOQYDVR0gBDIwMDAu\n" +
        "BgRVHSAAMCYwJAYIKwYBBQUHAgEWGGh0dHA6Ly93d3cuY2VydHVtLnBsL0NQUzAN\n" +
        "BgkqhkiG9w0BAQsFAAOCAQEAur/w4d1NK0JDZFjfZPP/gBpfVr47qbJ291R6TDDB\n" +
        "mSRLctLK1PoIxpDeiBLt+JD5/KmE/ZLyeOXbySJXq0EwQmsLn9dzM/sBZxxCXI8n\n" +
        "Z8duBwONDpbLCgPMPviHPDUwzRiM1XHdzd1hsBOjZEZO/nFOa2XpFATyP6i9DDY9\n" +
        "Kl2eB/LCT5DFXk0YN9EnKICkNuXKk2plDviTua9SWEt6cdi68+/S8/ail+RdFAKa\n" +
        "y+WutpPhI5+bP0b37o6hAFtmwx5oI4YPXXe6U635UvtwFcV16895rUl88nZirkQv\n" +
        "xV9RNCVBahIKX46uEMRDiTX97P8x5uweh+k6fClQRUGjFA==\n" +
        "-----END CERTIFICATE-----",
        "-----BEGIN CERTIFICATE-----\n" +
        "MIIE1TCCA72gAwIBAgIRALWtD2OFTMRiLks5I7KQAhYwDQYJKoZIhvcNAQELBQAw\n" +
        "fjELMAkGA1UEBhMCUEwxIjAgBgNVBAoTGVVuaXpldG8gVGVjaG5vbG9naWVzIFMu\n" +
        "QS4xJzAlBgNVBAsTHkNlcnR1bSBDZXJ0aWZpY2F0aW9uIEF1dGhvcml0eTEiMCAG\n" +
        "A1UEAxMZQ2VydHVtIFRydXN0ZWQgTmV0d29yayBDQTAeFw0xNDA5MTExMjAwMDBa\n" +
        "Fw0yNzA2MDkxMDQ2MzlaMIGLMQswCQYDVQQGEwJQTDEiMCAGA1UEChMZVW5pemV0\n" +
        "byBUZWNobm9sb2dpZXMgUy5BLjEnMCUGA1UECxMeQ2VydHVtIENlcnRpZmljYXRp\n" +
        "b24gQXV0aG9yaXR5MS8wLQYDVQQDEyZDZXJ0dW0gT3JnYW5pemF0aW9uIFZhbGlk\n" +
        "YXRpb24gQ0EgU0hBMjCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAMQu\n" +
        "1QDMW2HpTB+NQ14+w+dvSV0k/bXvNTz9K6KrTKgXDm1eJZ44QNMo9Hb5230nvrJh\n" +
        "wenVEmOsJRD/Ux/oSGDASK58+ckfgY8CeMMsk7rNkwAlBgDp3mBpdhBADMFevgxb\n" +
        "B+ADq01B91Mit5Tbkc2wP1VlMr2bglVZxmGS39NjpwFRmrzEdxpWdWSX48Ksowt7\n" +
        "QH7QGQ0Af/972ZIam1ctsRGcOkA5h6t/iZXlV5Y2+H4/4pcr4uF4z30I5VHyJWqx\n" +
        "dhbFlaBnmnj/ChLa4wdpObqZl7IUz3MOBioMzH8DyiuEAZ5O1+wPALidIlc3GbVJ\n" +
        "gl6/SwKwh4O4EywWxZMCAwEAAaOCAT4wggE6MA8GA1UdEwEB/wQFMAMBAf8wHQYD\n" +
        "VR0OBBYEFO7t6FRgEws1g6D6a3pGOvc+MLtmMB8GA1UdIwQYMBaAFAh2zcsH/yT2\n" +
        "xc3tu5C84oQ3RnX3MA4GA1UdDwEB/wQEAwIBBjAvBgNVHR8EKDAmMCSgIqAghh5o\n" +
        "dHRwOi8vY3JsLmNlcnR1bS5wbC9jdG5jYS5jcmwwawYIKwYBBQUHAQEEXzBdMCgG\n" +
        "CCsGAQUFBzABhhxodHRwOi8vc3ViY2Eub2NzcC1jZXJ0dW0uY29tMDEGCCsGAQUF\n" +
        "BzAChiVodHRwOi8vcmVwb3NpdG9yeS5jZXJ0dW0ucGwvY3RuY2EuY2VyMDkGA1Ud\n" +
        "IAQyMDAwLgYEVR0gADAmMCQGCCsGAQUFBwIBFhhodHRwOi8vd3d3LmNlcnR1bS5w\n" +
        "bC9DUFMwDQYJKoZIhvcNAQELBQADggEBACNWGnCyexPgGwHHefwKh8dJHoTEPxbM\n" +
        "M7C2+8tFUiTHKroVdqfPHywdmZ7k0H/0lm0uP1wlcbj1k/dLPb4gugp0UYNB7qk8\n" +
        "os22unSI9Yy/1xpMqNH9Udg7zK4F81YC2YtD942HVWQ1/8GYRNWbMmZmPSJ8ijXz\n" +
        "G6xOSIu3WZgh+qm/B5UpdA1kVXeWL6IcGIj5vnNVwVQiSRroPT+qqHcgVxrs5IAj\n" +
        "BFUNKdQQrInpvGFqiQ8uwOde6gp58IpH1e1h8DIoc/vNa9v/7lZ5s48Q172lFkug\n" +
        "v4FHHMdGV2C1grGQtXyS876ZGk9D5b9Q+SerjBC80hlfGAOt96PK+j0=\n" +
        "-----END CERTIFICATE-----"
    )

    /**
     * Returns as soon as one certificate in the chain passes every check. An empty chain, or one
     * where no certificate passes, ends in CertificateException.
     */
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
      for (cert in chain) {
        // Identyfikuj cert hosta po SAN
        val sans = cert.subjectAlternativeNames.toString()
        // Only these two orderings of the two DNS entries match. Any extra SAN, including an IP
        // entry, makes the certificate fail this test.
        val isMTPCert = sans == "[[2, service.example], [2, *.service.example]]" ||
                        sans == "[[2, *.service.example], [2, service.example]]"
        val trusted = isMTPCert && TRUSTED_CERTS.any { caPem ->
          // Sprawdź czy cert jest podpisany przez któryś z pinowanych CA
          try {
            // A PEM that does not parse throws here, and the catch below counts that CA as not
            // matching.
            val caCert = CertificateFactory.getInstance("X.509")
              .generateCertificate(caPem.byteInputStream()) as X509Certificate
            // verify throws unless the certificate's signature checks against this CA's public
            // key.
            cert.verify(caCert.publicKey)
            // Both the leaf and the CA must be within their validity periods at the moment of the
            // check.
            cert.checkValidity()
            caCert.checkValidity()
            true
          } catch (_: Exception) { false }
        }
        if (trusted) return
      }
      throw CertificateException()
    }

    /**
     * Client chains are left unchecked. Only server chains are evaluated by this manager.
     */
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) { }

    override fun getAcceptedIssuers(): Array<X509Certificate>  {
      // Advertises no issuers, so no CA hints come from this trust manager.
      return arrayOf()
    }
  }
}
