package com.obrovan.mbrowser.connect.model

import java.io.Serializable

/**
 * Data class, so equality and hashing compare IP, port and name together.
 */
data class DeviceBean(
    val ipAddress: String,  // 设备 IP 地址
    val port: Int,    // 设备端口
    val deviceName: String  // 设备名称
) : Serializable
