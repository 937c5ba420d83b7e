// Stand-in for the hybrid SDK's interface, outside code that no registry serves: the shared
// request parameters that its React Native layer reads.
package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

public interface PubParamsInterface {

    String getNetType();

    String getHost();

    String getHardCode();

    String getSessionId();

    String getClientVersion();

    String getUserPhone();

    String getClientType();
}
