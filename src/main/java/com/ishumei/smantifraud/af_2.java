/*
 * Declares a public final class with an empty body and no members.
 */
package com.ishumei.smantifraud;

public final class af_2 {}
