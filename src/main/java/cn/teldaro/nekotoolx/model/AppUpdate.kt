/*
 * Holds one update description in nullable fields; it is Serializable, so it can go into a Bundle
 * or Intent extra.
 */
package cn.teldaro.nekotoolx.model

import java.io.Serializable

data class AppUpdate(
    val versionCode: Int?,
    val minVersionCode: Int?,
    val title: String?,
    val updateLog: String?,
    val downloadUrl: String?
) : Serializable
