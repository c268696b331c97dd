package com.selnovel.mobileads.common.network.request;

public final class NetRequest {
}
