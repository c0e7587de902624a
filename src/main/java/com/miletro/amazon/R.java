package com.miletro.amazon;

public final class R {
    private R() {}
}
