package com.app.wlanpass.model

/**
 * 通用 API 响应结构
 *
 * @param data 返回的有效数据
 * @param code 返回状态码（可根据项目定义）
 * @param msg 返回错误或提示信息
 */
data class ApiResponse<T>(
    val code: Int,
    val msg: String,
    val data: T?
)
