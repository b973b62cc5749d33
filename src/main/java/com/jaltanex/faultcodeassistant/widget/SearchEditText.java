/*
 * Text field with a left icon and a clear icon on the right; updateCompoundDrawables shows the
 * right icon only when there is text. The overridden setCompoundDrawables remembers the last
 * non-null left and right drawables, so passing null for the right one hides it without losing it
 * and it can be shown again later. A touch release in the right-hand area empties the text.
 */
package com.jaltanex.faultcodeassistant.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class SearchEditText extends EditText {
    private Drawable leftDrawable, rightDrawable;
    private Rect clearBounds;

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        updateCompoundDrawables();
        addTextChangedListener(new SearchTextWatcher(this));
    }

    final void updateCompoundDrawables() {
        if (getText().toString().length() == 0) {
            setCompoundDrawables(leftDrawable, null, null, null);
        } else {
            setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        leftDrawable = null;
        rightDrawable = null;
        clearBounds = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap near the right edge, where the clear icon sits, empties the field
        if (getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP) {
            clearBounds = rightDrawable.getBounds();
            // The hit zone is three icon widths from the right edge; with a 600-pixel field and a
            // 40-pixel icon, any release past x = 480 clears.
            if ((int) event.getX() > getWidth() - clearBounds.width() * 3) {
                setText("");
                // Turned into a cancel so the superclass does not also treat the release as an
                // ordinary tap.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top,
                                     Drawable right, Drawable bottom) {
        // Null arguments do not overwrite the remembered drawables.
        if (right != null) {
            rightDrawable = right;
        }
        if (left != null) {
            leftDrawable = left;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
