/*
 * Connects the two clickable views of a channel row to the holder's click handlers.
 * ButterKnife.bind finds this class by the holder's class name plus _ViewBinding and calls the
 * constructor with the row view. unbind detaches both listeners and drops the view references, so
 * it needs a completed constructor and can run only once.
 */
package com.zennelio.aronsports.pro.Channel.Todos.Adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennelio.aronsport.pro.R;

public class ChannelAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
    public View channelRView;
    public View favButtonView;

    public ChannelAdapter$CategoryViewHolder_ViewBinding(final ChannelAdapter.CategoryViewHolder target, View source) {

        // findRequiredView throws an IllegalStateException that quotes the given description if
        // the row layout has no view with this id.
        View view = Utils.findRequiredView(source, R.id.channelR, "method 'onClickImageChanel'");
        channelRView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickImageChanel();
            }
        });

        view = Utils.findRequiredView(source, R.id.fav_btn, "method 'onClickBtnFav'");
        favButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnFav();
            }
        });

    }

    @Override
    public void unbind() {
        channelRView.setOnClickListener(null);
        channelRView = null;
        favButtonView.setOnClickListener(null);
        favButtonView = null;
    }
}
