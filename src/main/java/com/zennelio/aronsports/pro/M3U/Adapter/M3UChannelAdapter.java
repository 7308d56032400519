/*
 * Shows a list of Channel items as grid cells. The list is held by reference, so the fragment that
 * owns it can add channels and then call notifyDataSetChanged. Each cell is filled by bind, and a
 * tap on its row hands that cell's channel to the ResultCallback given to setItemClickListener.
 */
package com.zennelio.aronsports.pro.M3U.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zennelio.aronsport.pro.R;

import app.model.Channel;
import app.ui.contract.ResultCallback;

import java.util.List;

public class M3UChannelAdapter extends RecyclerView.Adapter<M3UChannelAdapter.ChannelsViewHolder> {

    public Context context;
    /**
     * Shared with the caller, not copied; its size is the item count and each position indexes
     * straight into it.
     */
    public List<Channel> channels;
    /**
     * Must be set before the first tap, because a tap calls it without a null check.
     */
    public ResultCallback itemClickListener;

    public M3UChannelAdapter(Context context, List<Channel> channels) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public void onBindViewHolder(ChannelsViewHolder channelsViewHolder, int i) {
        channelsViewHolder.bind(channels.get(i));
    }

    @NonNull
    @Override
    public ChannelsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_channel, viewGroup, false);
        return new ChannelsViewHolder(view);
    }

    public void setItemClickListener(ResultCallback callback) {
        this.itemClickListener = callback;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Non-static so that bind and the click handler can reach the adapter's context and
     * itemClickListener.
     */
    public class ChannelsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.channelImage)
        public ImageView imageView;
        @BindView(R.id.channelName)
        public TextView textView;
        @BindView(R.id.channelR)
        public LinearLayout channelLayout;
        @BindView(R.id.fav_btn)
        public ImageView mImageViewFav;
        /**
         * Remembers the channel this holder was last bound to, so a tap on a recycled cell
         * delivers its current channel, not an earlier one.
         */
        public Channel channel;

        public ChannelsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields and hooks the row click, as
            // M3UChannelAdapter$ChannelsViewHolder_ViewBinding shows.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The favourite button is always hidden here. DiskCacheStrategy.ALL caches both the original
         * and the resized image.
         */
        public void bind(Channel channel) {
            this.channel = channel;
             Glide.with(context)
                    .load(channel.getImageUrl())
                    .placeholder(R.drawable.item_gris)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
             textView.setText(channel.getName());
            mImageViewFav.setVisibility(View.GONE);
        }

        @OnClick(R.id.channelR)
        public void onClickImageChanel() {
            itemClickListener.deliver(channel);
        }

    }
}
