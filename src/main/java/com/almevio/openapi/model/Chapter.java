package com.almevio.openapi.model;

import java.io.Serializable;

/**
 * A chapter delivered by the SDK: its decrypted text.
 */
public class Chapter implements Serializable {
    private static final long serialVersionUID = 1L;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
