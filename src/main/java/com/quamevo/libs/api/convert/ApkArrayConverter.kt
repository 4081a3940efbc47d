/*
 * Parses the app-list response at cnf.bzy.list into Array<IpApk>, one entry per JSON object. Each
 * entry's report arrays go through the mapper passed in. An empty list, a null body or any
 * malformed entry gives null. One bad entry discards the whole list.
 */
package com.quamevo.libs.api.convert

import com.quamevo.libs.E
import com.quamevo.libs.api.entities.ips.IpApk
import org.json.JSONArray
import org.json.JSONObject

/**
 * The mapper may return null, for example for an empty report array.
 */
class ApkArrayConverter(
    private val mapper: (JSONArray) -> Array<String>?,
    mClass: Class<out Annotation>): JsonConverter<Array<IpApk>>(mClass) {

    override fun parse(s: String?): Array<IpApk>? {
        var target: Array<IpApk>? = null
        if (s != null) {
            try {
                val apkArray = JSONObject(s)
                    .getJSONObject("cnf")
                    .getJSONObject("bzy")
                    .getJSONArray("list")
                if (apkArray.length() != 0) {
                    // run builds the list on a fresh receiver and returns the when result, so
                    // target is set only once every entry has parsed.
                    target = mutableListOf<IpApk>().run {
                        for (i in 0 until apkArray.length()) {
                            val apkObj = apkArray.getJSONObject(i)
                            // versioncode is a JSON int, but os, size and downcount are strings
                            // converted here. "12" becomes 12, while "abc" throws
                            // NumberFormatException, which the catch below absorbs.
                            this.add(
                                IpApk(
                                    apkObj.getString("id"),
                                    apkObj.getString("icon"),
                                    apkObj.getString("apk"),
                                    apkObj.getString("appname"),
                                    apkObj.getInt("versioncode"),
                                    apkObj.getString("versionname"),
                                    apkObj.getString("href_download"),
                                    apkObj.getString("description"),
                                    apkObj.getString("os").toInt(),
                                    apkObj.getString("size").toLong(),
                                    apkObj.getString("downcount").toInt(),
                                    apkObj.getString("apkmd5"),
                                    mapOf(
                                        "rpt_ss" to mapper(apkObj.getJSONArray("rpt_ss")),
                                        "rpt_cd" to mapper(apkObj.getJSONArray("rpt_cd")),
                                        "rpt_dc" to mapper(apkObj.getJSONArray("rpt_dc")),
                                        "rpt_ic" to mapper(apkObj.getJSONArray("rpt_ic")),
                                        "rpt_ac" to mapper(apkObj.getJSONArray("rpt_ac"))
                                    )
                                )
                            )
                        }
                        when {
                            this.isEmpty() -> null
                            else -> this.toTypedArray()
                        }
                    }
                } else E("获取到阿里市场空的 APK 列表！！")
            } catch (e: Exception) {
                // Leaves target null; nothing partial is returned.
                E("解析阿里市场数据 $s 失败：$e！！")
            }
        }
        return target
    }
}
