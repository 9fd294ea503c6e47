/*
 * Holds a public background image address and a list of Notice items.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.ArrayList;

public class VipCardResp implements Serializable{
    //背景图
    public String imgUrl;
    //激活提示
    public ArrayList<Notice> noticeList;
}
