package com.wj.mobads;

/**
 * description:创建以给定文本开头的 StringBuilder，用于拼接日志
 **/
public final class LogMessageBuilder {
    public static StringBuilder newBuilder(String message){
        StringBuilder builder = new StringBuilder();
        return builder.append(message);
    }
}
