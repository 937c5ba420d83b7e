/*
 * Holds one device channel's defence-plan flag; Gson writes its private fields in declared order,
 * e.g. {"deviceSerial":"A1","channelNo":0,"enable":0}.
 */
package com.videogo.restful.bean.resp;

public class DefencePlanInfo {

    private String deviceSerial;
    private int channelNo;
    private int enable;

    public DefencePlanInfo(String deviceSerial, int channelNo) {
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
