/*
 * Declares a class whose public methods take contexts, page configuration, request beans and typed
 * Callback2 listeners, and whose method bodies each consist of a single call into the imported
 * helper class. Each call passes a fixed negative integer, then the receiver (null for static
 * methods), then the method's arguments in order. The helper entry point is chosen by return kind:
 * l for objects (cast by the caller), i for int, z for boolean and v for void. Request methods
 * return void, so results reach the caller only through Callback2.onSuccess with a typed result or
 * Callback2.onFailed with an error string. The private inner ActionTask subclasses pair a context
 * and a request class with such a callback. Shared state lives in public mutable fields, one
 * volatile static string, and a Holder class that owns a statically reachable instance.
 */
package com.zalroro.ad.yzz.network.api;

import android.annotation.SuppressLint;
import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.bean.AdBean;
import com.zalroro.ad.yzz.bean.AdConfig;
import com.zalroro.ad.yzz.bean.AdConfigImpl;
import com.zalroro.ad.yzz.config.PageOptions;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.bean.request.AdCallBackReq;
import com.zalroro.ad.yzz.network.bean.request.BindcpnReq;
import com.zalroro.ad.yzz.network.bean.request.DetailAdReq;
import com.zalroro.ad.yzz.network.bean.request.GetAdDetLinfReq;
import com.zalroro.ad.yzz.network.bean.request.GetConfReq;
import com.zalroro.ad.yzz.network.bean.request.GetPageMsgReq;
import com.zalroro.ad.yzz.network.bean.request.GetXyzConfReq;
import com.zalroro.ad.yzz.network.bean.request.LeaveAdPageReq;
import com.zalroro.ad.yzz.network.bean.request.UpRpNumbersReq;
import com.zalroro.ad.yzz.network.bean.request.UploadFeedbackReq;
import com.zalroro.ad.yzz.network.bean.request.WithdrawalCenterReq;
import com.zalroro.ad.yzz.network.bean.response.RequestWithdrawalReq;
import com.zalroro.ad.yzz.network.model.common.AdCallBackReqBase;
import com.zalroro.ad.yzz.network.model.common.RequestWithdrawalResult;
import com.zalroro.ad.yzz.network.model.AdConfig2;
import com.zalroro.ad.yzz.network.model.AdGroup;
import com.zalroro.ad.yzz.network.model.AdGroups;
import com.zalroro.ad.yzz.network.model.AdMaterialInfo;
import com.zalroro.ad.yzz.network.model.AdResponse;
import com.zalroro.ad.yzz.network.model.AdResponse2;
import com.zalroro.ad.yzz.network.model.AdResponseData;
import com.zalroro.ad.yzz.network.model.AppInfo;
import com.zalroro.ad.yzz.network.model.BannerList;
import com.zalroro.ad.yzz.network.model.Bidding;
import com.zalroro.ad.yzz.network.model.ButtonInfo;
import com.zalroro.ad.yzz.network.model.DeepLinkInfo;
import com.zalroro.ad.yzz.network.model.ExtraInfo;
import com.zalroro.ad.yzz.network.model.response.FeedbackConfig;
import com.zalroro.ad.yzz.network.model.RetryPolicy;
import com.zalroro.ad.yzz.network.model.ServerInfo;
import com.zalroro.ad.yzz.network.model.SwitchConfig;
import com.zalroro.ad.yzz.network.model.Timeouts;
import com.zalroro.ad.yzz.network.result.ActionData;
import com.zalroro.ad.yzz.network.task.ActionTask;
import com.zalroro.ad.yzz.network.task.BaseActionTask;
import com.zalroro.ad.yzz.network.task.ResultIterator;
import com.zalroro.ad.yzz.network.task.ResultSource;

import java.util.Map;

/**
 * The public no-argument constructor means more than one AdApi can exist alongside
 * Holder.instance, so the instance fields below belong to each object separately, while
 * sharedValue is shared by the whole class.
 */
public class AdApi {
    /**
     * Because the field is volatile, a write on one thread is seen by later reads on other
     * threads. A read-modify-write sequence on it is still not atomic.
     */
    public static volatile String sharedValue;

	/**
	 * The JVM initialises a nested static class lazily and in a thread-safe way on first access,
	 * so instance is built the first time Holder is touched, not when AdApi itself loads.
	 */
	public static final class Holder {
		/**
		 * This reference is final, so it can never be reassigned after Holder is initialised. The
		 * object is built with the public constructor, so its fields start at the defaults
		 * declared below.
		 */
		public static final AdApi instance = new AdApi();
		public static AdApi get() {
			// The shown body does not read the instance field. It returns whatever the helper
			// yields for this selector with a null receiver, and the cast throws
			// ClassCastException if that value is not an AdApi.
			return (AdApi) A0e441261900a35f199a5577b926bef834f80ec68.l(-9320, null, null);
		}
	}

    /**
     * This method is static, so the helper receives null in place of a receiver. The result is
     * cast the same way as in Holder.get.
     */
    public static AdApi getInstance() {
        return (AdApi) A0e441261900a35f199a5577b926bef834f80ec68.l(-9455, null, null);
    }

	/**
	 * These fields are public and non-final, so any code can overwrite them directly without
	 * calling setAppId or setToken. The getters below return the helper's value rather than
	 * reading these fields in the shown code.
	 */
	public String appId;
	public String token;
	public String userId;
	/**
	 * status starts at 0 on every new instance. setStatus and getStatus both go through the helper
	 * rather than touching this field in the shown code.
	 */
	public int status = 0;
    /**
     * These three strings start non-null on every new instance. Since they are public, a caller
     * can still set them to null later.
     */
    public String lastError = "";
    public String sessionId = "";
    public String extra = "";
	// Context holder
	@SuppressLint("StaticFieldLeak")
	public Context context;

    /**
     * Generic result listener used by the request methods. Exactly one of onSuccess or onFailed is
     * expected per outcome: key is passed back in both cases, together with either the typed
     * result M or an error string.
     */
    public interface Callback2<M> {
        void onSuccess(String key, M result);
        void onFailed(String key, String error);
    }

    /**
     * Field initialisers run in textual order before this empty body, so status, the three strings
     * and config are already set when construction finishes.
     */
    public AdApi() {
    }

	/**
	 * Unlike the field-backed getters a reader might expect, this value comes from the helper's
	 * int-returning entry, which is given this instance as its receiver.
	 */
	public int getStatus() {
		return A0e441261900a35f199a5577b926bef834f80ec68.i(-9449, this, null);
	}

	public final String getAppId() {
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9413, this, null);
	}

	public final String getToken() {
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9434, this, null);
	}

	public String getChannel() {
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9426, this, null);
	}

	/**
	 * This method is final, so subclasses cannot override it. The value comes from the helper's
	 * int entry, not from any field shown here.
	 */
	public final int getErrorCode() {
		return A0e441261900a35f199a5577b926bef834f80ec68.i(-9428, this, null);
	}

    /**
     * Each AdApi gets its own AdConfigImpl, created before the constructor body runs. The
     * reference is final, but the object it points to may still change through its own methods.
     */
    public final AdConfig config = new AdConfigImpl();

    /**
     * Returns the helper's object cast to GetPageMsgReq, which throws ClassCastException if the
     * helper hands back another type. The arguments are forwarded in the order context, page
     * config.
     */
    public final GetPageMsgReq buildPageMsgReq(Context context, PageConfig w12) {
		return (GetPageMsgReq) A0e441261900a35f199a5577b926bef834f80ec68.l(-9452, this, context, w12);
    }

    public final String getDeviceId(Context ctx) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9416, this, ctx);
    }

    public final void initDevice(Context context) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9433, this, context);
    }

    public void init(Context context) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9432, this, context);
    }

    public void start(Context context) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9425, this, context);
    }

    /**
     * The synchronized modifier locks on this AdApi, so concurrent calls to initLocked on the same
     * object run one after the other. init, start and initDevice are not synchronized and do not
     * take that lock.
     */
    public final synchronized void initLocked(Context context) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9427, this, context);
    }

    /**
     * Same as buildPageMsgReq, but the PageOptions are forwarded as a third argument after the
     * page config.
     */
    public final GetPageMsgReq buildPageMsgReqWithOptions(Context context, PageConfig w13, PageOptions h14) {
		return (GetPageMsgReq) A0e441261900a35f199a5577b926bef834f80ec68.l(-9451, this, context, w13, h14);
    }

    public void setStatus(int status) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9415, this, status);
    }

    /**
     * The method returns void, so the Bidding result or the failure arrives only through the
     * listener. The final modifier on the listener parameter has no effect on what is forwarded.
     */
    public void requestConfig(Context context, PageConfig w, final Callback2<Bidding> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9436, this, context, w, listener);
    }

    public void refreshConfig(Context context, PageConfig w1, final Callback2<Bidding> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9431, this, context, w1, listener);
    }

    public final String obtainUserId(Context context) {
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9446, this, context);
    }

    /**
     * Unlike most request methods here, this one takes no Context. Only the int page type, the
     * page config and the listener are forwarded.
     */
    public void queryStatus(int pageType, PageConfig w2, final Callback2<AdGroups> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9410, this, pageType, w2, listener);
    }

    public void requestPageMsg(Context context, GetPageMsgReq req, final Callback2<AdResponse2> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9435, this, context, req, listener);
    }

    /**
     * Both the context and the timestamp are forwarded unchanged. The returned string comes from
     * the helper and is cast, so a non-String value would throw ClassCastException.
     */
    public String buildSignature(Context context, long timestamp) {
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9445, this, context, timestamp);
    }

    public void requestLeavePage(Context context, PageConfig w3, final Callback2<AdGroup> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9409, this, context, w3, listener);
    }

    public void requestFeedback(final Callback2<FeedbackConfig> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9430, this, listener);
    }

	/**
	 * A public field, so it can be written directly. setPageType goes through the helper and is
	 * not shown assigning this field.
	 */
	public int pageType;

	public void setPageType(int pageType) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9448, this, pageType);
	}

	/**
	 * The parameter list matches requestPageMsg, but a different selector is used, so the two
	 * methods can behave differently. The declared result type is the same, AdResponse2.
	 */
	public void requestPageMsgAsync(final Context context, final GetPageMsgReq req,
								final Callback2<AdResponse2> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9412, this, context, req, listener);
	}

    public void setToken(String token) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9429, this, token);
    }

    public void queryStatusAsync(final int pageType, final PageConfig w, final Callback2<AdGroups> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9447, this, pageType, w, listener);
    }

    public void requestAdResult(Context context, final Callback2<AdResponseData> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9411, this, context, listener);
    }

    /**
     * The listener is a raw Callback2, so the compiler does not check that the result type it
     * receives matches what the caller expects. A mismatch would surface only when the caller uses
     * the result.
     */
    public void requestWithType(Context context, int type, PageConfig w11, final Callback2 listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9442, this, context, type, w11, listener);
    }

    public void sendBeanEvent(AdBean bean, String eventName) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9438, this, bean, eventName);
    }

    /**
     * Takes the page options in addition to the request and listener used by requestPageMsg.
     * Everything is forwarded in declaration order.
     */
    public void requestPageWithOptions(Context context, PageOptions h13, GetPageMsgReq req, final Callback2<AdResponse2> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9441, this, context, h13, req, listener);
    }

    /**
     * applyOptions is final and applyPageOptions is not, even though both take the same
     * parameters. They use different selectors, so one cannot be assumed to stand in for the
     * other.
     */
    public final void applyOptions(PageOptions options, PageConfig pageConfig, boolean async) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9437, this, options, pageConfig, async);
    }

    public void requestPageOptions(final Context context, final PageOptions options, final Callback2<BannerList> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9444, this, context, options, listener);
    }

    public void requestUser(final Callback2<RetryPolicy> callback) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9440, this, callback);
    }

    public void requestInfo(final Context context, PageConfig w5, final Callback2<AdGroup> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9443, this, context, w5, listener);
    }

	/**
	 * A public field with a separate setter, following the same pattern as pageType. setChannel
	 * and getChannel both go through the helper.
	 */
	public String channel;

	public void setChannel(String channel) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9439, this, channel);
	}

	/**
	 * Takes no listener, so the caller learns nothing about the outcome. sendAdCallbackWithResult
	 * forwards the same request plus a SwitchConfig listener.
	 */
	public void sendAdCallback(Context context, AdCallBackReqBase baseReq) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9470, this, context, baseReq);
	}

	public void sendAdCallbackWithResult(Context context, AdCallBackReqBase baseReq, Callback2<SwitchConfig> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9469, this, context, baseReq, listener);
	}

	/**
	 * The listener is typed Callback2<Object>, so onSuccess hands over an untyped result that the
	 * caller must check before casting.
	 */
	public void sendAdCallBackReq(Context context, AdCallBackReq req, Callback2<Object> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9472, this, context, req, listener);
	}

	public void bindCoupon(Context context, BindcpnReq req, Callback2<Object> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9471, this, context, req, listener);
	}

	public void requestAdDetail(Context context, DetailAdReq req, Callback2<ButtonInfo> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9466, this, context, req, listener);
	}

	public void requestAdDetLinf(Context context, GetAdDetLinfReq req, Callback2<ServerInfo> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9465, this, context, req, listener);
	}

	public void requestConf(Context context, GetConfReq req, Callback2<AdResponse> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9468, this, context, req, listener);
	}

	/**
	 * Final and without a listener, unlike requestPageMsgWithCallback, which forwards the same
	 * context and request plus a callback.
	 */
	public final void sendPageMsg(Context context, GetPageMsgReq req) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9467, this, context, req);
	}

	public void requestPageMsgWithCallback(Context context, GetPageMsgReq req, Callback2<AdResponse2> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9462, this, context, req, listener);
	}

	public void requestXyzConf(Context context, GetXyzConfReq req, Callback2<ExtraInfo> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9461, this, context, req, listener);
	}

	public void requestLeaveAdPage(Context context, LeaveAdPageReq req, Callback2<AdMaterialInfo> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9464, this, context, req, listener);
	}

	public void requestUpRpNumbers(Context context, UpRpNumbersReq req, Callback2<AdConfig2> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9463, this, context, req, listener);
	}

	public void requestUploadFeedback(Context context, UploadFeedbackReq req, Callback2<Boolean> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9458, this, context, req, listener);
	}

	public void requestWithdrawalCenter(Context context, WithdrawalCenterReq req, Callback2<AppInfo> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9457, this, context, req, listener);
	}

	public void requestWithdrawal(Context context, RequestWithdrawalReq req, Callback2<RequestWithdrawalResult> listener) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9460, this, context, req, listener);
	}

	/**
	 * The int code and message are forwarded beside the bean. Their meaning is set by the helper,
	 * not by this method.
	 */
	public final void dispatchBean(AdBean bean, int code, String message) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9459, this, bean, code, message);
	}

    public void sendBean(AdBean bean, String eventName) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9422, this, bean, eventName);
    }

    public void applyPageOptions(PageOptions options, PageConfig pageConfig, boolean async) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9421, this, options, pageConfig, async);
    }

    public void handleAdResult(final AdResponseData response) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9424, this, response);
    }

    public void requestStatus(final Callback2<DeepLinkInfo> callback) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9423, this, callback);
    }

    public void setAppId(String appId) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9418, this, appId);
    }

    /**
     * The map is passed on as-is, so changes the caller makes to it afterwards may be seen by
     * whatever keeps the reference.
     */
    public final void sendParams(String eventName, Map<String, Object> params) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9417, this, eventName, params);
    }

    /**
     * The boolean result comes from the helper's z entry. The raw Callback2 parameter accepts a
     * listener of any result type.
     */
    public final boolean checkContext(Context context, Callback2 callback) {
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-9420, this, context, callback);
    }

    public final boolean checkObject(Object value) {
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-9419, this, value);
    }

    /**
     * Combines the arguments of checkObject and checkContext into a single call under its own
     * selector.
     */
    public final boolean checkObjectContext(Object value, Context context, Callback2 callback) {
		return A0e441261900a35f199a5577b926bef834f80ec68.z(-9414, this, value, context, callback);
    }

    /**
     * This passes null in the argument slot, as the getters do, because the method takes no
     * parameters.
     */
    public void clearState() {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9518, this, null);
    }

    /**
     * As a non-static inner class, each AdListener holds an implicit reference to the AdApi that
     * created it, keeping that AdApi reachable while the task lives. The context and request class
     * go to ActionTask, and the callback is kept in a final field.
     */
    private class AdListener extends ActionTask {
        private final Callback2 callback;

        AdListener(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

        @Override
        public void onAction(ActionData data) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9309, this, data);
        }

        @Override
        public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9311, this, message, result);
        }

        @Override
        public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9306, this, message, error);
        }

		public void onAdResult(String message, AdResponseData result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9312, this, message, result);
		}

		/**
		 * The retry decision comes from the helper's boolean entry, with this task as receiver, so
		 * retry behaviour is not visible in this class.
		 */
		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9308, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9305, this, null);
        }
    }

    /**
     * Has no onAction, shouldRetry or onBegin override, so those fall back to whatever ActionTask
     * provides.
     */
    private class PageListener extends ActionTask {
        private final Callback2 callback;

        PageListener(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9234, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9233, this, message, error);
		}

		public void onPageResult(String message, SwitchConfig result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9239, this, message, result);
		}
	}

    /**
     * Has the same structure as AdGroupListener, with its own selectors and a result method typed
     * AdGroup.
     */
    private class AdGroupListenerAlt extends ActionTask {
        private final Callback2 callback;

        AdGroupListenerAlt(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

        @Override
        public void onAction(ActionData actionData) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9391, this, actionData);
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9385, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9388, this, message, error);
		}

		public void onAdGroupResultAlt(String message, AdGroup result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9386, this, message, result);
		}

		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9382, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9387, this, null);
        }
    }

    /**
     * Unlike most listeners here, this one extends the parameterised ActionTask<Object> rather
     * than the raw type. It overrides only the result and error methods.
     */
    private class ObjectListenerAlt extends ActionTask<Object> {
        private final Callback2 callback;

        ObjectListenerAlt(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

        @Override
        public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9408, this, message, result);
        }

        @Override
        public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9407, this, message, error);
        }

    }

	/**
	 * Also parameterised on Object. Its result and error methods use their own selectors, separate
	 * from ObjectListenerAlt's.
	 */
	private class ObjectListener extends ActionTask<Object> {
		private final Callback2 callback;

		ObjectListener(Context context, Class requestClass, Callback2 callback) {
			super(context, requestClass);
			this.callback = callback;
		}

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9283, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9310, this, message, error);
		}

	}

	/**
	 * Its typed result method takes ButtonInfo, the same type requestAdDetail's listener expects.
	 */
	private class AdListenerOld extends ActionTask {
        private final Callback2 callback;

        AdListenerOld(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

        @Override
        public void onAction(ActionData actionData) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9248, this, actionData);
        }

        @Override
        public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9242, this, message, result);
        }

        @Override
        public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9241, this, message, error);
        }

		public void onDetailResult(String message, ButtonInfo result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9247, this, message, result);
		}

		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9243, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9244, this, null);
        }
    }

    /**
     * Its typed result method takes RequestWithdrawalResult, the type requestWithdrawal's listener
     * expects.
     */
    private class AdListenerPage extends ActionTask {
        private final Callback2 callback;

        AdListenerPage(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

        @Override
        public void onAction(ActionData actionData) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9218, this, actionData);
        }

        @Override
        public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9220, this, message, result);
        }

        @Override
        public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9219, this, message, error);
        }

		public void onBindResult(String message, RequestWithdrawalResult result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9217, this, message, result);
		}

		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9245, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9246, this, null);
        }

	}

    /**
     * Its typed result method takes ExtraInfo, matching requestXyzConf's listener type.
     */
    private class XyzListener extends ActionTask {
        private final Callback2 callback;

        XyzListener(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9237, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9240, this, message, error);
		}

		public void onXyzResult(String message, ExtraInfo result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9238, this, message, result);
		}

	}

    /**
     * Its typed result method takes a Boolean, matching requestUploadFeedback's
     * Callback2<Boolean>.
     */
    private class BooleanListener extends ActionTask {
        private final Callback2 callback;

        BooleanListener(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

        @Override
        public void onAction(ActionData actionData) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9236, this, actionData);
        }

        @Override
        public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9326, this, message, result);
        }

        @Override
        public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9325, this, message, error);
        }

		public void onBooleanResult(String message, Boolean result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9235, this, message, result);
		}

		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9327, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9328, this, null);
        }
    }

    /**
     * Overrides only the result and error methods. Its typed result method takes FeedbackConfig,
     * matching requestFeedback.
     */
    private class FeedbackListener extends ActionTask {
        private final Callback2 callback;

        FeedbackListener(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9384, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9383, this, message, error);
		}

		public void onFeedbackResult(String message, FeedbackConfig result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9381, this, message, result);
		}

	}

    /**
     * Takes two contexts: the first goes to ActionTask, the second is kept separately as
     * appContext, so the caller can pass different objects for each.
     */
    private class DeepLinkListener extends ActionTask {
        private final Context appContext;
        private final Callback2 callback;

        DeepLinkListener(Context context, Class requestClass, Context appContext, Callback2 callback) {
            super(context, requestClass);
            this.appContext = appContext;
            this.callback = callback;
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9377, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9380, this, message, error);
		}

		public void onDeepLinkResult(String message, DeepLinkInfo result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9378, this, message, result);
		}

	}

    /**
     * Its typed result method takes RetryPolicy, matching requestUser's callback type.
     */
    private class RetryPolicyListener extends ActionTask {
        private final Callback2 callback;

        RetryPolicyListener(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9406, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9405, this, message, error);
		}

		public void onRetryPolicyResult(String message, RetryPolicy result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9379, this, message, result);
		}

	}

    /**
     * Its typed result method takes Timeouts. No public method shown here declares a Timeouts
     * listener.
     */
    private class TimeoutsListener extends ActionTask {
        private final Callback2 callback;

        TimeoutsListener(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9359, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9354, this, message, error);
		}

		public void onTimeoutsResult(String message, Timeouts result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9360, this, message, result);
		}

	}

    /**
     * Holds no callback of its own, so any result routing must go through the helper or the
     * enclosing AdApi.
     */
    private class StringListener extends ActionTask {

        StringListener(Context context, Class requestClass) {
            super(context, requestClass);
        }

        @Override
        public void onAction(ActionData actionData) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9322, this, actionData);
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9321, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9324, this, message, error);
		}

		public void onStringResult(String message, String result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9323, this, message, result);
		}

		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9317, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9318, this, null);
        }
    }

    /**
     * Also has no callback field. Besides the overridden error method, it declares a separate
     * onTimedError.
     */
    private class TimedListener extends ActionTask {

        TimedListener(Context context, Class requestClass) {
            super(context, requestClass);
        }

        @Override
        public void onAction(ActionData actionData) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9319, this, actionData);
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9314, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9313, this, message, error);
		}

		public void onTimedError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9316, this, message, error);
		}

		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9342, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9315, this, null);
        }
    }

    /**
     * Keeps the ResultSource given at construction in a final field. Iteration, removal and
     * key/value access all go through the helper, with this cursor as receiver.
     */
    private class ResultCursor implements ResultIterator {
		private final ResultSource source;
		ResultCursor(ResultSource source) { this.source = source; }
		@Override public Object next() {
			return A0e441261900a35f199a5577b926bef834f80ec68.l(-9402, this, null);
		}
		@Override public void remove() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9398, this, null);
		}
		public void setKey(String key) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9404, this, key);
		}
		public String getKey() {
			return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9403, this, null);
		}
		@Override public void setValue(Object value) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9401, this, value);
		}
	}

	/**
	 * Extends BaseActionTask instead of ActionTask and passes a ResultIterator to super along with
	 * the context and request class.
	 */
	private class ServerInfoListener extends BaseActionTask {
        private final Callback2 callback;

        ServerInfoListener(Context context, Class requestClass, ResultIterator iterator, Callback2 callback) {
            super(context, requestClass, iterator);
            this.callback = callback;
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9358, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9357, this, message, error);
		}

		public void onAdDetLinfResult(String message, ServerInfo result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9395, this, message, result);
		}

	}

    /**
     * Has the same structure as BiddingListener but uses its own selectors, so the two cannot be
     * swapped on the assumption that they behave the same.
     */
    private class BiddingListenerAlt extends ActionTask {
        private final Callback2 callback;

        BiddingListenerAlt(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

        @Override
        public void onAction(ActionData actionData) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9329, this, actionData);
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9331, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9294, this, message, error);
		}

		public void onBiddingResultAlt(String message, Bidding result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9332, this, message, result);
		}

		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9296, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9293, this, null);
        }

	}

    private class BiddingListener extends ActionTask {
        private final Callback2 callback;

        BiddingListener(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

        @Override
        public void onAction(ActionData actionData) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9339, this, actionData);
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9333, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9336, this, message, error);
		}

		public void onBiddingResult(String message, Bidding result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9334, this, message, result);
		}

		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9330, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9335, this, null);
        }

	}

    /**
     * Also keeps the GetConfReq it was built for, so its callbacks can reach the original request.
     */
    private class ConfListener extends ActionTask {
        private final GetConfReq req;
        private final Callback2 callback;

        ConfListener(Context context, Class requestClass, GetConfReq req, Callback2 callback) {
            super(context, requestClass);
            this.req = req;
            this.callback = callback;
        }

        @Override
        public void onAction(ActionData actionData) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9341, this, actionData);
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9343, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9338, this, message, error);
		}

		public void onConfResult(String message, AdResponse result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9344, this, message, result);
		}

		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9340, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9337, this, null);
        }
    }

    /**
     * Its typed result method takes AdMaterialInfo, matching requestLeaveAdPage's listener type.
     */
    private class LeavePageListener extends ActionTask {
        private final Callback2 callback;

        LeavePageListener(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

        @Override
        public void onAction(ActionData actionData) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9371, this, actionData);
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9365, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9368, this, message, error);
		}

		public void onLeaveResult(String message, AdMaterialInfo result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9366, this, message, result);
		}

		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9362, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9367, this, null);
        }
    }

    /**
     * Its typed result method takes AppInfo, the type requestWithdrawalCenter's listener expects.
     */
    private class WithdrawalListener extends ActionTask {
        private final Callback2 callback;

        WithdrawalListener(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

        @Override
        public void onAction(ActionData actionData) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9361, this, actionData);
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9363, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9454, this, message, error);
		}

		public void onWithdrawalResult(String message, AppInfo result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9364, this, message, result);
		}

		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9456, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9453, this, null);
        }
    }

    /**
     * Has the same structure as AdGroupsListenerAlt, each with its own selectors and result method
     * typed AdGroups.
     */
    private class AdGroupsListener extends ActionTask {
        private final Callback2 callback;

        AdGroupsListener(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

        @Override
        public void onAction(ActionData actionData) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9295, this, actionData);
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9289, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9292, this, message, error);
		}

		public void onQueryResult(String message, AdGroups result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9290, this, message, result);
		}

		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9286, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9291, this, null);
        }

    }

    private class AdGroupsListenerAlt extends ActionTask {
        private final Callback2 callback;

        AdGroupsListenerAlt(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

        @Override
        public void onAction(ActionData actionData) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9285, this, actionData);
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9287, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9282, this, message, error);
		}

		public void onQueryResultAlt(String message, AdGroups result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9288, this, message, result);
		}

		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9284, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9281, this, null);
        }
    }

    /**
     * Its typed result method takes BannerList, matching requestPageOptions's listener type.
     */
    private class BannerListListener extends ActionTask {
        private final Callback2 callback;

        BannerListListener(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

        @Override
        public void onAction(ActionData actionData) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9307, this, actionData);
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9301, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9304, this, message, error);
		}

		public void onJsonResult(String message, BannerList result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9302, this, message, result);
		}

		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9298, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9303, this, null);
        }
    }

    private class AdGroupListener extends ActionTask {
        private final Callback2 callback;

        AdGroupListener(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

        @Override
        public void onAction(ActionData actionData) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9297, this, actionData);
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9299, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9390, this, message, error);
		}

		public void onAdGroupResult(String message, AdGroup result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9300, this, message, result);
		}

		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9392, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9389, this, null);
        }
    }

    /**
     * Keeps a second context and the original GetPageMsgReq alongside the callback, so handlers
     * can use both after the call returns.
     */
    private class PageMsgListener extends ActionTask {
        private final Context appContext;
        private final GetPageMsgReq req;
        private final Callback2 callback;

        PageMsgListener(Context context, Class requestClass, Context appContext, GetPageMsgReq req, Callback2 callback) {
            super(context, requestClass);
            this.appContext = appContext;
            this.req = req;
            this.callback = callback;
        }

        @Override
        public void onAction(ActionData actionData) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9353, this, actionData);
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9355, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9350, this, message, error);
		}

		public void onPageMsgResult(String message, AdResponse2 result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9356, this, message, result);
		}

		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9352, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9349, this, null);
        }
    }

    /**
     * Its typed result method takes AdConfig2, matching requestUpRpNumbers's listener type.
     */
    private class UpRpListener extends ActionTask {
        private final Callback2 callback;

        UpRpListener(Context context, Class requestClass, Callback2 callback) {
            super(context, requestClass);
            this.callback = callback;
        }

        @Override
        public void onAction(ActionData actionData) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9373, this, actionData);
        }

		@Override
		public void onObjectResult(String message, Object result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9375, this, message, result);
		}

		@Override
		public void onStringError(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9370, this, message, error);
		}

		public void onUpRpResult(String message, AdConfig2 result) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9376, this, message, result);
		}

		@Override
        public boolean shouldRetry() {
			return A0e441261900a35f199a5577b926bef834f80ec68.z(-9372, this, null);
        }

        @Override
        public void onBegin() {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9369, this, null);
        }
    }

    /**
     * A Callback2 that wraps another one and keeps the AdApi, Context and PageOptions it was
     * given. This lets a success or failure be handled with that context before, or instead of,
     * reaching the wrapped callback.
     */
    private class PageCallback implements Callback2 {
        private final AdApi api;
        private final Callback2 callback;
        private final Context context;
        private final PageOptions options;

        PageCallback(AdApi api, Callback2 callback, Context context, PageOptions options) {
            this.api = api;
            this.callback = callback;
            this.context = context;
            this.options = options;
        }

        @Override
        public void onSuccess(String message, Object response) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9374, this, message, response);
        }

        @Override
        public void onFailed(String message, String error) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9347, this, message, error);
        }

		public void onPageMsgCallback(String message, AdResponse2 response) {
			A0e441261900a35f199a5577b926bef834f80ec68.v(-9348, this, message, response);
		}

		/**
		 * An inner class of an inner class, so it implicitly references both PageCallback and
		 * AdApi, and it also stores the PageCallback explicitly. It keeps the AdResponse2 and key
		 * it was created with for use when its own callback fires.
		 */
		private class PageCallbackInner implements Callback2 {
            private final PageCallback outer;
            private final AdResponse2 response;
            private final String key;

            PageCallbackInner(PageCallback outer, AdResponse2 response, String key) {
                this.outer = outer;
                this.response = response;
                this.key = key;
            }

            @Override
            public void onSuccess(String message, Object response) {
				A0e441261900a35f199a5577b926bef834f80ec68.v(-9345, this, message, response);
            }

            @Override
            public void onFailed(String message, String error) {
				A0e441261900a35f199a5577b926bef834f80ec68.v(-9346, this, message, error);
            }

			public void onInnerJsonResult(String message, BannerList result) {
				A0e441261900a35f199a5577b926bef834f80ec68.v(-9351, this, message, result);
			}

		}
    }

	static {
		// Runs once when AdApi is initialised, before any static method such as getInstance can
		// complete.
		initStaticFields();
	}

	/**
	 * Public, so it can be called again after class initialisation. Each call goes through the
	 * helper with neither receiver nor arguments.
	 */
	public static void initStaticFields() {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-9450, null, null);
	}
}
