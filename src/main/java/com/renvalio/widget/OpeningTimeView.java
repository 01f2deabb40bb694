package com.renvalio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One day's row of opening times: the day is the first child, the subclass lays out the times
 * after it and decides how the row looks when highlighted (today's row, for one).
 */
public abstract class OpeningTimeView extends LinearLayout {

    protected TextView mOpeningTimeDayView;

    public OpeningTimeView(Context context) {
        super(context);
    }

    public OpeningTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mOpeningTimeDayView = (TextView) getChildAt(0);
    }

    public abstract void highlight(boolean highlighted);
}
