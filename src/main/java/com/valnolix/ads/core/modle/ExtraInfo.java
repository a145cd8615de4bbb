/*
 * Empty class with no fields or methods.
 */
package com.valnolix.ads.core.modle;

public final class ExtraInfo {
}
