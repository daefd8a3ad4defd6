package velbetor.uyloo.com.velbetor.models;

import com.google.gson.annotations.SerializedName;

import velbetor.uyloo.com.velbetor.wrapper.UserDetail;

/**
 * One item of videolist's "videoList": a user (UserId, Name, Age, City, VideoThumbPath, ...) with
 * the user's profile image and video URLs.
 */
public class VideoModels extends UserDetail {

    @SerializedName("ImagePath")
    private String imagePath;

    @SerializedName("VideoPath")
    private String videoPath;

    public String getImagePath() {
        return imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
