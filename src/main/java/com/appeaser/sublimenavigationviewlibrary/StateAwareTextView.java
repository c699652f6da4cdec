/*
 * Adds the checked state to a TextView's drawable state. setItemChecked records the flag and
 * rebuilds the state, and onCreateDrawableState appends state_checked while the flag is set, so a
 * ColorStateList text colour switches to its checked entry.
 */
package com.appeaser.sublimenavigationviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that takes its item's checked state, so that its colours can follow it.
 */
public class StateAwareTextView extends TextView {

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    private boolean checked;

    public StateAwareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemChecked(boolean checked) {
        this.checked = checked;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so mergeDrawableStates has room to add state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return checked ? mergeDrawableStates(state, CHECKED_STATE) : state;
    }
}
