package com.telvivex.jailbreak.go.locker;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
