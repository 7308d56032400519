package app.player;

import app.model.Category;
import app.model.CategoryList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an M3U playlist: one Category per #EXTINF entry, its name the title after the comma and
 * its url the stream URL on the next line that is neither blank nor a # directive.
 */
public class M3UParser {

    public CategoryList parse(InputStream inputStream) throws IOException {
        List<Category> categories = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        try {
            Category current = null;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) continue;
                if (line.startsWith("#EXTINF")) {
                    // The title follows the first comma after the attributes, whose quoted values
                    // may hold commas themselves.
                    int comma = line.indexOf(',', Math.max(line.lastIndexOf('"'), 0));
                    current = new Category();
                    current.setName(comma >= 0 ? line.substring(comma + 1).trim() : "");
                } else if (!line.startsWith("#") && current != null) {
                    current.setUrl(line);
                    categories.add(current);
                    current = null;
                }
            }
        } finally {
            reader.close();
        }
        CategoryList categoryList = new CategoryList();
        categoryList.setCategories(categories);
        return categoryList;
    }
}
