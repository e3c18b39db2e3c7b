// Stand-in for Grant's PermissionsResultAction: what to do once requested permissions are granted,
// or the first one is denied.
package com.anthonycr.grant;

public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
