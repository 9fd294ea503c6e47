/*
 * Holds a single public success flag as text, with no accessors.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class VipCardActivateResp implements Serializable {
    //激活状态
    public String success;//1 成功 0 失败
}
