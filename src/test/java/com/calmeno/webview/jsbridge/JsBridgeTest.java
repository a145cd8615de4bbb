package com.calmeno.webview.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.test.platform.app.InstrumentationRegistry;
import com.calmeno.webview.game.IWebView;
import com.calmeno.webview.game.InternalWebViewClient;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A page's wkd:// message reaches the registered handler and the answer goes back to the page. */
@RunWith(RobolectricTestRunner.class)
// The app's looper guard re-enters Looper.loop() from a posted message, which would block a paused looper.
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class JsBridgeTest {

    @BeforeClass
    public static void startServer() {
        // The app starts with the test (as in AppHost.startServer): its API server stand-in runs first.
        server.ApiServer.start();
    }

    /** The bridge works on the main thread, which has its own looper thread here. */
    static boolean onMain(java.util.function.BooleanSupplier call) {
        boolean[] result = new boolean[1];
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> result[0] = call.getAsBoolean());
        return result[0];
    }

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

        assertTrue(onMain(() -> bridge.shouldOverrideUrlLoading(page, "wkd://__QUEUE_MESSAGE__/")));
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", loaded.get(loaded.size() - 1));

        assertTrue(onMain(() -> bridge.shouldOverrideUrlLoading(page,
                "wkd://return/_fetchQueue/[{\"handlerName\":\"greet\",\"data\":\"bob\",\"callbackId\":\"cb_1\"}]")));
        shadowOf(Looper.getMainLooper()).idle();

        String reply = loaded.get(loaded.size() - 1);
        assertTrue(reply, reply.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative("));
        assertTrue(reply, reply.contains("cb_1") && reply.contains("hi bob"));
    }

    // InternalWebViewClient: an answer to a call no longer awaited threw a NullPointerException and lost the rest of the batch.
    @Test
    public void answerWithUnknownIdDoesNotStopTheRestOfTheBatch() {
        List<String> loaded = new ArrayList<>();
        IWebView page = (IWebView) Proxy.newProxyInstance(IWebView.class.getClassLoader(), new Class<?>[]{IWebView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("loadUrl")) loaded.add((String) args[0]);
                    return method.getReturnType() == boolean.class ? false : null;
                });
        InternalWebViewClient bridge = new InternalWebViewClient(page);
        bridge.registerHandler("greet", (data, answer) -> answer.onCallBack("hi " + data));
        bridge.onPageStarted(page, "https://page.example/", null);

        assertTrue(onMain(() -> bridge.shouldOverrideUrlLoading(page, "wkd://__QUEUE_MESSAGE__/")));
        assertTrue(onMain(() -> bridge.shouldOverrideUrlLoading(page,
                "wkd://return/_fetchQueue/[{\"responseId\":\"JAVA_CB_1_0\",\"responseData\":\"late\"},"
                        + "{\"handlerName\":\"greet\",\"data\":\"bob\",\"callbackId\":\"cb_2\"}]")));
        shadowOf(Looper.getMainLooper()).idle();

        String reply = loaded.get(loaded.size() - 1);
        assertTrue(reply, reply.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative("));
        assertTrue(reply, reply.contains("cb_2") && reply.contains("hi bob"));
    }
}
