/*
 * Models the advert kinds as a sealed hierarchy so a when over them can be exhaustive; every kind
 * carries the shared title, description, URL, icon, duration and report map and adds only its own
 * fields. Reward is itself sealed, so code can match Obtain and Extract together as Reward or
 * apart.
 */
package com.quamevo.libs.api.entities.ips

/**
 * One advert configuration; its kind is the server's interaction_type. [rpts] holds the report
 * URLs by key (s_rpt, c_rpt, ...), null where the server sent none.
 */
sealed class IpAdConf(
    val title: String, val desc: String, val url: String, val icon: String,
    val duration: Long, val rpts: Map<String, Array<String>?>
) {
    /** Shown by a third-party ad SDK ([type], from sdk_co) at its position [posId]. */
    class Sdk(
        val type: Type, val posId: String,
        title: String, desc: String, url: String, icon: String, duration: Long,
        rpts: Map<String, Array<String>?>
    ) : IpAdConf(title, desc, url, icon, duration, rpts) {
        enum class Type {
            GDT, JRT;

            companion object {
                /**
                 * Upper-cases the server value before valueOf, so gdt and GDT both map to GDT; any
                 * other name throws IllegalArgumentException.
                 */
                fun from(co: String) = valueOf(co.uppercase())
            }
        }
    }

    sealed class Reward(
        title: String, desc: String, url: String, icon: String, duration: Long,
        rpts: Map<String, Array<String>?>
    ) : IpAdConf(title, desc, url, icon, duration, rpts) {
        class Obtain(
            val prize: Float, val havePrize: Float, val cashPoint: Float,
            title: String, desc: String, url: String, icon: String, duration: Long,
            rpts: Map<String, Array<String>?>
        ) : Reward(title, desc, url, icon, duration, rpts)

        class Extract(
            val memo: String, val havePrize: Float,
            title: String, desc: String, url: String, icon: String, duration: Long,
            rpts: Map<String, Array<String>?>
        ) : Reward(title, desc, url, icon, duration, rpts)
    }

    /**
     * Apk and Link add no fields, so only their class tells them apart.
     */
    class Apk(
        title: String, desc: String, url: String, icon: String, duration: Long,
        rpts: Map<String, Array<String>?>
    ) : IpAdConf(title, desc, url, icon, duration, rpts)

    class Link(
        title: String, desc: String, url: String, icon: String, duration: Long,
        rpts: Map<String, Array<String>?>
    ) : IpAdConf(title, desc, url, icon, duration, rpts)
}
