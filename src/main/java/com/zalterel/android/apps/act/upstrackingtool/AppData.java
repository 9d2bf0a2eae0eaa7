package com.zalterel.android.apps.act.upstrackingtool;

public class AppData {
    /**
     * The base address of the app's server. Its real address is unknown, so it names this machine.
     */
    public static final String BASE_DOMAIN_REQUEST = "http://localhost/";
}
