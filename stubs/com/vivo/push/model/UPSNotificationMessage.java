// Stand-in for vivo push com.vivo.push.model.UPSNotificationMessage (no message ever arrives without the push server).
package com.vivo.push.model;

public class UPSNotificationMessage {
}
