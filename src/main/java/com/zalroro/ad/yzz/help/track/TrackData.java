/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.zalroro.ad.yzz.help.track;

public class TrackData {
}
