/*
 * Holds a category's name and URL, read or written through the public fields or the accessors;
 * onSelected and onCleared have empty bodies, so calling them changes nothing.
 */
package app.model;

/**
 * Name and URL pair with public fields and setters.
 */
public class Category {

    public String name;
    public String url;

    public Category() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void onSelected(String category) {
    }

    public void onCleared(String category) {
    }
}
