/*
 * Outcome holder made of a success flag and an error message.
 */
package com.wj.mobads.richmob.entity;

/**
 * 操作结果返回
 */
public final class AdResult {
    public boolean success;
    public String errorMsg;
}
