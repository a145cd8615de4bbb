package com.zalroro.ad.yzz.network.model;

import org.json.JSONObject;

/**
 * Base for models filled from JSON; the method bodies run inside the protection runtime.
 */
public class JsonModel {

    /**
     * Final, so subclasses cannot replace the entry point; they customise reading only through
     * parseFields. The body runs in the protection runtime.
     */
    public final void parse(JSONObject jsonObject) {
        com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10445, this, jsonObject);
    }

    /**
     * Hook that subclasses override to read their own fields from the given object.
     */
    public void parseFields(JSONObject jsonObject) {
        com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68.v(-10448, this, jsonObject);
    }
}
