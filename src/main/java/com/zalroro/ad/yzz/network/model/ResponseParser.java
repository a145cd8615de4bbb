/*
 * Offers one static entry that builds an object of a given class from a JSONObject by handing both
 * to the runtime class.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

/**
 * 结构化数据解析器
 */
public class ResponseParser {

    /**
     * Passes null in the instance slot; callers must cast the Object result and catch or rethrow
     * the three checked exceptions it declares.
     */
    public static Object parseObject(Class clazz, JSONObject jsonObject) throws IllegalAccessException,
            InvocationTargetException, InstantiationException {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-9837, null, clazz, jsonObject);
    }

}
