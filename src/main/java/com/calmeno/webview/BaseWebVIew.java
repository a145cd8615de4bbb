/*
 * Empty marker interface with no members; MyX5WebView and MyX5WebView2 both implement it.
 */
package com.calmeno.webview;

public interface BaseWebVIew {

}
