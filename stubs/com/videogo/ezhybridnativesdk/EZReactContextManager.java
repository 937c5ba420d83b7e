// Stand-in for the hybrid SDK's context manager, outside code that no registry serves: it holds
// the request parameters that the app hands in.
package com.videogo.ezhybridnativesdk;

import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;

public class EZReactContextManager {

    private static PubParamsInterface pubParamsInterface;

    public static PubParamsInterface getPubParamsInterface() {
        return pubParamsInterface;
    }

    public static void setPubParamsInterface(PubParamsInterface pubParamsInterface) {
        EZReactContextManager.pubParamsInterface = pubParamsInterface;
    }
}
