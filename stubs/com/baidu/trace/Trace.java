// Small working replacement for the Baidu trace SDK's Trace: the entity traced in a trace service.
package com.baidu.trace;

public class Trace {
    final long serviceId;
    final String entityName;

    public Trace(long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }
}
