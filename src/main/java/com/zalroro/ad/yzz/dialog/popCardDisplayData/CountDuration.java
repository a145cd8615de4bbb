/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.zalroro.ad.yzz.dialog.popCardDisplayData;

public class CountDuration {
}
