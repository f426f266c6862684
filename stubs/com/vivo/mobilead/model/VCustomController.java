// Stand-in for the vivo ad SDK, which no registry serves.
package com.vivo.mobilead.model;

/** What the app lets the SDK read about the device. */
public abstract class VCustomController {
    public abstract boolean isCanUseLocation();

    public abstract VLocation getLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract String getImei();

    public abstract boolean isCanUseWriteExternal();
}
