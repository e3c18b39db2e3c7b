/*
 * Declares requests for permissions and for resources, with each result delivered through a
 * Boolean callback.
 */
package com.obrovan.mbrowser.view.webrtc

interface WebRtcPermissionsView {
    fun requestPermissions(permissions: Set<String>, onGrant: (Boolean) -> Unit)
    fun requestResources(source: String, resources: Array<String>, onGrant: (Boolean) -> Unit)
}
