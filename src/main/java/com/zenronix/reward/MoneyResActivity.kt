/*
 * Shows a result screen with a multiple and a money amount from the launching Intent, formatted
 * through string resources, with a template advert below. start builds the Intent that carries
 * both values.
 */
package com.zenronix.reward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.quamevo.libs.Libs
import com.zenronix.R

class MoneyResActivity : RewardLibBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_money_res)
        setupTitleBar(findViewById(R.id.money_res_bar),getString(R.string.back), title_color = R.color.withdraw_button_bg_start_color)

        // Missing extras default to 0 and fill the format arguments of yqbp_text and
        // got_num_money.
        findViewById<TextView>(R.id.yqbp_tv).text = getString(R.string.yqbp_text,intent.getIntExtra("multiple",0))
        findViewById<TextView>(R.id.got_num_money_tv).text = getString(R.string.got_num_money,intent.getIntExtra("money",0))

        Libs.obtain(this).loadTemplateAdvert(findViewById(R.id.ad_container),getString(R.string.pos_id_big_template),true)
    }
    companion object {
        /**
         * These extra keys must match the keys that onCreate reads.
         */
        fun start(context: Context, multiple: Int, money: Int) {
            val intent = Intent(context, MoneyResActivity::class.java)
            intent.putExtra("multiple",multiple)
            intent.putExtra("money",money)
            context.startActivity(intent)

        }
    }
}
