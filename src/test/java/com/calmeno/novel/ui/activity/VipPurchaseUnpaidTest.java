package com.calmeno.novel.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import com.alipay.sdk.app.PayTask;
import net.ralterio.kit.bean.AliPayResult;
import net.ralterio.kit.model.AccountViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A VIP order paid through the billing stand-in ends unpaid and grants no VIP. */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseUnpaidTest {

    @Test
    public void alipayOrderEndsUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AliPayResult result = new AliPayResult(new PayTask(activity).payV2("order_info", true));
        assertNotEquals("9000", result.getResultStatus());
        assertFalse(AccountViewModel.Companion.isVip());
    }
}
