/*
 * Stand-in for LoadToast (net.steamcrafted.loadtoast.LoadToast), a small loading banner library.
 * No package registry serves it, so the app's calls are served by this stub: a TextView with the
 * toast's text laid over the activity's content (android.R.id.content) on show(), removed again
 * on success(). Only the members the app calls.
 */
package net.steamcrafted.loadtoast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadToast {

    private final Activity activity;
    private final TextView view;

    /**
     * The context must be the activity the toast is shown over.
     */
    public LoadToast(Context context) {
        this.activity = (Activity) context;
        view = new TextView(context);
        int padH = dp(16);
        int padV = dp(8);
        view.setPadding(padH, padV, padH, padV);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(20));
        view.setBackground(background);
    }

    public LoadToast setText(String message) {
        view.setText(message);
        return this;
    }

    /**
     * Vertical offset of the toast below the top of the content, in pixels.
     */
    public LoadToast setTranslationY(int pixels) {
        view.setTranslationY(pixels);
        return this;
    }

    /**
     * Lays the toast over the activity's content. Showing it again while shown changes nothing.
     */
    public LoadToast show() {
        if (view.getParent() == null) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            content.addView(view, params);
        }
        return this;
    }

    /**
     * The work finished: the toast goes away.
     */
    public void success() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics()));
    }
}
