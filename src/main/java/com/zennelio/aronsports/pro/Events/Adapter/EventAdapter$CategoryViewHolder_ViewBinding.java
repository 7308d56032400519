/*
 * Wires the event row's clickable area to the holder's onClickImageChanel when ButterKnife.bind
 * runs on an EventAdapter.CategoryViewHolder. unbind removes that listener and clears the stored
 * view. DebouncingOnClickListener drops further clicks that arrive before its reset runs on the
 * main thread.
 */
package com.zennelio.aronsports.pro.Events.Adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennelio.aronsport.pro.R;

public class EventAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
    public View channelRView;

    public EventAdapter$CategoryViewHolder_ViewBinding(final EventAdapter.CategoryViewHolder target, View source) {

        View view = Utils.findRequiredView(source, R.id.channelR, "method 'onClickImageChanel'");
        channelRView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickImageChanel();
            }
        });

    }

    @Override
    public void unbind() {
        channelRView.setOnClickListener(null);
        channelRView = null;
    }
}
