package com.dornevo.NovoTraxBus.Helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Compares the remote config "current_version" with this app's versionName and asks the listener
 * to prompt when they differ. NovoTraxApplication sets the defaults, so with nothing fetched the
 * versions match and no prompt shows.
 */
public class ForceUpdateChecker {

    public static final String KEY_UPDATE_REQUIRED = "force_update";
    public static final String KEY_CURRENT_VERSION = "current_version";
    public static final String KEY_UPDATE_URL = "store_link";

    private final Context context;
    private OnUpdateNeededListener onUpdateNeededListener;

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl, boolean forceUpdate);
    }

    private ForceUpdateChecker(Context context) {
        this.context = context;
    }

    public static ForceUpdateChecker with(Context context) {
        return new ForceUpdateChecker(context);
    }

    public ForceUpdateChecker onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
        this.onUpdateNeededListener = onUpdateNeededListener;
        return this;
    }

    public void check() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        String currentVersion = remoteConfig.getString(KEY_CURRENT_VERSION);
        String appVersion = getAppVersion(context);
        Log.d("TAG", "check: current_version " + currentVersion + " app version " + appVersion);
        // An empty value means no current_version is known yet (the defaults are set
        // asynchronously), which is no reason to prompt.
        if (!TextUtils.isEmpty(currentVersion) && !currentVersion.equals(appVersion)
                && onUpdateNeededListener != null) {
            onUpdateNeededListener.onUpdateNeeded(remoteConfig.getString(KEY_UPDATE_URL),
                    remoteConfig.getBoolean(KEY_UPDATE_REQUIRED));
        }
    }

    private String getAppVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
