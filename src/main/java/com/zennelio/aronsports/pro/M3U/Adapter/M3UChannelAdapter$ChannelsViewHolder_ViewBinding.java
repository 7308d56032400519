/*
 * Connects one channel cell's views to its holder. It looks up the image, name, clickable row and
 * favourite button by id and casts each to its declared type, then sends row taps through a
 * debouncing listener to the holder's onClickImageChanel.
 */
package com.zennelio.aronsports.pro.M3U.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennelio.aronsport.pro.R;

public class M3UChannelAdapter$ChannelsViewHolder_ViewBinding implements Unbinder {
  public View viewChannelR;

  public M3UChannelAdapter$ChannelsViewHolder_ViewBinding(final M3UChannelAdapter.ChannelsViewHolder target,
      View source) {
    // findRequiredViewAsType throws if the id is absent from the cell layout or the view has
    // another type, so the layout and these fields must stay in step.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.channelImage, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.channelName, "field 'textView'", TextView.class);
    View view;
    // The row is looked up once and used both as the channelLayout field and as the click source;
    // the quoted text only appears in the error message.
    view = Utils.findRequiredView(source, R.id.channelR, "field 'channelLayout' and method 'onClickImageChanel'");
    target.channelLayout = Utils.castView(view, R.id.channelR, "field 'channelLayout'", LinearLayout.class);
    // Keeps the row view so the binding holds the same view the click listener was set on.
    viewChannelR = view;
    // The debouncing listener filters out rapid repeat taps, so a double tap delivers the channel
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageChanel();
      }
    });
    target.mImageViewFav = Utils.findRequiredViewAsType(source, R.id.fav_btn, "field 'mImageViewFav'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
