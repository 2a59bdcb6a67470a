// Stand-in for BetterSpinner (com.weiwangcn.betterspinner:library): a non-typeable AutoCompleteTextView that lists all items on tap.
package com.weiwangcn.betterspinner.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

public class BetterSpinner extends AutoCompleteTextView {

    public BetterSpinner(Context context) {
        this(context, null);
    }

    public BetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(null);
    }

    /** Every item is offered, whatever the text. */
    @Override
    public boolean enoughToFilter() {
        return true;
    }

    /** No filtering by the text, so setText does not narrow or pop up the list. */
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (isPopupShowing()) {
                dismissDropDown();
            } else {
                requestFocus();
                showDropDown();
            }
        }
        return true;
    }
}
