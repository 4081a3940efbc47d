// Stand-in for vivo push com.vivo.push.ups.UPSRegisterCallback.
package com.vivo.push.ups;

public interface UPSRegisterCallback {
    void onResult(TokenResult result);
}
