package com.zenronix.http

/** The API's envelope is the app model's (code, msg, data). */
typealias ApiResponse<T> = com.app.wlanpass.model.ApiResponse<T>
