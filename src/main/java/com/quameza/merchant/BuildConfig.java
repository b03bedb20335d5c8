package com.quameza.merchant;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
