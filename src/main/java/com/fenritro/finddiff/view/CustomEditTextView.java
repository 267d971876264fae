/*
 * An EditText that passes pre-IME key events to AppCompatEditText and holds a listener for the
 * keyboard being hidden.
 */
package com.fenritro.finddiff.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import ui.OnKeyBoardHideListener;

public class CustomEditTextView extends AppCompatEditText {

    public OnKeyBoardHideListener keyBoardHideListener;

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // For a released back key the superclass still sees the event, but false is returned in
        // place of its result, so the event goes on to normal dispatch.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            super.onKeyPreIme(keyCode, event);
        } else {
            return super.onKeyPreIme(keyCode, event);
        }

        return false;
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener listener) {
        this.keyBoardHideListener = listener;
    }
}
