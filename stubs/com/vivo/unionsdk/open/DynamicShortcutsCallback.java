// Stand-in for the vivo account (union) SDK, which no registry serves.
package com.vivo.unionsdk.open;

public interface DynamicShortcutsCallback {
    void onDynamicShortcutsStatus(int status);
}
