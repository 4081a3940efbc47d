/*
 * Robolectric checks of start-up: the application object is WifiApp and is the one
 * WifiApp.instance() returns, MainActivity opens on the clean tab's scan button, and the app's
 * data-binding mapper binds views by layout id and tag.
 */
package com.app.wlanpass

import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.databinding.DialogSimpleTypeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication() as WifiApp

    @Test
    fun startsAppThenMainActivityWithTheCleanTab() {
        assertSame(app, WifiApp.instance())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs posted work, such as fragment transactions, before the button is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val scan = activity.findViewById<TextView>(R.id.clean_fragment_garbage_button)
        assertEquals(app.getString(R.string.scan_garbage), scan.text.toString())
    }

    @Test
    fun mapperBindsByLayoutAndTag() {
        val mapper = DataBinderMapperImpl()
        val view = LayoutInflater.from(app).inflate(R.layout.dialog_simple_type, null)
        // Inflating the layout set the tag the mapper checks; the cast shows the mapper picked the
        // matching binding class.
        val binding = mapper.getDataBinder(null, view, R.layout.dialog_simple_type) as DialogSimpleTypeBinding
        assertNotNull(binding.closeBt)
        assertNotNull(binding.settingsBt)
        assertEquals(R.layout.dialog_simple_type, mapper.getLayoutId("layout/dialog_simple_type_0"))
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        // Unlike the case below, asking with item_list_trash for this view gives null, not an
        // exception.
        assertNull(mapper.getDataBinder(null, view, R.layout.item_list_trash))

        val wrong = LayoutInflater.from(app).inflate(R.layout.withdraw_rule, null)
        val e = assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, wrong, R.layout.dialog_simple_type)
        }
        // The message names the layout that was wanted and the tag that was found.
        assertEquals("The tag for dialog_simple_type is invalid. Received: layout/withdraw_rule_0", e.message)
        wrong.tag = null
        // With the tag cleared, even the view's own layout fails, because binding reads the tag.
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, wrong, R.layout.withdraw_rule) }
    }
}
