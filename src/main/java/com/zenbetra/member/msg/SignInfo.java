/*
 * Carries a member's sign-in data: avatar, two QR code addresses, sign-in state and range, and the
 * points for signing in and in total. All seven fields are strings and start null. The accessors
 * only read and write them, so no value is checked or computed here.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * 签到信息
 */
public class SignInfo implements Serializable {
    private static final long serialVersionUID = 5025471111577540466L;
    private String headimgurl;//头像
    private String signImgUrl;//用户二维码
    /**
     * Stored apart from signImgUrl, so the two addresses can differ and each must be set on its
     * own.
     */
    private String signImgLocalUrl;//本地二维码地址
    private String signEnable;//签到状态
    private String signRange;//签到范围
    /**
     * Points are text, so adding signIntegration to totalIntegration means parsing both first.
     */
    private String signIntegration;//签到积分
    private String totalIntegration;//总积分

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getSignEnable() {
        return signEnable;
    }

    public String getSignImgLocalUrl() {
        return signImgLocalUrl;
    }

    public String getSignImgUrl() {
        return signImgUrl;
    }

    public String getSignIntegration() {
        return signIntegration;
    }

    public String getSignRange() {
        return signRange;
    }

    public String getTotalIntegration() {
        return totalIntegration;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setSignEnable(String signEnable) {
        this.signEnable = signEnable;
    }

    public void setSignImgLocalUrl(String signImgLocalUrl) {
        this.signImgLocalUrl = signImgLocalUrl;
    }

    public void setSignImgUrl(String signImgUrl) {
        this.signImgUrl = signImgUrl;
    }

    public void setSignIntegration(String signIntegration) {
        this.signIntegration = signIntegration;
    }

    public void setSignRange(String signRange) {
        this.signRange = signRange;
    }

    public void setTotalIntegration(String totalIntegration) {
        this.totalIntegration = totalIntegration;
    }
}
