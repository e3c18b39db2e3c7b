package com.obrovan.mbrowser.connect

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.obrovan.mbrowser.GlobalProp

/** Wi-Fi state for the TV scan. */
object WifiUtil {

    @JvmStatic
    fun checkWifi(context: Context): Boolean {
        val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    /** The IPv4 broadcast address of the Wi-Fi network, as "a.b.c.d", from its DHCP details. */
    @JvmStatic
    fun getBroadcastAddress(): String {
        val dhcp = (GlobalProp.context.getSystemService(Context.WIFI_SERVICE) as WifiManager).dhcpInfo
        // DhcpInfo holds the first octet in the lowest byte
        val broadcast = (dhcp.ipAddress and dhcp.netmask) or dhcp.netmask.inv()
        return (0..3).joinToString(".") { ((broadcast shr (it * 8)) and 0xff).toString() }
    }
}
