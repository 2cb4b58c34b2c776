/*
 * Supplies one shared Retrofit instance. getApiClient builds it on the first call and caches it in
 * the static retrofit field, so later calls return that instance whatever Context they pass.
 * isDebuggable picks the base URL by checking for the debug signing certificate, and the
 * novotrax.api.url system property overrides either choice. Bodies go through Gson, over an OkHttp
 * client with 60-second read and connect timeouts.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.security.auth.x500.X500Principal;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Subject name of the certificate in the Android SDK's default debug keystore. isDebuggable
     * compares each signing certificate against it.
     */
    private static final X500Principal DEBUG_DN = new X500Principal(
            "CN=Android Debug,O=Android,C=US");
    public static final String BASE_URL_TESTING_SERVER = "https://api.fleetapp.example/api/";
    public static final String BASE_URL_PRODUCTION_SERVER = "https://api.fleetapp.example/api/";
    /**
     * Null until the first getApiClient call. Because the field is public, setting it back to null
     * makes the next call build a fresh instance.
     */
    public static Retrofit retrofit = null;
    public static Retrofit getApiClient(Context context) {
        if (retrofit == null) {
            if (isDebuggable(context)) {
                // Retrofit rejects a base URL without a trailing slash, so a property override
                // must end in one.
                retrofit = new Retrofit.Builder().baseUrl(System.getProperty("novotrax.api.url", BASE_URL_TESTING_SERVER)).client(getRequestHeader()).addConverterFactory(GsonConverterFactory.create()).build();
            } else {
                retrofit = new Retrofit.Builder().baseUrl(System.getProperty("novotrax.api.url", BASE_URL_PRODUCTION_SERVER)).client(getRequestHeader()).addConverterFactory(GsonConverterFactory.create()).build();
            }
        }
        return retrofit;
    }
    /**
     * Sets only timeouts. Request headers come from the annotations on the interface methods.
     */
    private static OkHttpClient getRequestHeader() {
        return new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;

        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature signatures[] = pinfo.signatures;

            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            for ( int i = 0; i < signatures.length; i++ )
            {
                ByteArrayInputStream stream = new ByteArrayInputStream(signatures[i].toByteArray());
                X509Certificate cert = (X509Certificate) cf.generateCertificate(stream);
                // The flag is overwritten on every pass, so the break is what keeps a match. If
                // the package lookup or certificate parsing throws, the flag stays false.
                debuggable = cert.getSubjectX500Principal().equals(DEBUG_DN);
                if (debuggable)
                    break;
            }
        }
        catch (PackageManager.NameNotFoundException e )
        {
            //debuggable variable will remain false
        }
        catch (CertificateException e )
        {
            //debuggable variable will remain false
        }
        return debuggable;
    }
}
