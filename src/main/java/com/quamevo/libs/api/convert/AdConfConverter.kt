/*
 * Turns the ad-config response body into one IpAdConf subtype. JsonConverter hands the body string
 * to parse, which walks cnf.bzy.list and takes the first entry. It reads the shared display fields
 * and the report URL arrays, then picks a subtype by interaction_type. Any parsing failure leaves
 * the result null.
 */
package com.quamevo.libs.api.convert

import com.quamevo.libs.D
import com.quamevo.libs.E
import com.quamevo.libs.api.entities.ips.IpAdConf
import org.json.JSONArray
import org.json.JSONObject

class AdConfConverter(mClass: Class<out Annotation>): JsonConverter<IpAdConf>(mClass) {

    override fun parse(s: String?): IpAdConf? {
        // Stays null unless the whole chain below succeeds; a null body skips parsing and returns
        // null.
        var target: IpAdConf? = null
        if (s != null) {
            try {
                // Only the first list element is used; an empty list makes getJSONObject(0) throw,
                // which the catch turns into a null result.
                val ad = JSONObject(s)
                    .getJSONObject("cnf")
                    .getJSONObject("bzy")
                    .getJSONArray("list")
                    .getJSONObject(0)
                // The opt getters return defaults for missing keys instead of throwing, so these
                // shared fields never fail the parse.
                val title = ad.optString("title")
                val desc = ad.optString("desc")
                val url = ad.optString("down_url")
                val icon = ad.optString("icon_img")
                val duration = ad.optLong("s_dur")
                val toStringArray = { ja: JSONArray ->
                    val list = mutableListOf<String>()
                    for (i in 0 until ja.length()) {
                        list.add(ja.getString(i))
                    }
                    list.toTypedArray()
                }
                // Every key is always present; an absent array maps to null, so a body with only
                // s_rpt yields one array and six nulls.
                val rpts = mapOf(
                    "s_rpt" to ad.optJSONArray("s_rpt")?.let(toStringArray),
                    "c_rpt" to ad.optJSONArray("c_rpt")?.let(toStringArray),
                    "d_rpt" to ad.optJSONArray("d_rpt")?.let(toStringArray),
                    "dc_rpt" to ad.optJSONArray("dc_rpt")?.let(toStringArray),
                    "i_rpt" to ad.optJSONArray("i_rpt")?.let(toStringArray),
                    "a_rpt" to ad.optJSONArray("a_rpt")?.let(toStringArray),
                    "succ_rpt" to ad.optJSONArray("succ_rpt")?.let(toStringArray)
                )
                // ad[...] throws if interaction_type is missing. A non-string value matches no
                // branch and reaches else, which throws and yields null.
                target = when (val type = ad["interaction_type"]) {
                    "sdk" -> IpAdConf.Sdk(
                        IpAdConf.Sdk.Type.from(ad.getString("sdk_co")),
                        ad.getString("sdk_posid"),
                        title = title, desc = desc,
                        url = url, icon = icon, duration = duration,
                        rpts = rpts
                    )
                    "get_prize" -> IpAdConf.Reward.Obtain(
                        ad.getDouble("get_prize").toFloat(),
                        ad.getDouble("have_prize").toFloat(),
                        ad.getDouble("cash_point").toFloat(),
                        title = title, desc = desc,
                        url = url, icon = icon, duration = duration,
                        rpts = rpts
                    )
                    "get_cash" -> IpAdConf.Reward.Extract(
                        ad.getString("memo"),
                        ad.getDouble("have_prize").toFloat(),
                        title = title, desc = desc,
                        url = url, icon = icon, duration = duration,
                        rpts = rpts
                    )
                    "app" -> IpAdConf.Apk(
                        title = title, desc = desc,
                        url = url, icon = icon, duration = duration,
                        rpts = rpts
                    )
                    "web", "deeplink" -> IpAdConf.Link(
                        title = title, desc = desc,
                        url = url, icon = icon, duration = duration,
                        rpts = rpts
                    )
                    else -> throw IllegalArgumentException("Illegal ip advert config type $type")
                }
            } catch (e: Exception) {
                E("生成 IpAdConf 失败：$e！！")
            }
            D("生成 IpAdConf：$target 成功。")
        }
        return target
    }
}
