package com.valsano.colregslite;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
