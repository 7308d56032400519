/*
 * Shows a searchable list of channels in a RecyclerView and lets each row be marked as a favorite.
 * allChannels keeps the constructor's list, while filteredChannels holds what is displayed: the
 * filter replaces it, and the bind methods read from it by position. All rows share one list of
 * favorite ids. A click on the favorite button toggles the row's id there and passes the list to
 * the listener, and a click on the image hands the row's channel to it, so setListener must be
 * called before any row is clicked.
 */
package com.zennelio.aronsports.pro.Channel.Todos.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.channels.contract.ChannelSyncListener;
import app.model.Channel;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zennelio.aronsport.pro.R;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.CategoryViewHolder> implements Filterable {

    public Context context;
    public List<Channel> allChannels;
    /**
     * Starts as the same list object as allChannels, so the full list is shown until a filter
     * publishes a result.
     */
    public List<Channel> filteredChannels;
    public ChannelSyncListener listener;
    /**
     * Shared by every row holder. setFavoriteIds swaps in the caller's own list, so toggles change
     * that list in place for as long as it is non-empty.
     */
    public ArrayList<Integer> favoriteIds = new ArrayList<>();



    public ChannelAdapter(Context context, List<Channel> list) {
        this.context = context;
        this.allChannels = list;
        this.filteredChannels = allChannels;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString();
                // This runs on a worker thread: the result is built here and handed to the shown
                // list only in publishResults, on the UI thread.
                List<Channel> filtered;

                // An empty query gives back allChannels itself, restoring the full list without
                // copying it.
                if (query.isEmpty()) {
                    filtered = allChannels;
                }
                else {
                    ArrayList<Channel> filteredList = new ArrayList<>();
                    // The query is stripped once, before the loop. For example "Fút" becomes "fut"
                    // and matches the name "Fútbol Uno".
                    String plainQuery = Normalizer.normalize(query.toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                    for (Channel channel : allChannels) {
                        String channelName = channel.getName().toLowerCase();

                        // NFD splits accented letters into a base letter plus combining marks, and
                        // the next line drops everything outside ASCII, so "Fútbol" becomes
                        // "futbol". The query is stripped the same way for the name match.
                        String normalizedName = Normalizer.normalize(channelName, Normalizer.Form.NFD);
                        String plainName = normalizedName.replaceAll("[^\\p{ASCII}]", "");

                        // Accent-insensitive match on the name, plain match on the category
                        if (plainName.toLowerCase().contains(plainQuery)
                                || channel.getGenre().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(channel);
                        }
                    }
                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the new list and redraws every row, since no per-item change is
                // computed.
                filteredChannels = (ArrayList<Channel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int position) {
        categoryViewHolder.bindChannel(filteredChannels.get(position));
    }

    @Override
    public int getItemCount() {
        return filteredChannels.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView favButton;

        public ImageView channelImage;
        public TextView channelName;
        /**
         * Set on every bind, so a recycled holder's click handlers act on the channel it shows
         * now, not on an earlier one.
         */
        public Channel channel;

        public CategoryViewHolder(View v) {
            super(v);
            // Runs the generated binding, which attaches the click listeners for the image and the
            // favorite button. The views used for display are looked up by hand below.
            ButterKnife.bind(this, v);
            channelImage = v.findViewById(R.id.channelImage);
            channelName = v.findViewById(R.id.channelName);
            favButton = v.findViewById(R.id.fav_btn);
        }

        public void bindChannel(Channel channel) {

            this.channel = channel;

            // The placeholder shows while the image loads. ALL keeps both the fetched data and the
            // resized result in Glide's disk cache.
            Glide.with(context)
                    .load(channel.getImageUrl())
                    .placeholder(R.drawable.item_gris)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(channelImage);

            channelName.setText(channel.getName());

            // With a null favorites list the icon is left untouched; an empty one shows every
            // channel as not liked.
            if (favoriteIds != null) {

                if (favoriteIds.contains(this.channel.getId())) {
                    favButton.setTag(R.drawable.ic_liked);
                    favButton.setImageResource(R.drawable.ic_liked);
                } else {
                    favButton.setTag(R.drawable.ic_like);
                    favButton.setImageResource(R.drawable.ic_like);
                }

            }

        }

        @OnClick
        public void onClickBtnFav() {
            // A non-empty list is toggled in place. For example, with ids [3, 7], clicking channel
            // 7 leaves [3], and clicking channel 9 then gives [3, 9].
            if (favoriteIds != null && !favoriteIds.isEmpty()) {

                if (!favoriteIds.contains(channel.getId())) {
                    favButton.setTag(R.drawable.ic_liked);
                    favButton.setImageResource(R.drawable.ic_liked);
                    favoriteIds.add(channel.getId());
                } else {
                    favButton.setTag(R.drawable.ic_like);
                    favButton.setImageResource(R.drawable.ic_like);
                    // removeAll with a one-element list removes the id by value, dropping every
                    // copy of it, rather than treating the number as a position.
                    favoriteIds.removeAll(Arrays.asList(channel.getId()));
                }

            } else {
                // Replacing the list cuts the link to any list passed to setFavoriteIds; the new
                // list reaches the caller only through saveFavorites.
                favoriteIds = new ArrayList<>();
                favButton.setTag(R.drawable.ic_liked);
                favButton.setImageResource(R.drawable.ic_liked);
                favoriteIds.add(channel.getId());
            }

            // The listener receives the very list object the adapter keeps, already changed.
            listener.saveFavorites(favoriteIds);

        }

        @OnClick
        public void onClickImageChanel() {

            listener.handleResult(channel);

        }
    }

    /**
     * Later binds use this list. Rows already on screen keep their icons until they are bound
     * again.
     */
    public void setFavoriteIds(ArrayList<Integer> favoriteIds) {
        this.favoriteIds = favoriteIds;
    }

    public void setListener(ChannelSyncListener listener) {
        this.listener = listener;
    }

}
