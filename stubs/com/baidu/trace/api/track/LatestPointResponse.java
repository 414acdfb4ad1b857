// Small working replacement for the Baidu trace SDK's LatestPointResponse: status 0 with a point, non-zero without.
package com.baidu.trace.api.track;

public class LatestPointResponse {
    private final int status;
    private final LatestPoint latestPoint;

    public LatestPointResponse(int status, LatestPoint latestPoint) {
        this.status = status;
        this.latestPoint = latestPoint;
    }

    public int getStatus() {
        return status;
    }

    public LatestPoint getLatestPoint() {
        return latestPoint;
    }
}
