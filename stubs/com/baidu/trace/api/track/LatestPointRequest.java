// Small working replacement for the Baidu trace SDK's LatestPointRequest.
package com.baidu.trace.api.track;

import com.baidu.trace.model.ProcessOption;

public class LatestPointRequest {
    private final long serviceId;
    private final String entityName;

    public LatestPointRequest(int tag, long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getEntityName() {
        return entityName;
    }

    /**
     * The option is ignored here; the Baidu SDK applies it to the query.
     */
    public void setProcessOption(ProcessOption processOption) {
    }
}
