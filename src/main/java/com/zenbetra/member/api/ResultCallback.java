/*
 * The VIP tasks report a payload, which may be null, and a success flag through this.
 */
package com.zenbetra.member.api;

public interface ResultCallback {
    void onResult(Object obj, boolean flag);
}
