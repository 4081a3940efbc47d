/*
 * Agreement screen driven by intent extras that start writes and onCreate reads back under the
 * same keys. Its buttons call into PermissionHelper. The screen closes on disagree, after a
 * permission result, or on agree below Android 6.0. When an extra is absent, the defaults are the
 * full style, descriptions shown and permissions checked.
 */
package com.zenronix.permissionlib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The agreement screen of PermissionHelper: shows the use protocol (unless simpleStyle) and the descriptions of the
 * missing permissions; agree hands over to PermissionHelper.onAgree, disagree to onDisAgree.
 */
class PermissionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.permission_activity)
        val simpleStyle = intent.getBooleanExtra("simpleStyle", false)
        val needDescription = intent.getBooleanExtra("needDescription", true)
        val needCheckPermissions = intent.getBooleanExtra("needCheckPermissions", true)
        // A missing list becomes empty, which hides the description block.
        val descriptions = intent.getStringArrayListExtra("descriptions") ?: arrayListOf()

        // simpleStyle gives the screen a title about permissions alone and hides the protocol text
        // below it.
        findViewById<TextView>(R.id.permission_lib_title).setText(
            if (simpleStyle) R.string.permission_lib_title_permission else R.string.permission_lib_title_protocol
        )
        findViewById<View>(R.id.permission_lib_protocol).visibility = if (simpleStyle) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.permission_lib_descriptions).apply {
            visibility = if (needDescription && descriptions.isNotEmpty()) View.VISIBLE else View.GONE
            // The heading comes first, then one description per line; for example, two
            // descriptions give three lines.
            text = (listOf(getString(R.string.permission_lib_description_head)) + descriptions).joinToString("\n")
        }
        // With needCheckPermissions the screen stays until the permission results arrive; otherwise onAgree closes it.
        findViewById<View>(R.id.permission_lib_agree).setOnClickListener {
            // Passes this screen and REQUEST_CODE; onRequestPermissionsResult below hands the code
            // back to PermissionHelper together with the result.
            PermissionHelper.onAgree(this, REQUEST_CODE, needCheckPermissions)
            // Below 6.0 no permission request follows, so the screen closes here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) finish()
        }
        findViewById<View>(R.id.permission_lib_disagree).setOnClickListener {
            PermissionHelper.onDisAgree()
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionHelper receives every result along with its request code, and the screen
        // closes whatever the outcome.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
        finish()
    }

    companion object {
        /** The request code PermissionHelper.onRequestPermissionsResult answers to. */
        internal const val REQUEST_CODE = 2457

        /**
         * The extras carry the four settings under the keys that onCreate reads.
         */
        fun start(
            context: Context,
            simpleStyle: Boolean,
            needDescription: Boolean,
            needCheckPermissions: Boolean,
            descriptions: ArrayList<String>
        ) {
            val starter = Intent(context, PermissionActivity::class.java)
                .putExtra("simpleStyle", simpleStyle)
                .putExtra("needDescription", needDescription)
                .putExtra("needCheckPermissions", needCheckPermissions)
                .putStringArrayListExtra("descriptions", descriptions)
            // When started from a non-Activity context such as the application, Android requires a
            // new task.
            if (context !is Activity) starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(starter)
        }
    }
}
