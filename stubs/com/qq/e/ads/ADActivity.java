// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): the landing page a clicked ad opens, the plain page of the Pangle stand-in.
package com.qq.e.ads;

import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;

public class ADActivity extends TTLandingPageActivity {
}
