// Stand-in for the vivo account (union) SDK, which no registry serves.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String uid, String username, String authToken);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
