/*
 * Downloads an M3U playlist from the "url" argument, turns each parsed category into a Channel and
 * shows the channels in a grid; tapping one opens PlayerActivity. onCreate reads the address, and
 * onCreateView builds the empty list and adapter before it starts the load. The parse runs on a
 * background thread, while the list changes and the toasts are posted back to the main looper.
 */
package com.zennelio.aronsports.pro.M3U.View;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennelio.aronsport.pro.R;
import com.zennelio.aronsports.pro.M3U.Adapter.M3UChannelAdapter;
import com.zennelio.aronsports.pro.Player.View.PlayerActivity;

import app.model.Category;
import app.model.CategoryList;
import app.model.Channel;
import app.player.M3UParser;
import app.player.StringHelper;
import app.ui.contract.ResultCallback;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class M3UChanel extends Fragment implements ResultCallback {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * The same list object the adapter reads; it is only changed on the main thread, inside
     * appendChannels.
     */
    public List<Channel> channels;
    public M3UChannelAdapter adapter;
    public String url;


    public M3UChanel() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
             url = getArguments().getString("url");
            Log.e("M3UChanel", "onCreate: url " +url );

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_m3_u_chanel, container, false);
        ButterKnife.bind(this, view);
        channels = new ArrayList<>();
        // The span count computed from the item layout is used only in landscape; in portrait it
        // is overwritten with 3, so the grid always has three columns there whatever the computed
        // value.
        int orientation = StringHelper.getOrientation(requireActivity().getResources());
        int spanCount = StringHelper.getSpanCount(getContext(), R.layout.item_channel);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            spanCount = 3;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new M3UChannelAdapter(getContext(), channels);
        // The fragment is its own ResultCallback, so a cell tap comes back into deliver.
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Called last, because appendChannels needs the adapter that was just created.
        loadChannelList();
        return view;
    }

    @Override
    public void deliver(Channel channel) {
        Intent intent = new Intent(requireActivity(), PlayerActivity.class);
        Bundle extras = new Bundle();
        // The same link is sent both as the play address and as the cast address. The channel name
        // matches the text shown in the cell.
        extras.putString("url", channel.getLink());
        extras.putString("urlcast", channel.getLink());
        // The remaining extras are the same fixed values for every channel in this list.
        extras.putString("drm", "");
        extras.putString("nombre", channel.getName());
        extras.putString("ua", null);
        extras.putString("formato", "canal");
        extras.putInt("tipo", 0);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Toasts must be shown on the main looper, and this is called from the loading thread. A
     * screen left before then shows none.
     */
    public void showToast(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (getContext() == null) return;
                Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
    public final void loadChannelList() {
        // The download runs on a new thread because Android does not allow network access on the
        // main thread.
        new Thread(
                () -> {
                    try {
                        CategoryList m3UList = new M3UParser().parse(new URL(url).openStream());
                        // A playlist with no categories ends quietly, with no toast, and the grid
                        // stays empty.
                        if (m3UList.getCategories() == null || m3UList.getCategories().isEmpty()) {
                            return;
                        }
                        appendChannels(m3UList.getCategories());
                    } catch (MalformedURLException e) {
                        showToast("Error en la URL");
                    } catch (IOException e) {
                        showToast("Error IO");
                    } catch (SecurityException e) {
                        showToast("Error de seguridad");
                    }
                }
        ).start();
    }

    public final void appendChannels(final List<Category> categories) {
        // Posted to the main looper because the list and the adapter may only be touched on the UI
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (int i=0; i < categories.size(); i++) {
                    Channel channel = new Channel(categories.get(i).getName(),categories.get(i).getUrl());
                    // Inserting at index 0 reverses the order: categories A, B, C show as C, B, A,
                    // ahead of any channels already in the list.
                    channels.add(0, channel);
                }
                // The whole grid is refreshed, since many items were added at the front.
                adapter.notifyDataSetChanged();
            }
        });
    }


}
