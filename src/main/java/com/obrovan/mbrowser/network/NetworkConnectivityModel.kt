/*
 * Dagger builds this class, passing in a ConnectivityManager and the Application.
 */
package com.obrovan.mbrowser.network

import android.app.Application
import android.net.ConnectivityManager
import javax.inject.Inject

class NetworkConnectivityModel @Inject constructor(
    connectivityManager: ConnectivityManager,
    application: Application
)
