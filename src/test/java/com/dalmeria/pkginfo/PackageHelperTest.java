/*
 * Robolectric tests that register a fake package with the shadow PackageManager and check what
 * PackageHelper reports: whether it is installed, its signature, and AppDetails fields such as
 * label, version, APK size and a location string chosen by the external-storage flag. The first
 * two tests install the package through the install helper, while missingPackage checks the false
 * or null results for an unknown name.
 */
package com.dalmeria.pkginfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.dalmeria.apps.model.AppDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PackageHelperTest {
    private static final String PKG = "com.example.notes";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Registers one PackageInfo for PKG, with the given bits copied into applicationInfo.flags, so
     * each test picks the storage case it needs.
     */
    private void install(int flags) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.versionName = "2.1";
        info.versionCode = 21;
        info.signatures = new Signature[] {new Signature("cafe")};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.nonLocalizedLabel = "Notes";
        // The APK is a temp file of 1234 zero bytes, which is the size the details are expected to
        // report.
        info.applicationInfo.publicSourceDir =
                Files.write(Files.createTempFile("app", ".apk"), new byte[1234]).toString();
        info.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void installedPackage() throws Exception {
        install(0);
        assertTrue(PackageHelper.isPackageInstalled(context, PKG));
        assertEquals(new Signature("cafe"), PackageHelper.getPackageInfo(context, PKG).signatures[0]);
        AppDetails details = PackageHelper.getAppDetails(context, PKG);
        assertEquals("Notes", details.label.toString());
        assertEquals("2.1", details.versionName);
        assertEquals(21, details.versionCode);
        assertEquals(1234, details.size);
        assertEquals("installed on the phone", details.installLocation);
        assertNotNull(details.icon);
    }

    @Test
    public void sdCardFlag() throws Exception {
        // FLAG_EXTERNAL_STORAGE swaps the location text from the phone wording to the SD-card
        // wording.
        install(ApplicationInfo.FLAG_EXTERNAL_STORAGE);
        assertEquals("Install on SD card", PackageHelper.getAppDetails(context, PKG).installLocation);
    }

    @Test
    public void missingPackage() {
        // Nothing was installed under this name, so every lookup must report absence instead of
        // throwing.
        assertFalse(PackageHelper.isPackageInstalled(context, "none"));
        assertNull(PackageHelper.getPackageInfo(context, "none"));
        assertNull(PackageHelper.getAppDetails(context, "none"));
    }
}
