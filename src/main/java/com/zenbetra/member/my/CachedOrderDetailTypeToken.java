/*
 * Subclasses Gson's TypeToken so that ResultMessage<OrderDetail>, generic argument included, can
 * be read back as a Type when LoadOrdersTask parses cached order JSON.
 */
package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.OrderDetail;
import com.zenbetra.member.msg.ResultMessage;

class CachedOrderDetailTypeToken extends TypeToken<ResultMessage<OrderDetail>> {
    final LoadOrdersTask outer;

    CachedOrderDetailTypeToken(LoadOrdersTask loadOrdersTask) {
        super();
        this.outer = loadOrdersTask;
    }
}
