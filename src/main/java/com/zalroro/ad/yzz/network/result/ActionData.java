/*
 * An empty public class that declares no fields, constructors or methods.
 */
package com.zalroro.ad.yzz.network.result;

public class ActionData {
}
