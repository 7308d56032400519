package com.zennelio.aronsports.pro.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Placeholder that takes the height of the system status bar, so content laid out below it is not
 * covered once the window draws behind the status bar.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
