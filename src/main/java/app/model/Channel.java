package app.model;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Serializable list entry; items keeps the channel's raw JSON array, which is serialized as its
 * JSON text.
 */
public class Channel implements Serializable {

    public int index;
    public String title;
    public String imageUrl;
    public String name;
    public String link;
    public transient JSONArray items;

    public Channel() {
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIndex() {
        return index;
    }

    public JSONArray getItems() {
        return items;
    }

    /**
     * index stays 0, and title, name and items stay null.
     */
    public Channel(String imageUrl, String link) {
        this.imageUrl = imageUrl;
        this.link = link;
    }

    public Channel(int index, String title, String imageUrl, String name, String priority, String link, String tvgId, String notification, JSONArray items) {
        this.index = index;
        this.title = title;
        this.imageUrl = imageUrl;
        this.name = name;
        this.link = link;
        this.items = items;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(items == null ? null : items.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String json = (String) in.readObject();
        try {
            items = json == null ? null : new JSONArray(json);
        } catch (JSONException e) {
            throw new InvalidObjectException(e.getMessage());
        }
    }
}
