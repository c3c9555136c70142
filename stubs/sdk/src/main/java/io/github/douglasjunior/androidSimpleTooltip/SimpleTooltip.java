// Stand-in for SimpleTooltip (io.github.douglasjunior.android-simple-tooltip, not served here):
// shows its text with an arrow in a PopupWindow below the anchor view (above it for Gravity.TOP)
// and calls its dismiss listener when dismissed (a touch inside or outside, or dismiss()).
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {
    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    private final View anchor;
    private final int gravity;
    private final View content;
    private final PopupWindow popup;

    private SimpleTooltip(Builder b) {
        anchor = b.anchorView;
        gravity = b.gravity;
        float dp = b.context.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * dp);
        TextView text = new TextView(b.context);
        text.setText(b.text);
        text.setTextColor(b.textColor);
        text.setPadding(pad, pad, pad, pad);
        text.setMaxWidth(b.context.getResources().getDisplayMetrics().widthPixels - 4 * pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(b.backgroundColor);
        background.setCornerRadius(4 * dp);
        text.setBackground(background);

        // The arrow points at the anchor: up when the tooltip is below it, down when above.
        boolean below = gravity != Gravity.TOP;
        Path path = new Path();
        path.moveTo(0, below ? 1 : 0);
        path.lineTo(0.5f, below ? 0 : 1);
        path.lineTo(1, below ? 1 : 0);
        path.close();
        ShapeDrawable arrowShape = new ShapeDrawable(new PathShape(path, 1, 1));
        arrowShape.getPaint().setColor(b.arrowColor);
        View arrow = new View(b.context);
        arrow.setBackground(arrowShape);

        LinearLayout layout = new LinearLayout(b.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(text);
        layout.addView(arrow, below ? 0 : 1, new LinearLayout.LayoutParams((int) (12 * dp), (int) (6 * dp)));
        layout.setOnClickListener(v -> dismiss());
        content = layout;

        popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        OnDismissListener listener = b.onDismissListener;
        popup.setOnDismissListener(() -> {
            if (listener != null) listener.onDismiss(this);
        });
    }

    public void show() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        content.measure(unspecified, unspecified);
        int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        // Any gravity other than Gravity.TOP shows below the anchor, so START, END and CENTER,
        // which the library places beside or over the anchor, land below here.
        int y = gravity == Gravity.TOP ? -(anchor.getHeight() + content.getMeasuredHeight()) : 0;
        popup.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int backgroundColor = Color.BLACK;
        private int arrowColor = Color.BLACK;
        private int textColor = Color.WHITE;
        private int gravity = Gravity.BOTTOM;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Accepted; the stand-in shows without animation. */
        public Builder animated(boolean animated) {
            return this;
        }

        /** Accepted; the stand-in draws no overlay. */
        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        public Builder onDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Builds without checking that an anchor was set, so show fails later, where the library's
         * build throws IllegalArgumentException for a missing anchor.
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
