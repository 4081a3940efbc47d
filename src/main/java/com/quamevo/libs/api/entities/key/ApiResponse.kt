package com.quamevo.libs.api.entities.key

/** The same code/msg/data envelope as the app's. */
typealias ApiResponse<T> = com.app.wlanpass.model.ApiResponse<T>
