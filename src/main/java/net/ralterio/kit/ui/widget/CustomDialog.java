/*
 * Builds a themed dialog from an inflated layout. A Builder gathers an optional title, message,
 * custom content view and positive/negative button texts with their listeners, and each setter
 * returns the builder so calls can be chained. create() reads those fields once, shows or hides
 * each part of the layout, and routes button clicks to the listeners together with the dialog and
 * the matching DialogInterface button constant. Setter calls made after create() do not change a
 * dialog that was already built.
 */
package net.ralterio.kit.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilio.ninenine.R;

/**
 * The constructor only passes the theme to Dialog; all content setup happens in Builder.create().
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Activity context, int theme) {
        super(context, theme);
    }

    /**
     * A null field means that part of the dialog is hidden, or left as the layout defines it.
     */
    public static class Builder {

        private Activity activity;
        private String message;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private String title;
        private View contentView;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Each call inflates a fresh layout and returns a new dialog without showing it, so the
         * caller must call show().
         */
        public CustomDialog create() {
            LayoutInflater infalter = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Declared final so the anonymous click listeners below can capture it and hand it to
            // the DialogInterface listeners.
            final  CustomDialog dialog = new CustomDialog(activity,
                    R.style.am);
            View layout = infalter.inflate(R.layout.yn, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // GONE, not INVISIBLE, so a missing title takes no space in the layout.
            if (title != null) {
                ((TextView) layout.findViewById(R.id.u3)).setText(title);
            } else {
                layout.findViewById(R.id.u3).setVisibility(View.GONE);
            }
            if (positiveText != null) {
                ((Button) layout.findViewById(R.id.axy))
                        .setText(positiveText);
                // With text but no listener, the button is still shown, but no click handler is
                // attached here; nothing in this class dismisses the dialog on click, so a
                // listener that should close it must call dismiss itself.
                if (positiveListener != null) {
                    layout.findViewById(R.id.axy)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.axy).setVisibility(View.GONE);
            }

            if (negativeText != null) {
                ((Button) layout.findViewById(R.id.y0x))
                        .setText(negativeText);

                if (negativeListener != null) {
                    layout.findViewById(R.id.y0x)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.y0x).setVisibility(View.GONE);
            }

            // The message takes precedence: if both a message and a content view are set, the
            // content view is ignored.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.x0k)).setText(message);
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.zr))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.zr))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.setContentView(layout);

            return dialog;
        }

        public Builder setMessage(int messageId) {
            // getText may return a non-String CharSequence carrying styling spans; only its
            // plain text is kept.
            this.message = activity.getText(messageId).toString();
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Used by create() only when no message has been set.
         */
        public Builder setContentView(View contentView){
            this.contentView = contentView;
            return this;
        }

        /**
         * A null listener leaves the button visible with no click handler; a null text hides the
         * button whatever the listener is.
         */
        public Builder setNegativeButton(String negativeButtonText,
                DialogInterface.OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                DialogInterface.OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setTitle(int titleId) {
            // Same as setMessage(int): only the plain text of a styled title resource is kept.
            this.title = activity.getText(titleId).toString();
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }


}
