/*
 * Parses the upgrade check at cnf.cmver into an IpUpgrade, or returns null.
 */
package com.quamevo.libs.api.convert

import com.quamevo.libs.E
import com.quamevo.libs.api.entities.ips.IpUpgrade
import org.json.JSONObject

class UpgradeConverter(mClass: Class<out Annotation>): JsonConverter<IpUpgrade>(mClass) {

    override fun parse(s: String?): IpUpgrade? {
        var target: IpUpgrade? = null
        if (s != null) {
            try {
                val upd = JSONObject(s)
                    .getJSONObject("cnf")
                    .getJSONObject("cmver")
                // All five fields use throwing getters, so a missing or mistyped one gives null
                // rather than a partial object.
                target = IpUpgrade(
                    upd.getInt("versioncode"),
                    upd.getString("versionname"),
                    upd.getString("notice"),
                    upd.getBoolean("force"),
                    upd.getString("uri")
                )
            } catch (e: Exception) {
                E("解析 IpUpgrade 源数据 $s 为实体对象失败：$e！！")
            }
        }
        return target
    }
}
