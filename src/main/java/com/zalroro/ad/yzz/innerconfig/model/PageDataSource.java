/*
 * Class body is empty; only the type itself exists here.
 */
package com.zalroro.ad.yzz.innerconfig.model;

public class PageDataSource {
}
