/*
 * An empty class Dagger injects, one instance per singleton-scoped component.
 */
package com.obrovan.mbrowser.view.webrtc

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebRtcPermissionsModel @Inject constructor()
