/*
 * Declares Retrofit calls on index.php, where the prcs query value selects the operation; three
 * results map to nullable types and one comes back as raw text. The getApkList and getAdConf calls
 * share the same path and prcs value, so the marker annotations are runtime-retained, which lets
 * code inspecting the method by reflection tell those three annotated calls apart.
 */
package com.quamevo.libs.api.service

import com.quamevo.libs.api.entities.ips.IpAdConf
import com.quamevo.libs.api.entities.ips.IpApk
import com.quamevo.libs.api.entities.ips.IpUpgrade
import retrofit2.http.GET
import retrofit2.http.Query

interface IpApi {
    @ApkListEndpoint
    @GET("index.php?prcs=sdk")
    suspend fun getApkList(
        @Query("posid") posId: String,
        @Query("applist") appList: String,
    ): Array<IpApk>?

    @AdConfEndpoint
    @GET("index.php?prcs=sdk")
    suspend fun getAdConf(
        @Query("posid") posId: String,
    ): IpAdConf?

    @UpgradeEndpoint
    @GET("index.php?prcs=cmver")
    suspend fun getUpgrade(): IpUpgrade?

    @GET("index.php?prcs=bzyyt")
    suspend fun fetchText(): String

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class ApkListEndpoint

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class AdConfEndpoint

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class UpgradeEndpoint
}
