// Stand-in for vivo push com.vivo.push.IPushActionListener (state 0 = success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
