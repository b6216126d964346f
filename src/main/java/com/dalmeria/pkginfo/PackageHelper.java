/*
 * Looks up an installed package through PackageManager and copies its icon, label, APK file size,
 * storage location text and version data into an AppDetails record. getPackageInfo does the only
 * lookup, and the other two methods read its null result as "not installed".
 */
package com.dalmeria.pkginfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dalmeria.apps.model.AppDetails;

import java.io.File;

public class PackageHelper {

    /**
     * Fetches with GET_SIGNATURES; an unknown package name prints the stack trace and returns null
     * instead of throwing.
     */
    public static PackageInfo getPackageInfo(Context context, String pkgName) {
        PackageInfo packageInfo = null;

        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo;
    }

    public static boolean isPackageInstalled(Context context, String pkgName) {
        return getPackageInfo(context, pkgName) != null;
    }

    public static AppDetails getAppDetails(Context context, String pkgName) {
        PackageInfo packageInfo = getPackageInfo(context, pkgName);

        if (packageInfo != null) {
            AppDetails appDetails = new AppDetails();

            // get icon
            appDetails.icon = packageInfo.applicationInfo.loadIcon(context.getPackageManager());

            // get label
            appDetails.label = packageInfo.applicationInfo.loadLabel(context.getPackageManager());

            // get size
            File file = new File(packageInfo.applicationInfo.publicSourceDir);
            // Size is the byte length of the public source file; File.length returns 0 if that
            // file can't be read.
            appDetails.size = file.length();

            int flags = packageInfo.applicationInfo.flags;
            String locationStr = "installed on the phone";//phone

            // The default phone text is replaced only when the FLAG_EXTERNAL_STORAGE bit is set,
            // e.g. flags with that bit give "Install on SD card".
            if ((flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
                locationStr = "Install on SD card";//SD card
            }

            // get install location
            appDetails.installLocation = locationStr;

            // get package name
            appDetails.packageName = packageInfo.packageName;

            // get version name
            appDetails.versionName = packageInfo.versionName;

            // get version code
            appDetails.versionCode = packageInfo.versionCode;

            return appDetails;
        }

        // Callers get null, not an empty record, for a missing package.
        return null;
    }
}
