/*
 * Captures ResultMessage<OrderDetail> as a Gson Type so that LoadOrdersTask can parse the network
 * response into that generic class.
 */
package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.OrderDetail;
import com.zenbetra.member.msg.ResultMessage;

class OrderDetailTypeToken extends TypeToken<ResultMessage<OrderDetail>> {
    final LoadOrdersTask outer;

    OrderDetailTypeToken(LoadOrdersTask loadOrdersTask) {
        super();
        this.outer = loadOrdersTask;
    }
}
