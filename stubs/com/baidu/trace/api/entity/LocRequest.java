// Small working replacement for the Baidu trace SDK's LocRequest: the stand-in locates the device itself.
package com.baidu.trace.api.entity;

public class LocRequest {

    public LocRequest(long serviceId) {
    }
}
