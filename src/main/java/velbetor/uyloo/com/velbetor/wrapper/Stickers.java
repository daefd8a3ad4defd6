package velbetor.uyloo.com.velbetor.wrapper;

import android.graphics.Bitmap;

/**
 * A sticker stored in DatabaseHandler: its name (sent in chat messages) and its image.
 */
public class Stickers {

    private String name;
    private Bitmap image;

    public Stickers(String name, Bitmap image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public Bitmap getImage() {
        return image;
    }
}
