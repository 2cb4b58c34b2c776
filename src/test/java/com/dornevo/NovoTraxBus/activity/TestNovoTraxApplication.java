package com.dornevo.NovoTraxBus.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;

import com.squareup.picasso.Picasso;

/**
 * Robolectric, the host here, uses this in place of NovoTraxApplication (its Test* naming rule).
 * Android starts the manifest's content providers (Firebase's init provider, Picasso's) before the
 * application's onCreate; Robolectric starts none, so this does it, then the app's own start.
 * Android also installs every app with its signing certificate, which Robolectric leaves out: a
 * release signature (not the debug one) is given here. Libraries tell Android's VM by its name
 * (Retrofit then hands its answers to the main looper), so the VM is named as on a device.
 * Each test gets its own Picasso: on a device the process, and Picasso with it, ends with the app,
 * while Robolectric keeps statics between tests and clears a shared Picasso's stats queue midway.
 */
public class TestNovoTraxApplication extends NovoTraxApplication {
    @Override
    public void onCreate() {
        System.setProperty("java.vm.name", "Dalvik");
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[] {new Signature("30")};
        try {
            java.lang.reflect.Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
