package com.dornevo.NovoTraxBus.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/**
 * Robolectric, the host here, uses this in place of NovoTraxApplication (its Test* naming rule).
 * Android runs the manifest's FirebaseInitProvider and PicassoProvider before the application's
 * onCreate; Robolectric starts no content providers, so this does what the first does and creates
 * the second (Picasso.get() reads its context), then the app's own start.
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
        Robolectric.buildContentProvider(PicassoProvider.class).create();
        super.onCreate();
    }
}
