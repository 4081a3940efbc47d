package com.zenronix.wxlogin

import java.io.Serializable

/** The WeChat user as the sign-in answers it (sex: 1 男, 2 女, else unknown). */
data class UserEntity(
    val openid: String,
    val nickname: String,
    val headimgurl: String,
    val sex: Int,
    val city: String
) : Serializable
