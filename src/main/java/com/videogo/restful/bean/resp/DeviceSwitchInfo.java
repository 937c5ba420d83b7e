/*
 * Immutable switch type and flag pair, serialized as {"type":7,"enable":1}.
 */
package com.videogo.restful.bean.resp;

public class DeviceSwitchInfo {

    private int type;
    private int enable;

    public DeviceSwitchInfo(int type, int enable) {
        this.type = type;
        this.enable = enable;
    }
}
