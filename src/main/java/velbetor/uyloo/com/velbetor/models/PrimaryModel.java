/*
 * Stores a name, id, check flag and image id, and implements Parcelable so instances can be passed
 * between Android components. The Parcel constructor reads name, imageid, id and check in exactly
 * the order writeToParcel writes them. A new field must be added at the same position in both.
 */
package velbetor.uyloo.com.velbetor.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PrimaryModel implements Parcelable{
    private String name;
    private int id;
    private boolean check;
    private int imageid;

    /**
     * Leaves id at zero, so all objects made by this constructor share id 0.
     */
    public PrimaryModel(int imageid,String n, boolean c){
        this.name = n;
        this.check  =c;
        this.imageid = imageid;
    }

    public PrimaryModel(int imageid, int id, String n , boolean c){
        this.id = id;
        this.name = n;
        this.check = c;
        this.imageid = imageid;
    }

    protected PrimaryModel(Parcel in) {
        name = in.readString();
        imageid = in.readInt();
        id = in.readInt();
        check = in.readByte() != 0;
    }

    /**
     * Android finds this field by name to rebuild instances from a Parcel.
     */
    public static final Creator<PrimaryModel> CREATOR = new Creator<PrimaryModel>() {
        @Override
        public PrimaryModel createFromParcel(Parcel in) {
            return new PrimaryModel(in);
        }

        @Override
        public PrimaryModel[] newArray(int size) {
            return new PrimaryModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getImageid() {
        return imageid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeInt(imageid);
        parcel.writeInt(id);
        // Writes check as one byte, 1 or 0; the reading constructor treats any non-zero byte as
        // true.
        parcel.writeByte((byte) (check ? 1 : 0));
    }
}
