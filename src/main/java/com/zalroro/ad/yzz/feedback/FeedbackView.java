/*
 * Binds a feedback panel's widgets from an inflated layout and drives the panel through click
 * listeners and a network callback for submission. The constructor looks up each widget by
 * resource id from the given root view and creates a DefaultFeedbackTracker. It then runs
 * initViews, initConfig, initListeners and loadContent in that order, after all final fields are
 * set. Each listener class holds the FeedbackView it acts on, and outcomes reach the host through
 * the FeedbackCallback installed with setCallback. Methods pass their arguments to the protect SDK
 * dispatcher; static ones pass null as the receiver and the FeedbackView as the first argument.
 */
package com.zalroro.ad.yzz.feedback;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.core.R;
import com.zalroro.ad.yzz.feedback.tracker.DefaultFeedbackTracker;
import com.zalroro.ad.yzz.feedback.tracker.FeedbackTracker;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.api.AdApi;
import com.zalroro.ad.yzz.network.bean.request.UploadFeedbackReq;
import com.zalroro.ad.yzz.network.model.RouteConfig;
import com.zalroro.ad.yzz.network.model.SwitchConfig;

import org.jetbrains.annotations.Nullable;

// Method bodies are executed by the protection runtime.
public final class FeedbackView {
    /**
     * All widget fields below are null when the constructor gets a null root view; otherwise each
     * holds what findViewById returns for its id.
     */
    public final View containerView;
    public final TextView submitView;
    public final TextView otherSuggestionsView;
    public final TextView wechatNumberView;
    public final TextView problemView;
    public final TextView functionView;
    public final TextView telephoneView;
    public final TextView customerServiceWechatView;
    public final ImageView closeView;
    public final View lineView;
    public final EditText feedbackEditText;
    /**
     * Fixed at construction; getMaxCount takes the instance explicitly to reach it.
     */
    public final int maxCount;

    public Context context;
    /**
     * Holds the negation of the constructor's enabled argument, so passing true stores false;
     * unlike maxCount it is not final.
     */
    public boolean enabled;
    public int mode;
    public final RouteConfig requester;
    public PageConfig config;
    /**
     * The constructor never assigns this, so it stays null until setCallback runs; nothing
     * executed during construction can reach a host callback through it.
     */
    public FeedbackCallback callback;
    /**
     * Created anew for every instance in the constructor; no tracker can be passed in.
     */
    public final FeedbackTracker tracker;

    /**
     * Host-side receiver of the panel's outcome: a submitted request that may be null, a cancel,
     * or an error given as an int the parameter names a string id.
     */
    public interface FeedbackCallback {
        void onSubmit(@Nullable UploadFeedbackReq req);

        void onCancel();

        void onError(int stringId);
    }

    /**
     * Like the other listener classes here, this one is static and gets its FeedbackView
     * explicitly, so it holds no implicit reference to an outer instance; it stores the Context
     * next to it for the click handler.
     */
    public static final class ContactClickListener implements View.OnClickListener {
        public final FeedbackView feedbackView;
        public final Context context;

        public ContactClickListener(FeedbackView feedbackView, Context context) {
            this.feedbackView = feedbackView;
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14321, this, view);
        }
    }

    public static final class CallClickListener implements View.OnClickListener {
        public final FeedbackView feedbackView;
        public final Context context;

        public CallClickListener(FeedbackView feedbackView, Context context) {
            this.feedbackView = feedbackView;
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14324, this, view);
        }
    }

    public static final class WechatClickListener implements View.OnClickListener {
        public final FeedbackView feedbackView;
        public final Context context;

        public WechatClickListener(FeedbackView feedbackView, Context context) {
            this.feedbackView = feedbackView;
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14323, this, view);
        }
    }

    public static final class ProblemClickListener implements View.OnClickListener {
        public final FeedbackView feedbackView;
        public final Context context;

        public ProblemClickListener(FeedbackView feedbackView, Context context) {
            this.feedbackView = feedbackView;
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14282, this, view);
        }
    }

    /**
     * Besides the click handler, it nests SubmitCallback, the network callback that keeps a
     * reference back to it.
     */
    public static final class SubmitClickListener implements View.OnClickListener {
        public final FeedbackView feedbackView;
        public final Context context;

        public SubmitClickListener(FeedbackView feedbackView, Context context) {
            this.feedbackView = feedbackView;
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14287, this, view);
        }

        /**
         * Keeps a SubmitClickListener, through which that listener's FeedbackView and Context are
         * reachable when a response arrives.
         */
        public static final class SubmitCallback implements AdApi.Callback2 {
            public final SubmitClickListener clickListener;

            public SubmitCallback(SubmitClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onFailed(String str, String str2) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-14285, this, str, str2);
            }

            @Override
            public void onSuccess(String str, Object obj) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-14288, this, str, obj);
            }

            public void onResponse(String str, SwitchConfig switchConfig) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-14286, this, str, switchConfig);
            }
        }
    }

    /**
     * Holds only the FeedbackView, with no Context, as does CloseClickListener below.
     */
    public static final class ViewClickListener implements View.OnClickListener {
        public final FeedbackView feedbackView;

        public ViewClickListener(FeedbackView feedbackView) {
            this.feedbackView = feedbackView;
        }

        @Override
        public void onClick(View view) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14322, this, view);
        }
    }

    public static final class CloseClickListener implements View.OnClickListener {
        public final FeedbackView feedbackView;

        public CloseClickListener(FeedbackView feedbackView) {
            this.feedbackView = feedbackView;
        }

        @Override
        public void onClick(View view) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14281, this, view);
        }
    }

    /**
     * Every reference parameter may be null; maxCount and mode are stored as given, while enabled
     * is stored inverted.
     */
    public FeedbackView(@Nullable Context context, @Nullable View view, @Nullable RouteConfig routeConfig, int maxCount, boolean enabled, int mode, @Nullable PageConfig pageConfig) {
        this.context = context;
        requester = routeConfig;
        this.maxCount = maxCount;
        this.enabled = !enabled;
        this.mode = mode;
        this.config = pageConfig;
        // Each lookup is guarded by the null check on view, so a null root yields a panel whose
        // widget fields are all null rather than throwing here.
        containerView = view != null ? view.findViewById(R.id.cl_feedback_container) : null;
        submitView = view != null ? view.findViewById(R.id.tv_feedback_submit) : null;
        otherSuggestionsView = view != null ? view.findViewById(R.id.tv_feedback_other_suggestions) : null;
        wechatNumberView = view != null ? view.findViewById(R.id.tv_feedback_wechat_number) : null;
        problemView = view != null ? view.findViewById(R.id.tv_feedback_problem) : null;
        functionView = view != null ? view.findViewById(R.id.tv_feedback_function) : null;
        telephoneView = view != null ? view.findViewById(R.id.tv_feedback_customer_service_telephone) : null;
        customerServiceWechatView = view != null ? view.findViewById(R.id.tv_feedback_customer_service_wechat) : null;
        closeView = view != null ? view.findViewById(R.id.iv_close) : null;
        lineView = view != null ? view.findViewById(R.id.view_line) : null;
        feedbackEditText = view != null ? view.findViewById(R.id.edit_feedback) : null;
        tracker = new DefaultFeedbackTracker();
        // These four calls run after every final field, tracker included, is assigned, so they can
        // read the bound widgets; callback is still null at this point.
        initViews();
        initConfig();
        initListeners();
        loadContent();
    }

    public final void initViews() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13353, this, null);
    }

    public final void initListeners() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13354, this, null);
    }

    public final void initConfig() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13356, this, null);
    }

    public final void resetForm() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13357, this, null);
    }

    public final void loadContent() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14293, this, null);
    }

    /**
     * Takes two views; unlinkFocus below has the same signature and its own dispatcher key.
     */
    public final void linkFocus(View view, View view2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14290, this, view, view2);
    }

    public final void unlinkFocus(View view, View view2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13360, this, view, view2);
    }

    /**
     * Takes a Context argument separate from the context field; each Context-holding listener
     * class stores one of its own.
     */
    public final void openUrl(Context context, String str) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14295, this, context, str);
    }

    /**
     * Takes the feedback as a String, the type readText returns.
     */
    public final void submitFeedback(String str) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14291, this, str);
    }

    public final void setViewEnabled(View view, boolean z) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14289, this, view, z);
    }

    public final void setViewVisible(View view, boolean z) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13359, this, view, z);
    }

    /**
     * Instance form; readTextFrom below takes the FeedbackView as an argument instead of using
     * this.
     */
    public final String readText(EditText editText) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14294, this, editText);
    }

    public static final String readTextFrom(FeedbackView feedbackView, EditText editText) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14283, null, feedbackView, editText);
    }

    public final boolean isValidView(View view) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-13358, this, view);
    }

    public final void showMessage(int i) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14296, this, i);
    }

    /**
     * Call after construction; until then callback is null, as the constructor leaves it unset.
     */
    public final void setCallback(FeedbackCallback feedbackCallback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14292, this, feedbackCallback);
    }

    /**
     * This and the other static getters take the FeedbackView explicitly and call the dispatcher
     * with a null receiver.
     */
    public static final RouteConfig getRequester(FeedbackView feedbackView) {
        return (RouteConfig) A0e441261900a35f199a5577b926bef834f80ec68.l(-14284, null, feedbackView);
    }

    public static final EditText getFeedbackEditText(FeedbackView feedbackView) {
        return (EditText) A0e441261900a35f199a5577b926bef834f80ec68.l(-14275, null, feedbackView);
    }

    public static final FeedbackCallback getCallback(FeedbackView feedbackView) {
        return (FeedbackCallback) A0e441261900a35f199a5577b926bef834f80ec68.l(-14303, null, feedbackView);
    }

    public static final PageConfig getConfig(FeedbackView feedbackView) {
        return (PageConfig) A0e441261900a35f199a5577b926bef834f80ec68.l(-14298, null, feedbackView);
    }

    /**
     * Takes the instance explicitly; the enabled field holds the inverse of the constructor's
     * argument, so read it with that in mind.
     */
    public static final boolean isEnabled(FeedbackView feedbackView) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14304, null, feedbackView);
    }

    /**
     * Most access helpers pair with an instance method of the same base name (accessOpenUrl with
     * openUrl, accessIsValidView with isValidView) and forward the same arguments after the
     * FeedbackView.
     */
    public static final void accessUnlinkFocus(FeedbackView feedbackView, View view, View view2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14302, null, feedbackView, view, view2);
    }

    public static final void accessSetViewVisible(FeedbackView feedbackView, View view, boolean z) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14301, null, feedbackView, view, z);
    }

    public static final void accessShowMessage(FeedbackView feedbackView, int i) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14278, null, feedbackView, i);
    }

    public static final void accessOpenUrl(FeedbackView feedbackView, Context context, String str) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14277, null, feedbackView, context, str);
    }

    public static final void accessLinkFocus(FeedbackView feedbackView, View view, View view2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14280, null, feedbackView, view, view2);
    }

    public static final void accessSetViewEnabled(FeedbackView feedbackView, View view, boolean z) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14279, null, feedbackView, view, z);
    }

    public static final void accessSubmitFeedback(FeedbackView feedbackView, String str) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14274, null, feedbackView, str);
    }

    /**
     * Unlike the other access helpers, it has no instance method named setEnabled in this class to
     * pair with.
     */
    public static final void accessSetEnabled(FeedbackView feedbackView, boolean z) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14273, null, feedbackView, z);
    }

    public static final boolean accessIsValidView(FeedbackView feedbackView, View view) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14276, null, feedbackView, view);
    }

    /**
     * maxCount, submitView and wechatNumberView are public fields too; this getter and the two
     * below reach them through the dispatcher instead.
     */
    public static final int getMaxCount(FeedbackView feedbackView) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-14297, null, feedbackView);
    }

    public static final TextView getSubmitView(FeedbackView feedbackView) {
        return (TextView) A0e441261900a35f199a5577b926bef834f80ec68.l(-14300, null, feedbackView);
    }

    public static final TextView getWechatNumberView(FeedbackView feedbackView) {
        return (TextView) A0e441261900a35f199a5577b926bef834f80ec68.l(-14299, null, feedbackView);
    }
}
