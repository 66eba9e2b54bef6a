/*
 * Replacement for the markupartist action bar, which no registry serves: a home button at the
 * left, the title, and one image button per action at the right. A click calls performAction.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBar extends LinearLayout {

    private final ImageButton homeButton;
    private final TextView titleView;
    private final LinearLayout actions;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.rgb(40, 48, 64));
        homeButton = new ImageButton(context);
        homeButton.setVisibility(GONE);
        addView(homeButton);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        actions = new LinearLayout(context);
        addView(actions);
    }

    public void setHomeAction(Action action) {
        bind(homeButton, action);
        homeButton.setVisibility(VISIBLE);
    }

    public void addAction(Action action) {
        ImageButton button = new ImageButton(getContext());
        bind(button, action);
        actions.addView(button);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int resid) {
        titleView.setText(resid);
    }

    private static void bind(ImageButton button, final Action action) {
        button.setImageResource(action.getDrawable());
        button.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                action.performAction(view);
            }
        });
    }

    public interface Action {
        int getDrawable();

        void performAction(View view);
    }

    public static class IntentAction implements Action {
        private final Context context;
        private final Intent intent;
        private final int drawable;

        public IntentAction(Context context, Intent intent, int drawable) {
            this.context = context;
            this.intent = intent;
            this.drawable = drawable;
        }

        public int getDrawable() {
            return drawable;
        }

        public void performAction(View view) {
            // Lets ActivityNotFoundException escape, whereas the markupartist IntentAction catches
            // it and shows a toast instead.
            context.startActivity(intent);
        }
    }
}
