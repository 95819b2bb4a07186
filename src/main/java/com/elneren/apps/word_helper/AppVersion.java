/*
 * Copies the installed package's version code and name into static fields when an instance is
 * built, and isNewVersion compares that code with the last one saved in Preferences. The static
 * getters and isNewVersion see zero and null until a constructor call has succeeded.
 */
package com.elneren.apps.word_helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersion {

    private static int versionCode;
    private static String versionName;
    private static boolean enabled = true;

    public AppVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isNewVersion(Context context) {
        return versionCode > Preferences.getLastVersionCode(context);
    }
}
