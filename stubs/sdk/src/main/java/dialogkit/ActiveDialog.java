// Stand-in for a MaterialDialog-style builder dialog API (title/content/buttons with
// SingleButtonCallback): the third-party original is built on the pre-AndroidX support library,
// so this one hands on to AppCompat's AlertDialog.
package dialogkit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.appcompat.app.AlertDialog;

public class ActiveDialog extends AlertDialog {
    public interface SingleButtonCallback {
        void onClick(ActiveDialog dialog, DialogAction which);
    }

    /** What getActionButton gives: the AlertDialog's button, with the caps setters callers use. */
    public static class ActionButton {
        private final Button view;

        ActionButton(Button view) {
            this.view = view;
        }

        public boolean isAllCaps() {
            return view.isAllCaps();
        }

        public void setAllCaps(boolean allCaps) {
            view.setAllCaps(allCaps);
        }

        public void setAllCapsCompat(boolean allCaps) {
            view.setAllCaps(allCaps);
        }
    }

    private final View customView;

    private ActiveDialog(Builder b) {
        super(b.context);
        if (b.title != null) setTitle(b.title);
        if (b.content != null) setMessage(b.content);
        customView = b.customView;
        if (customView != null) {
            View shown = customView;
            if (b.wrapInScroll) {
                shown = new ScrollView(b.context);
                ((ScrollView) shown).addView(customView);
            }
            setView(shown);
        }
        if (b.positiveText != null) setButton(BUTTON_POSITIVE, b.positiveText, (OnClickListener) null);
        if (b.negativeText != null) setButton(BUTTON_NEGATIVE, b.negativeText, (OnClickListener) null);
        setCanceledOnTouchOutside(b.canceledOnTouchOutside); // this one turns cancelable back on; so first
        setCancelable(b.cancelable);
        create();
        // Our own click handling replaces AlertDialog's, which always dismisses.
        for (DialogAction action : DialogAction.values()) {
            Button button = getButton(action.which);
            SingleButtonCallback callback = action == DialogAction.POSITIVE ? b.onPositive
                    : action == DialogAction.NEGATIVE ? b.onNegative : null;
            button.setOnClickListener(v -> {
                if (callback != null) callback.onClick(this, action);
                if (b.autoDismiss) dismiss();
            });
            Integer color = action == DialogAction.POSITIVE && b.positiveColor != null ? b.positiveColor : b.actionColor;
            if (color != null) button.setTextColor(color);
        }
    }

    /**
     * Wraps the AlertDialog button anew on each call and offers only the caps setters, where the
     * imitated library returns its button view itself.
     */
    public ActionButton getActionButton(DialogAction which) {
        return new ActionButton(getButton(which.which));
    }

    public View getCustomView() {
        return customView;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private Integer positiveColor;
        private Integer actionColor;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private boolean autoDismiss = true;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private View customView;
        private boolean wrapInScroll;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleRes(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentRes(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder positiveText(int positiveTextRes) {
            return positiveText(context.getText(positiveTextRes));
        }

        public Builder positiveTextRes(int positiveTextRes) {
            return positiveText(context.getText(positiveTextRes));
        }

        public Builder negativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder negativeTextRes(int negativeTextRes) {
            return negativeText(context.getText(negativeTextRes));
        }

        /** Text colour of the positive button. */
        public Builder positiveColor(int color) {
            positiveColor = color;
            return this;
        }

        /** Text colour of every button (positiveColor wins for the positive one). */
        public Builder actionColor(int color) {
            actionColor = color;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        /** With false, a button click runs its callback and leaves the dialog up. */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        /** Accepted; AlertDialog stacks its buttons itself when they don't fit side by side. */
        public Builder forceStacking(boolean forceStacking) {
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            customView = view;
            wrapInScroll = wrapInScrollView;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            return customView(LayoutInflater.from(context).inflate(layoutRes, null), wrapInScrollView);
        }

        public ActiveDialog build() {
            return new ActiveDialog(this);
        }
    }
}
