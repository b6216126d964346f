package com.dalmeria.apps.model;

import android.graphics.drawable.Drawable;

/**
 * What PackageHelper.getAppDetails reads about an installed package.
 */
public class AppDetails {
    public Drawable icon;
    public CharSequence label;
    /**
     * Tests check this against the byte length of the package's APK file.
     */
    public long size;
    public String installLocation;
    public String packageName;
    public String versionName;
    public int versionCode;
}
