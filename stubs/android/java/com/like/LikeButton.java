package com.like;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the LikeButton library view: a TextView (label from the layout's android:text)
 * with a liked state. A tap toggles it and calls OnLikeListener.liked/unLiked; setLiked changes
 * the state without calling the listener. Liked draws a filled red round background with white
 * text, not liked a grey outline with grey text.
 */
public class LikeButton extends TextView {
    private static final int LIKED_COLOR = 0xFFE84E40;
    private static final int UNLIKED_COLOR = 0xFF999999;

    private boolean liked;
    private OnLikeListener onLikeListener;
    private final GradientDrawable background = new GradientDrawable();

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
        background.setCornerRadius(16 * getResources().getDisplayMetrics().density);
        setBackground(background);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLiked(!liked);
                if (onLikeListener != null) {
                    if (liked) {
                        onLikeListener.liked(LikeButton.this);
                    } else {
                        onLikeListener.unLiked(LikeButton.this);
                    }
                }
            }
        });
        updateLook();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        onLikeListener = listener;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        updateLook();
    }

    public boolean isLiked() {
        return liked;
    }

    private void updateLook() {
        int stroke = Math.round(getResources().getDisplayMetrics().density);
        background.setColor(liked ? LIKED_COLOR : Color.TRANSPARENT);
        background.setStroke(stroke, liked ? LIKED_COLOR : UNLIKED_COLOR);
        setTextColor(liked ? Color.WHITE : UNLIKED_COLOR);
        setSelected(liked);
    }
}
