/*
 * Wraps a list of Category entries; categories stays null until setCategories runs, and onTagged
 * and onUntagged have empty bodies.
 */
package app.model;

import java.util.List;

public class CategoryList {

    public List<Category> categories;

    public CategoryList() {
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void onTagged(String list) {
    }

    public void onUntagged(String list) {
    }
}
