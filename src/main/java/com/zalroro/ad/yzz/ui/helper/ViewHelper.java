/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.zalroro.ad.yzz.ui.helper;

public class ViewHelper {
}
