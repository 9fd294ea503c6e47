/*
 * Static helpers over the local User table. Both load every stored user; one reports whether any
 * exists, and the other returns the first or null when there are none.
 */
package com.zenbetra.member.api;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;

import java.util.List;

public class UserLookup {
    /** Whether a user record is stored locally */
    public static boolean hasLocalUser(){
        List<User> list = MyApplication.getDefaultDaoSession().getUserDao().loadAll();
        if(list==null||list.size()==0){
            return false;
        }
        return true;
    }

    public static User getLocalUser(){
        List<User> list = MyApplication.getDefaultDaoSession().getUserDao().loadAll();
        if(list==null||list.size()==0){
            return null;
        }
        return list.get(0);
    }
}
