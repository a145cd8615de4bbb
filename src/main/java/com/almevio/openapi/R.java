package com.almevio.openapi;

public final class R {

    private R() {

    }

}
