package com.zenronix.http

/** What the user can withdraw: the balance. */
data class WithdrawInfo(val info: Info)
