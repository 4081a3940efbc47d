/*
 * Login reply holding an integer status, a message and an untyped data list.
 */
package com.app.wlanpass.model

data class LoginResponse(
    val `data`: List<Any>,
    val msg: String,
    val status: Int
)
