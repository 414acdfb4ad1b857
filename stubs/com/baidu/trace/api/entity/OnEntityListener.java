// Small working replacement for the Baidu trace SDK's OnEntityListener.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.TraceLocation;

public interface OnEntityListener {
    void onReceiveLocation(TraceLocation location);
}
