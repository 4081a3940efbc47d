/*
 * Installs a fake user app with a real APK file and checks that the clean manager's app scan
 * reports its label, path and file size through both listener callbacks.
 */
package com.daldevel.clean

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.app.wlanpass.R
import com.app.wlanpass.resetCleanState
import com.app.wlanpass.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppCleanerTest {
    @Test
    fun scanAppsReportsAnInstalledUserApp() {
        resetCleanState()
        val app = RuntimeEnvironment.getApplication()
        // The 1234 bytes written here are what the scan must report as the app's size.
        val apk = File(app.filesDir, "demo.apk").apply { writeBytes(ByteArray(1234)) }
        // The package is registered only with the shadow package manager. Its label comes from
        // `nonLocalizedLabel`, and its path comes from the APK just written.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.demo"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.demo"
                sourceDir = apk.path
                nonLocalizedLabel = "Demo"
            }
        })
        val found = ArrayList<FileInfo>()
        var results: HashMap<String, ArrayList<FileInfo>>? = null
        CleanManager.getInstance(app).scanApps(object : ScanResultListener {
            override fun onFileFound(fileInfo: FileInfo) { found.add(fileInfo) }
            override fun onResultsReady(hashMap: HashMap<String, ArrayList<FileInfo>>) { results = hashMap }
        })
        // Waits until the final callback has delivered the grouped results.
        waitFor("apps") { results != null }
        // Results are grouped by the localized installed-apps title.
        val apps = results!![app.getString(R.string.cleanlib_installed_apps)]!!
        val demo = apps.single { it.packageName == "com.example.demo" }
        assertEquals(listOf("Demo", apk.path, 1234L), listOf(demo.appName, demo.path, demo.size))
        // Each app in the final list must also have been reported earlier through `onFileFound`,
        // in the same order.
        assertEquals(apps, found)
    }
}
