/*
 * The sign-in reply; the day count sits in info.count.
 */
package com.zenronix.http

/** How many days the user has signed in. */
data class SignIn(val info: SignInfo)

data class SignInfo(val count: Int)
