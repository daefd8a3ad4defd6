/*
 * Image record that Android components can pass to each other as a Parcel. writeToParcel flattens
 * the fields in a fixed order, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in exactly that order, so the two must change together. The public no-argument
 * constructor leaves all fields at their defaults so they can be filled through setters.
 */
package velbetor.uyloo.com.velbetor.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

public class UserImages implements Parcelable {

    public int UserImageId;
    public int UserId;
    public String ImageName;
    public int ImageWidth;
    public int ImageHeight;
    public String ImagePath;
    public String ThumbPath;

    public boolean IsProfilePic;


    public UserImages() {
    }

    public int getUserImageId() {
        return UserImageId;
    }

    public void setUserImageId(int userImageId) {
        UserImageId = userImageId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public int getImageWidth() {
        return ImageWidth;
    }

    public void setImageWidth(int imageWidth) {
        ImageWidth = imageWidth;
    }

    public int getImageHeight() {
        return ImageHeight;
    }

    public void setImageHeight(int imageHeight) {
        ImageHeight = imageHeight;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getThumbPath() {
        return ThumbPath;
    }

    public void setThumbPath(String thumbPath) {
        ThumbPath = thumbPath;
    }

    public boolean isProfilePic() {
        return IsProfilePic;
    }

    public void setProfilePic(boolean profilePic) {
        IsProfilePic = profilePic;
    }

    /**
     * Reads height before width, matching writeToParcel; swapping only one side would silently
     * exchange the two values.
     */
    protected UserImages(final Parcel in) {
        this.UserImageId = in.readInt();
        this.UserId = in.readInt();
        this.ImageHeight = in.readInt();
        this.ImageWidth = in.readInt();
        this.ImageName = in.readString();
        this.ImagePath = in.readString();
        this.ThumbPath = in.readString();
        // The flag travels as a byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        this.IsProfilePic = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.UserImageId);
        parcel.writeInt(this.UserId);
        parcel.writeInt(this.ImageHeight);
        parcel.writeInt(this.ImageWidth);
        parcel.writeString(this.ImageName);
        parcel.writeString(this.ImagePath);
        parcel.writeString(this.ThumbPath);
        parcel.writeByte((byte) (this.IsProfilePic ? 1 : 0));
    }

    /**
     * Android looks up a static field named CREATOR to rebuild the object; newArray just allocates
     * a UserImages array of the requested size with null entries.
     */
    public static final Creator CREATOR = new Creator() {

        @Override
        public UserImages createFromParcel(Parcel in) {
            return new UserImages(in);
        }

        @Override
        public UserImages[] newArray(int size) {
            return new UserImages[size];
        }
    };
}
