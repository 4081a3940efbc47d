// Stand-in for Heytap (OPPO) push com.heytap.msp.push.callback.ICallBackResultService (response code 0 = success).
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);
}
