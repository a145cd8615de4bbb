/*
 * Enum of four constants; the code here attaches no data or behaviour.
 */
package com.zalroro.ad.yzz.adapter.base.loadmore;

public enum LoadMoreStatus {
    Complete, Loading, Fail, End
}
