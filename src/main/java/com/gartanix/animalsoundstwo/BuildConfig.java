package com.gartanix.animalsoundstwo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
