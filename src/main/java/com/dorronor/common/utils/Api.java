package com.dorronor.common.utils;

public class Api {
    // The market service, a setting (system property waimai.api) that points at this machine.
    public static String BASE_URL = System.getProperty("waimai.api", "http://localhost:8077/");
    // The picked address, saved by WaiMaiApplication.
    public static double LAT;
    public static double LON;
}
