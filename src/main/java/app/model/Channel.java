package app.model;

import java.io.Serializable;

import org.json.JSONArray;

/**
 * Serializable list entry; items keeps the channel's raw JSON array.
 */
public class Channel implements Serializable {

    public int index;
    public String title;
    public String imageUrl;
    public String name;
    public String link;
    public JSONArray items;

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
}
