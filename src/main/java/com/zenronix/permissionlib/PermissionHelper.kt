/*
 * Keeps one app-wide permission flow. `setupPermissions` registers the permissions and their
 * descriptions. `checkPermissions` and `showUseProtocol` collect the ungranted ones, then either
 * open PermissionActivity with their descriptions or report at once through the stored `onResult`.
 * `onAgree`, `onDisAgree` and `onRequestPermissionsResult` continue that flow later, using the
 * lists and callbacks saved on this object, so a new check replaces the callbacks of any earlier
 * one. It also has standalone checks and settings shortcuts for usage access and notification
 * listener access.
 */
package com.zenronix.permissionlib

import android.annotation.TargetApi
import android.app.Activity
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object PermissionHelper {
    /**
     * Holds the permissions that `check` found ungranted. `onAgree` empties it after issuing the
     * system request, and `onRequestPermissionsResult` refills it with only the denied ones; the
     * same list object is what `onResult` receives.
     */
    private lateinit var unPermissions: MutableList<String>

    /**
     * Kept in the same order as `unPermissions`, one description per permission.
     */
    private lateinit var unPermissionsDescriptions: ArrayList<String>

    /**
     * Matched to `totalPermissions` by index, so it must be at least as long, or the lookup in
     * `check` throws.
     */
    private lateinit var totalPermissionsDescriptions: List<String>

    private lateinit var totalPermissions: List<String>

    private lateinit var mOnResult: (List<String>, Boolean) -> Unit

    private lateinit var mOnClickAgreeBtn: () -> Unit

    private lateinit var mOnRefuse: () -> Unit

    /**
     * Must run before any check, because reading the lateinit lists earlier throws
     * UninitializedPropertyAccessException.
     */
    @JvmStatic
    fun setupPermissions(permissionsDescriptions: List<String>, permissions: List<String>) {
        totalPermissionsDescriptions = permissionsDescriptions
        totalPermissions = permissions
    }

    private fun check(
        context: Context,
        simpleStyle: Boolean = false,
        needDescription: Boolean = true,
        needCheckPermissions: Boolean = true,
        onRefuse: () -> Unit = {},
        onClickAgreeBtn: () -> Unit = {},
        onResult: (List<String>, isOpen: Boolean) -> Unit
    ) {
        // Fresh lists on every call, so nothing from a previous check carries over.
        unPermissions = mutableListOf()
        unPermissionsDescriptions = arrayListOf()

        mOnResult = onResult
        mOnClickAgreeBtn = onClickAgreeBtn
        mOnRefuse = onRefuse
        // Below Android 6.0 nothing is added, so the list stays empty and the result fires with no
        // permissions.
        for (permission in totalPermissions) {
            // 6.0以下直接获取了
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    unPermissions.add(permission)
                    // Uses `indexOf`, so a permission listed twice always gets the description of
                    // its first occurrence.
                    unPermissionsDescriptions.add(
                        totalPermissionsDescriptions[totalPermissions.indexOf(
                            permission
                        )]
                    )
                }
        }
        // 首次弹出用户协议
        val sp = context.getSharedPreferences("permission_lib", Context.MODE_PRIVATE)
        // Set to true by `onAgree` and never reset here.
        val agree = sp.getBoolean("permission_agree", false)
        // `&&` binds before `||`. Example: one missing permission, agree true, simpleStyle false,
        // needCheckPermissions true gives false on both sides, so `onResult` fires at once with
        // `false`. With needCheckPermissions false and needDescription true, the activity opens
        // even when nothing is missing.
        if (unPermissions.size > 0 && (!agree || simpleStyle) || (!needCheckPermissions && needDescription))
            PermissionActivity.start(
                context,
                simpleStyle,
                needDescription,
                needCheckPermissions,
                unPermissionsDescriptions
            )
        else
            mOnResult(unPermissions, false)
    }

    @JvmStatic
    fun checkPermissions(
        context: Context,
        simpleStyle: Boolean = false,
        needDescription: Boolean = true,
        onRefuse: () -> Unit = {},
        onClickAgreeBtn: () -> Unit = {},
        onResult: (List<String>, isOpen: Boolean) -> Unit
    ) {
        check(
            context,
            simpleStyle,
            needDescription,
            true,
            onRefuse,
            onClickAgreeBtn,
            onResult
        )
    }

    @JvmStatic
    fun showUseProtocol(
        context: Context,
        simpleStyle: Boolean = false,
        needCheckPermissions: Boolean = true,
        onRefuse: () -> Unit = {},
        onClickAgreeBtn: () -> Unit = {},
        onResult: (List<String>, isOpen: Boolean) -> Unit
    ) {
        // needDescription is always true here, so passing needCheckPermissions = false always
        // opens PermissionActivity.
        check(context, simpleStyle, true, needCheckPermissions, onRefuse, onClickAgreeBtn, onResult)
    }

    /**
     * 判断系统是否存在使用情况访问设置页
     */
    fun hasUsageAccessSettingsOption(context: Context): Boolean {
        // Returns false before Android 5.0 without querying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val packageManager = context.packageManager
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            val list: List<ResolveInfo>? =
                packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            return list!!.isNotEmpty()
        }
        return false
    }

    /**
     * 判断通知使用权是否开启
     */
    fun isNotificationListenerEnabled(context: Context): Boolean {
        // Access counts as granted only when this app's own package is in the enabled listener
        // set.
        val packageNames = NotificationManagerCompat.getEnabledListenerPackages(context)
        return packageNames.contains(context.packageName)
    }

    /**
     * 获取是usage stats 状态
     */
    fun isUsageStatsServiceOpen(context: Context): Boolean {
        // Stays null before Android 5.1, which makes the method return false.
        var stats: MutableList<UsageStats>? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val usageStatsManager =
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            stats = usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_BEST, 0,
                System.currentTimeMillis()
            )
        }
        // A non-empty result is taken as usage access being granted.
        return !(stats == null || stats.isEmpty())
    }

    /**
     * Saves the agreement first, so later checks skip the activity unless simpleStyle is set, then
     * calls the agree callback before any request.
     */
    fun onAgree(activity: Activity, requestCode: Int, needCheckPermissions: Boolean = true) {
        val sp = activity.getSharedPreferences("permission_lib", Context.MODE_PRIVATE)
        sp.edit().putBoolean("permission_agree", true).apply()
        mOnClickAgreeBtn()

        if (needCheckPermissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The lists are cleared right after the request, so `onRequestPermissionsResult`
                // can refill them with denials only.
                activity.requestPermissions(unPermissions.toTypedArray(), requestCode)
                unPermissions.clear()
                unPermissionsDescriptions.clear()
            } else {
                // Below Android 6.0 `check` collected nothing, so this reports an empty list.
                mOnResult(unPermissions, false)
            }
        } else {
            // Without a permission request there is nothing to wait for, so the activity is closed
            // and the result sent now.
            activity.finish()
            mOnResult(unPermissions, false)
        }


    }

    fun onDisAgree() {
        mOnRefuse()
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results with any other request code are ignored, so onAgree must be called with
        // PermissionActivity.REQUEST_CODE for onResult to fire.
        if (requestCode == PermissionActivity.REQUEST_CODE) {
            // Becomes true if any denied permission has no rationale to show. Example: two denials
            // where one returns false from `shouldShowRequestPermissionRationale` gives true.
            var neverAsk = false
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    neverAsk = neverAsk || !activity.shouldShowRequestPermissionRationale(permissions[i])
                    val index = totalPermissions.indexOf(permissions[i])
                    unPermissions.add(permissions[i])
                    // Permissions not registered via `setupPermissions` get no description, so the
                    // two lists can differ in length.
                    if (index >= 0) unPermissionsDescriptions.add(totalPermissionsDescriptions[index])
                }
            }
            mOnResult(unPermissions, neverAsk)
        }
    }

    /**
     * 引导开启通知使用权
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    fun openNotificationListenSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
    }

    /**
     * Does nothing before Android 5.0; the outcome arrives in the activity's `onActivityResult`
     * under `requestCode`.
     */
    fun startUsageAccessSettingsActivity(activity: Activity, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            activity.startActivityForResult(
                Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                requestCode
            )

    }
}
