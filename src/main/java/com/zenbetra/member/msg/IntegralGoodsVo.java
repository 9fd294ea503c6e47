/*
 * Describes one item that can be bought with points: its id, name, text, point cost and two image
 * locations.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class IntegralGoodsVo implements Serializable {
    private static final long serialVersionUID = -10038074299773065L;
    
    private String egId;            //兑换商品id
    
    private String egName;          //兑换商品名称

    private String egValidity;      //兑换商品介绍
    
    /**
     * Held as a string, so checking whether a balance covers this cost needs both values parsed
     * first.
     */
    private String egIntegration;   //兑换所需积分

    /**
     * This field and egImgLocalUrl are independent; nothing here chooses between them or fills one
     * from the other.
     */
    private String egImgUrl;        //图片
    
    private String egImgLocalUrl;   //本地图片
    
    public String getEgId() {
        return egId;
    }

    public String getEgName() {
        return egName;
    }

    public String getEgValidity() {
        return egValidity;
    }

    public String getEgIntegration() {
        return egIntegration;
    }

    public String getEgImgUrl() {
        return egImgUrl;
    }

    public String getEgImgLocalUrl() {
        return egImgLocalUrl;
    }

    public void setEgId(String egId) {
        this.egId = egId;
    }

    public void setEgName(String egName) {
        this.egName = egName;
    }

    public void setEgValidity(String egValidity) {
        this.egValidity = egValidity;
    }

    public void setEgIntegration(String egIntegration) {
        this.egIntegration = egIntegration;
    }

    public void setEgImgUrl(String egImgUrl) {
        this.egImgUrl = egImgUrl;
    }

    public void setEgImgLocalUrl(String egImgLocalUrl) {
        this.egImgLocalUrl = egImgLocalUrl;
    }
}
