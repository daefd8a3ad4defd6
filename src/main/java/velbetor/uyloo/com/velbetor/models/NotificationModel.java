/*
 * Stores one push notification (type, message, date and read flag) and implements Parcelable so it
 * can be passed between Android components. writeToParcel and the private Parcel constructor must
 * handle the fields in the same order, because a Parcel is read by position.
 */
package velbetor.uyloo.com.velbetor.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationModel implements Parcelable {
    private int PushType;
    private String PushDate, PushMessage;
    private boolean IsRead;

    public NotificationModel(int PushTypeArg, String PushMessageArg, String PushDatearg, boolean IsReadArg) {
        this.IsRead = IsReadArg;
        this.PushDate = PushDatearg;
        this.PushMessage = PushMessageArg;
        this.PushType = PushTypeArg;
    }

    public String getPushDate() {
        return PushDate;
    }

    public String getPushMessage() {
        return PushMessage;
    }

    public int getPushType() {
        return PushType;
    }

    public boolean isRead() {
        return IsRead;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(PushMessage);
        parcel.writeInt(PushType);
        parcel.writeString(PushDate);
        // The boolean is written as one byte, 1 for true and 0 for false; the reading constructor
        // treats any non-zero byte as true.
        parcel.writeByte((byte) (this.isRead() ? 1 : 0));
    }

    private NotificationModel(Parcel parcel) {
        this.PushMessage = parcel.readString();
        this.PushType = parcel.readInt();
        this.PushDate = parcel.readString();
        this.IsRead = parcel.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<NotificationModel> CREATOR = new Parcelable.Creator<NotificationModel>() {
        @Override
        public NotificationModel createFromParcel(Parcel parcel) {
            return new NotificationModel(parcel);
        }

        @Override
        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };
}
