/*
 * Carries one channel's id, image URL, name, genre, link and JSON item array. Because items is
 * transient, default serialization skips it, so the private writeObject and readObject hooks
 * append it after the default fields and restore it. The two-argument constructor fills only name
 * and link, while the full constructor stores the given items reference itself.
 */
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

    public int id;
    public String imageUrl;
    public String name;
    public String genre;
    public String link;
    public transient JSONArray items;

    public Channel() {
    }

    public String getGenre() {
        return genre;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public JSONArray getItems() {
        return items;
    }

    /**
     * id stays 0, and imageUrl, genre and items stay null.
     */
    public Channel(String name, String link) {
        this.name = name;
        this.link = link;
    }

    public Channel(int id, String imageUrl, String name, String genre, String priority, String link, String tvgId, String notification, JSONArray items) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.name = name;
        this.genre = genre;
        this.link = link;
        this.items = items;
    }

    /**
     * The order here must match readObject: the default fields first, then exactly one object. A
     * null items is written as a null object rather than being skipped, so the reader always finds
     * one value to read.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(items == null ? null : items.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The cast expects the String written by writeObject, and a null read back gives null
        // items.
        String json = (String) in.readObject();
        try {
            items = json == null ? null : new JSONArray(json);
        } catch (JSONException e) {
            // Parse failures are rethrown as InvalidObjectException, an IOException that
            // readObject is allowed to throw, carrying the parser's message.
            throw new InvalidObjectException(e.getMessage());
        }
    }
}
