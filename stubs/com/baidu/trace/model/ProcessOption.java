// Small working replacement for the Baidu trace SDK's ProcessOption: the stand-in processes no points, so it keeps no options.
package com.baidu.trace.model;

public class ProcessOption {

    public void setNeedDenoise(boolean needDenoise) {
    }

    public void setRadiusThreshold(int radiusThreshold) {
    }
}
