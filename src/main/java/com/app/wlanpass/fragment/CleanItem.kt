/*
 * Looks the icon and both text views up inside the given row rather than the whole screen, so
 * several includes of the same layout can share ids; the click listener sits on the row itself.
 */
package com.app.wlanpass.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.app.wlanpass.R

/** Fills one of the clean tab's items (an include of clean_item) and makes it run [onClick]. */
fun setupItem(item: View, @DrawableRes icon: Int, title: String, subtitle: String, onClick: () -> Unit) {
    item.findViewById<ImageView>(R.id.clean_item_icon).setImageResource(icon)
    item.findViewById<TextView>(R.id.clean_item_title).text = title
    item.findViewById<TextView>(R.id.clean_item_subtitle).text = subtitle
    item.setOnClickListener { onClick() }
}
