package com.soldaro.tienlendoithuong;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
