/*
 * Launcher activity that adds the clean fragment on its first creation and keeps the tab index
 * from whichever intent reached it last.
 */
package com.app.wlanpass.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.wlanpass.R
import com.app.wlanpass.fragment.CleanFragment

/** The launcher screen: hosts the clean tab. */
class MainActivity : AppCompatActivity() {

    /** The tab asked for by the String extra "current_index" (IncomeActivity sends "1"). */
    var currentIndex: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        currentIndex = intent.getStringExtra("current_index")
        // After a re-creation the fragment manager restores the existing fragment, so adding again
        // would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.main_container, CleanFragment()).commit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, later reads of intent would still return the extras of the first
        // launch.
        setIntent(intent)
        currentIndex = intent.getStringExtra("current_index")
    }

    /** Called by the clean tab when it resumes for a VIP user, who gets no guide hint. */
    fun onCleanPageResumed() {
    }
}
