// Stand-in for Huawei HMS Push com.huawei.hms.push.RemoteMessage (no message ever arrives without the push server).
package com.huawei.hms.push;

public class RemoteMessage {
}
