// Small working replacement for the Baidu trace SDK's ProcessOption: it keeps the options; the stand-in processes no points.
package com.baidu.trace.model;

public class ProcessOption {
    private boolean needDenoise;
    private int radiusThreshold;

    public void setNeedDenoise(boolean needDenoise) {
        this.needDenoise = needDenoise;
    }

    public void setRadiusThreshold(int radiusThreshold) {
        this.radiusThreshold = radiusThreshold;
    }
}
