package com.zenbetra.member;

public final class R {
}
