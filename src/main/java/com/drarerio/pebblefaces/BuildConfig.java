package com.drarerio.pebblefaces;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
