package velbetor.uyloo.com.velbetor.models;

/**
 * One slide of the membership intro pager: its text and a drawable resource id.
 */
public class IntroModel {

    private final String title;
    private final int imgDrawableId;

    public IntroModel(String title, int imgDrawableId) {
        this.title = title;
        this.imgDrawableId = imgDrawableId;
    }

    public String getTitle() {
        return title;
    }

    public int getImgDrawableId() {
        return imgDrawableId;
    }
}
