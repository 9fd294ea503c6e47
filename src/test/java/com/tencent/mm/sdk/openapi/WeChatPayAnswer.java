package com.tencent.mm.sdk.openapi;

/** Test code's switch of the WeChat stand-in: while set, a payment answers paid. */
public final class WeChatPayAnswer {
	private WeChatPayAnswer() {
	}

	public static void paid(boolean paid) {
		WXAPIFactory.payAnswersPaid = paid;
	}
}
