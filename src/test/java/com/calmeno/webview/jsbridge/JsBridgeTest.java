package com.calmeno.webview.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.calmeno.webview.game.IWebView;
import com.calmeno.webview.game.InternalWebViewClient;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import android.app.Application;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A page's wkd:// message reaches the registered handler and the answer goes back to the page. */
@RunWith(RobolectricTestRunner.class)
// A plain Application: the app's own one starts the whole app, which these checks do not need.
@Config(application = Application.class)
public class JsBridgeTest {

    @Test
    public void pageMessageReachesHandlerAndAnswerGoesBack() {
        List<String> loaded = new ArrayList<>();
        IWebView page = (IWebView) Proxy.newProxyInstance(IWebView.class.getClassLoader(), new Class<?>[]{IWebView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("loadUrl")) loaded.add((String) args[0]);
                    return method.getReturnType() == boolean.class ? false : null;
                });
        InternalWebViewClient bridge = new InternalWebViewClient(page);
        bridge.registerHandler("greet", (data, answer) -> answer.onCallBack("hi " + data));
        bridge.onPageStarted(page, "https://page.example/", null);

        assertTrue(bridge.shouldOverrideUrlLoading(page, "wkd://__QUEUE_MESSAGE__/"));
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", loaded.get(loaded.size() - 1));

        assertTrue(bridge.shouldOverrideUrlLoading(page,
                "wkd://return/_fetchQueue/[{\"handlerName\":\"greet\",\"data\":\"bob\",\"callbackId\":\"cb_1\"}]"));
        shadowOf(Looper.getMainLooper()).idle();

        String reply = loaded.get(loaded.size() - 1);
        assertTrue(reply, reply.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative("));
        assertTrue(reply, reply.contains("cb_1") && reply.contains("hi bob"));
    }
}
