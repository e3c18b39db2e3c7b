package com.obrovan.mbrowser.connect

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

/**
 * Wi-Fi state for the TV scan. checkWifi keeps the application context, which
 * getBroadcastAddress then reads the DHCP details from.
 */
object WifiUtil {

    private var appContext: Context? = null

    @JvmStatic
    fun checkWifi(context: Context): Boolean {
        appContext = context.applicationContext
        val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    /** The IPv4 broadcast address of the Wi-Fi network, as "a.b.c.d". */
    @JvmStatic
    fun getBroadcastAddress(): String {
        val dhcp = (appContext!!.getSystemService(Context.WIFI_SERVICE) as WifiManager).dhcpInfo
        // DhcpInfo holds the first octet in the lowest byte
        val broadcast = (dhcp.ipAddress and dhcp.netmask) or dhcp.netmask.inv()
        return (0..3).joinToString(".") { ((broadcast shr (it * 8)) and 0xff).toString() }
    }
}
