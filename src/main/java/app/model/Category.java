package app.model;

/**
 * Name and label pair with public fields and setters.
 */
public class Category {

    public String name;
    public String label;

    public Category() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void onSelected(String category) {
    }

    public void onCleared(String category) {
    }
}
