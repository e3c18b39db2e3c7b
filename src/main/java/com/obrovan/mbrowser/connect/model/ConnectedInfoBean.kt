/*
 * Mutable holder pairing a connected device's IP and UUID, both starting empty.
 */
package com.obrovan.mbrowser.connect.model

class ConnectedInfoBean {
    var tvIp: String = ""   //设备Ip
    var tvUuid: String = "" //设备UUID
}
