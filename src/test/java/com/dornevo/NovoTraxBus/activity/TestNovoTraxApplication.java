package com.dornevo.NovoTraxBus.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.PicassoProvider;

/**
 * Robolectric, the host here, uses this in place of NovoTraxApplication (its Test* naming rule).
 * Android runs the manifest's FirebaseInitProvider before the application's onCreate; Robolectric
 * starts no content providers, so this does what that provider (and Picasso's, which hands Picasso
 * the context) does, then the app's own start.
 * Android also installs every app with its signing certificate, which Robolectric leaves out: a
 * release signature (not the debug one) is given here. Libraries tell Android's VM by its name
 * (Retrofit then hands its answers to the main looper), so the VM is named as on a device.
 */
public class TestNovoTraxApplication extends NovoTraxApplication {
    @Override
    public void onCreate() {
        System.setProperty("java.vm.name", "Dalvik");
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[] {new Signature("30")};
        FirebaseApp.initializeApp(this);
        new PicassoProvider().attachInfo(this, null);
        super.onCreate();
    }
}
