/*
 * An empty final class that declares no fields or methods.
 */
package com.valnolix.ads.core.nativeex.template;

public final class PlaceholderTemplateB {
}
