/*
 * Empty class with no fields, constructors or methods of its own.
 */
package com.zalroro.ad.yzz.bean;

public class YzzAdBean {
}
