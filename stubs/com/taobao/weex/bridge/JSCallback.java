package com.taobao.weex.bridge;

/** Plain stand-in for the uni-app/Weex host's callback into a page's script. */
public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
