package com.zalroro.ad.yzz.ms.f.download;

public class GsonHolder {
    /**
     * One instance built at class load and shared by every user of the class.
     */
    public static final com.google.gson.Gson gson = new com.google.gson.Gson();
}
