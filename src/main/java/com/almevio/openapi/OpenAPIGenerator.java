/*
 * Lazily creates one shared OpenAPIImpl. The volatile field and the second null check inside the
 * lock keep racing threads from building two instances.
 */
package com.almevio.openapi;

import com.almevio.openapi.impl.OpenAPIImpl;

public class OpenAPIGenerator {
    public static volatile OpenAPIImpl instance;

    public static OpenSDKAPI getInstance() {
        if (instance == null) {
            synchronized (OpenAPIGenerator.class) {
                if (instance == null) {
                    instance = new OpenAPIImpl();
                }
            }
        }
        return instance;
    }
}
