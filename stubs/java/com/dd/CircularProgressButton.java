package com.dd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Plain stand-in for the app's own progress button (not rebuilt): a Button whose state follows its
 * progress (0 idle, 1..99 in progress, 100 and above complete, -1 error), shown as a word and a
 * colour for each state.
 */
public class CircularProgressButton extends Button {
    public enum State { IDLE, PROGRESS, COMPLETE, ERROR }

    private int progress;
    private State mState;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(0xFFFFFFFF);
        setProgress(0);
    }

    public State getmState() {
        return mState;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (progress == 0) {
            show(State.IDLE, "安装", 0xFF1565C0);
        } else if (progress == -1) {
            show(State.ERROR, "失败", 0xFFC62828);
        } else if (progress >= 100) {
            show(State.COMPLETE, "完成", 0xFF2E7D32);
        } else {
            show(State.PROGRESS, progress + "%", 0xFFEF6C00);
        }
    }

    public void setProgressNoAnimation(int progress) {
        setProgress(progress);
    }

    private void show(State state, String word, int color) {
        mState = state;
        setText(word);
        setBackgroundColor(color);
    }
}
