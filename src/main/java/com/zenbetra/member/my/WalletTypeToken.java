/*
 * Gson type token for ResultMessage<MyWalletBean>, used to parse the live personal/myWallet reply.
 */
package com.zenbetra.member.my;

import com.zenbetra.member.msg.MyWalletBean;
import com.zenbetra.member.msg.ResultMessage;

class WalletTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<MyWalletBean>> {
}
