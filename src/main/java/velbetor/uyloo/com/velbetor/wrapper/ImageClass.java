/*
 * Mutable holder for an image URL, its thumbnail URL, a message and a status string; nothing is
 * set at construction, so every getter returns null until its setter has run.
 */
package velbetor.uyloo.com.velbetor.wrapper;

public class ImageClass {

    private String ImageUrl;
    private String ThumbImageUrl;
    private String Message;
    private String Status;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getThumbImageUrl() {
        return ThumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        ThumbImageUrl = thumbImageUrl;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
