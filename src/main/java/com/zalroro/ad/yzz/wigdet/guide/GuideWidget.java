/*
 * An empty public class with no fields or methods.
 */
package com.zalroro.ad.yzz.wigdet.guide;

public class GuideWidget {
}
