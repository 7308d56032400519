/*
 * Shows a searchable list of sports events in a RecyclerView. Each row has a background, both team
 * logos, a league label, and either the start date and time or a live badge. allEvents keeps the
 * constructor's list, and filteredEvents holds the displayed one, which the filter replaces and
 * the bind methods read by position. A row click depends on the event. Status 0 only shows a
 * toast, and a sponsored event opens a dialog leading to the sponsor's url. Otherwise one channel
 * id from the event's channels JSON goes to the listener, directly or through a chooser.
 */
package com.zennelio.aronsports.pro.Events.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.ItemView;
import app.model.ChannelDetail;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zennelio.aronsport.pro.R;

import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.CategoryViewHolder> implements Filterable {

    public Context context;
    public List<ChannelDetail> allEvents;
    /**
     * Starts as the same list object as allEvents, so every event is shown until a filter
     * publishes a result.
     */
    public List<ChannelDetail> filteredEvents;
    public ItemView listener;

    public EventAdapter(Context context, List<ChannelDetail> list) {
        this.context = context;
        this.allEvents = list;
        this.filteredEvents = allEvents;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString();
                // This runs on a worker thread: the result is built here and handed to the shown
                // list only in publishResults, on the UI thread.
                List<ChannelDetail> filtered;

                // An empty query gives back allEvents itself, so the full list returns without a
                // copy.
                if (query.isEmpty()) {
                    filtered = allEvents;
                } else {
                    ArrayList<ChannelDetail> filteredList = new ArrayList<>();
                    String plainQuery = Normalizer.normalize(query.toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                    for (ChannelDetail event : allEvents) {
                        String deporte = event.getTournament().toLowerCase();

                        // Removes accents from the sport name and, for that match, from the query;
                        // the home team is compared as typed, lowercased.
                        String normalizedDeporte = Normalizer.normalize(deporte, Normalizer.Form.NFD);
                        String plainDeporte = normalizedDeporte.replaceAll("[^\\p{ASCII}]", "");

                        // For example, the query "Fútbol" becomes "futbol" and matches a
                        // tournament "FUTBOL". The home-team check uses "fútbol" with its accent
                        // kept.
                        if (plainDeporte.toLowerCase().contains(plainQuery) || event.getHomeTeam().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(event);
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
                // Replaces the shown list and redraws every row, since no per-item change is
                // computed.
                filteredEvents = (ArrayList<ChannelDetail>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_event, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int i) {
        categoryViewHolder.bindEvent(filteredEvents.get(i));
    }

    @Override
    public int getItemCount() {
        return filteredEvents.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {


        public ImageView backgroundImage;
        public ImageView homeTeamImage, awayTeamImage;
        public TextView leagueName, homeTeamName, awayTeamName, dateText, timeText;
        /**
         * Set on every bind, so the click handler of a recycled holder reads the event the row
         * shows now.
         */
        public ChannelDetail event;
        public ImageView liveImage;

        public CategoryViewHolder(View v) {
            super(v);
            // Runs the generated binding, which attaches only the row click. The display views are
            // looked up by hand below.
            ButterKnife.bind(this, v);

            backgroundImage = v.findViewById(R.id.img_fondo);
            homeTeamImage = v.findViewById(R.id.img_equ_local);
            awayTeamImage = v.findViewById(R.id.img_equ_visitante);
            leagueName = v.findViewById(R.id.nom_liga);
            homeTeamName = v.findViewById(R.id.nom_equ_local);
            awayTeamName = v.findViewById(R.id.nom_equ_visitante);
            dateText = v.findViewById(R.id.txt_fecha);
            timeText = v.findViewById(R.id.txt_hora);
            liveImage = v.findViewById(R.id.img_envivo);

        }

        public void bindEvent(ChannelDetail event) {

            this.event = event;

            Log.e("TAG", "bindData: " + event.getBackground());
            // The values "futbol" and "nba" pick bundled backgrounds; any other value is treated
            // as an image address for Glide. A recycled row's earlier Glide image is cleared
            // first, so it does not cover a bundled background.
            Glide.with(context).clear(backgroundImage);
            backgroundImage.setImageDrawable(null);
            // The bundled pictures are set as the view's background, not its image. A background
            // set by an earlier bind therefore stays underneath when the row later loads a Glide
            // image.
            if (event.getBackground().equalsIgnoreCase("futbol")) {
                backgroundImage.setBackgroundResource(R.drawable.futball);
            } else if (event.getBackground().equalsIgnoreCase("nba")){
                backgroundImage.setBackgroundResource(R.drawable.nba);
            }else {
                Glide.with(context)
                        .load(event.getBackground())
                        .placeholder(R.drawable.logo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(backgroundImage);
            }

            // Each logo shows the bundled logo until its image arrives. ALL keeps both the fetched
            // data and the resized result in the disk cache.
            Glide.with(context)
                    .load(event.getHomeLogo())
                    .placeholder(R.drawable.logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(homeTeamImage);

            Glide.with(context)
                    .load(event.getAwayLogo())
                    .placeholder(R.drawable.logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(awayTeamImage);

            // For example, tournament "Premier" and round "5" give "Premier - 5".
            leagueName.setText(event.getTournament() + " - " + event.getRound());
            homeTeamName.setText(event.getHomeTeam());
            awayTeamName.setText(event.getAwayTeam());

            // The stored time is a 24-hour value, e.g. "2024-01-01 12:30:00" is half past noon.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            // The string is read as Lima time (UTC−5, no daylight saving), while both display
            // formatters use the device's default zone, so the shown values are converted.
            sdf.setTimeZone(TimeZone.getTimeZone("America/Lima"));

            Date d = null;
            try {
                // A string that does not fit the pattern throws ParseException, which is only
                // printed.
                d = sdf.parse(event.getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // This zone change has no effect on the output, since displayFormat uses its own
            // formatters.
            sdf.setTimeZone(TimeZone.getDefault());

            // With no locale given, day and month names follow the device language. On an English
            // device set to UTC, "2024-01-01 12:30:00" shows "Mon, Jan 1".
            SimpleDateFormat displayFormat = new SimpleDateFormat("EEE, MMM d");
            // If parsing failed, d is still null and the date and time stay empty.
            String fecha = d == null ? "" : displayFormat.format(d);
            // This is a 12-hour clock with an AM/PM marker. The same example shows "5:30 PM", five
            // hours after the Lima time.
            displayFormat = new SimpleDateFormat("h:mm a");
            String hora = d == null ? "" : displayFormat.format(d);

            // Status 0 shows the date and time and hides the live badge. Any other status hides
            // both texts and shows the envivo image.
            if (event.getStatus() == 0) {
                dateText.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.VISIBLE);
                dateText.setText(fecha);
                timeText.setText(hora);
                liveImage.setVisibility(View.GONE);
            } else {
                dateText.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);

                liveImage.setVisibility(View.VISIBLE);
                liveImage.setImageResource(R.drawable.envivo);
            }

        }

        @OnClick
        public void onClickImageChanel() {

            // Status 0 stops with a toast. Any other status moves on to the sponsor check and then
            // to the channel choice.
            if (event.getStatus() == 0) {
                Toast.makeText(context, "Esta transmisión aun no comienza", Toast.LENGTH_LONG).show();
            } else {
                // Only a value of exactly 1 counts as sponsored. The dialog gets the sponsor's
                // name for its message and the url for its download button.
                if (event.getSponsored() == 1) {
                    showUnavailableDialog(event.getSponsorName(), event.getSponsorUrl());
                } else {
                    try {
                        // The channels value is JSON array text. If it does not parse, the outer
                        // catch prints the error and the click does nothing visible.
                        JSONArray arrayChannels = new JSONArray(event.getChannels());

                        // Each entry is shown as "1. name", with an empty name when it has none.
                        // A channel whose entry fails to parse leaves a null in its slot.
                        String[] channelLabels = new String[arrayChannels.length()];

                        // Several entries open a chooser. One entry skips it. With an empty array,
                        // getJSONObject(0) throws, the catch prints it, and nothing opens.
                        if (arrayChannels.length() > 1) {

                            for (int i = 0; i < arrayChannels.length(); i++) {

                                try {
                                    int id = i + 1;
                                    JSONObject object = arrayChannels.getJSONObject(i);
                                    String nombre = object.optString("nombre");
                                    channelLabels[i] = id + ". " + nombre;

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            String equ_local = event.getHomeTeam();
                            String equ_visitante = event.getAwayTeam();

                            // The wrapper applies AppTheme to the dialog, whatever theme the
                            // adapter's context carries.
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme));

                            dialogBuilder.setTitle(equ_local + " vs " + equ_visitante);

                            // which is the position of the chosen label, and labels were filled in
                            // array order, so getJSONObject(which) reads the same entry.
                            dialogBuilder.setItems(channelLabels, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // getString also accepts a numeric JSON value and returns
                                        // its text, for example 12 becomes "12", before parseInt
                                        // turns it into an int.
                                        int idChan = Integer.parseInt(arrayChannels.getJSONObject(which).getString("id"));
                                        listener.showItem(event, idChan);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });


                            dialogBuilder.setNegativeButton("Cerrar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                            final AlertDialog dialog = dialogBuilder.create();

                            // The color is set in onShow because getButton returns null until the
                            // dialog has been shown and its buttons exist.
                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface arg0) {
                                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                                }
                            });

                            dialog.show();
                        } else {
                            try {
                                // The only entry is sent straight to the listener with no dialog.
                                int idChan = Integer.parseInt(arrayChannels.getJSONObject(0).getString("id"));
                                listener.showItem(event, idChan);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

        }

    }

    /**
     * Tells the user the event is only available through the named sponsor and offers to open the
     * given url.
     */
    public final void showUnavailableDialog(String title, final String url) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("¡INFORMACIÓN!");
        alertDialog.setMessage("Este contenido solo esta disponible en " + title);
        // The dialog cannot be dismissed with back or an outside tap; only its two buttons close
        // it.
        alertDialog.setCancelable(false);
        alertDialog.setNegativeButton("Salir", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.setPositiveButton("Descargar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_VIEW hands the parsed url to whichever installed app handles it, usually
                // a browser.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(browserIntent);
            }
        });

        alertDialog.show();
    }

    /**
     * Must be called before a channel is chosen, since both choice paths call showItem on it.
     */
    public void setListener(ItemView listener) {
        this.listener = listener;
    }

}
