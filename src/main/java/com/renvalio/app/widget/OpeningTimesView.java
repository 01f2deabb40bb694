/*
 * Shows a day label followed by two time TextViews, taken as children 1 and 2 after inflation.
 * setTimes writes each shift as start and end joined by a hyphen, or the closed label when both
 * ends of that shift are empty. highlight turns the day and both time views bold.
 */
package com.renvalio.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renvalio.app.R;
import com.renvalio.widget.OpeningTimeView;

/**
 * Used to show opening times for restaurants
 */
public class OpeningTimesView extends OpeningTimeView {

    /**
     * Child positions of the two time views. onFinishInflate relies on the inflated layout putting
     * them there.
     */
    private static int firstTimeViewIndex = 1;
    private static int secondTimeViewIndex = 2;
    private TextView firstTimeView;
    private TextView secondTimeView;

    public OpeningTimesView(Context context) {
        super(context);
    }

    public OpeningTimesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyBoldFont(TextView view) {
        view.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.just_eat_basis_bold));
    }

    /**
     * Joins the two times with a spaced hyphen, e.g. "11:00" and "14:00" become "11:00 - 14:00".
     */
    private void setTimeRange(TextView view, String startTime, String endTime) {
        StringBuilder timeRange = new StringBuilder();
        timeRange.append(startTime);
        timeRange.append(" - ");
        timeRange.append(endTime);
        view.setText(timeRange);
    }

    @Override
    public void highlight(boolean highlighted) {
        // Passing false leaves any bold font already applied in place.
        if (highlighted) {
            applyBoldFont(mOpeningTimeDayView);
            applyBoldFont(firstTimeView);
            applyBoldFont(secondTimeView);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        firstTimeView = (TextView) getChildAt(firstTimeViewIndex);
        secondTimeView = (TextView) getChildAt(secondTimeViewIndex);
    }

    /**
     * Writes the whole times string into the second time view and leaves the first view as it was.
     */
    public void setText(CharSequence day, CharSequence times) {
        mOpeningTimeDayView.setText(day);
        secondTimeView.setText(times);
    }

    /**
     * Set the opening times for the restaurant
     * @param firstStartTime The start time of the first shift
     * @param firstEndTime The end time of the first shift
     * @param secondStartTime The start time of the second shift
     * @param secondEndTime The end time of the second shift
     */
    public void setTimes(String firstStartTime, String firstEndTime, String secondStartTime,
        String secondEndTime) {
        // A shift counts as closed only when both ends are empty. With one end empty the range
        // still shows, e.g. "11:00 - ".
        boolean isFirstShiftClosed = TextUtils.isEmpty(firstStartTime) && TextUtils.isEmpty(firstEndTime);
        boolean isSecondShiftClosed = TextUtils.isEmpty(secondStartTime) && TextUtils.isEmpty(secondEndTime);

        if (isFirstShiftClosed) {
            firstTimeView.setText(R.string.label_closed);
        } else {
            setTimeRange(firstTimeView, firstStartTime, firstEndTime);
        }

        if (isSecondShiftClosed) {
            secondTimeView.setText(R.string.label_closed);
        } else {
            setTimeRange(secondTimeView, secondStartTime, secondEndTime);
        }
    }
}
