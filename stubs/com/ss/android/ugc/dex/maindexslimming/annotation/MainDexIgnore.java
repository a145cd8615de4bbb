// Stand-in for the main-dex slimming build plugin's annotation (not served): a marker only.
package com.ss.android.ugc.dex.maindexslimming.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface MainDexIgnore {
}
