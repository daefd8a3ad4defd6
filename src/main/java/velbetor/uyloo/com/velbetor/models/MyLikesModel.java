/*
 * Stores a liked user's profile with numeric blood group and gender codes, plus a match flag and a
 * count that can change after construction. Neither constructor sets the image URL, so it stays
 * null until setImageurl is called.
 */
package velbetor.uyloo.com.velbetor.models;

public class MyLikesModel {
    private int userId, bloodGroup, gender;
    private int count;
    private String name, city, imageurl, email;
    private boolean isMatched;

    /**
     * Leaves count at zero and isMatched false.
     */
    public MyLikesModel(int userId, int bloodGroup, int gender, String name, String email, String city) {
        this.userId = userId;
        this.bloodGroup = bloodGroup;
        this.gender = gender;
        this.name = name;
        this.city = city;
        this.email = email;
    }

    /**
     * Works like the shorter constructor but also sets the match flag and count. Email comes
     * before city here, as in the shorter one, though the field declaration lists city first.
     */
    public MyLikesModel(int userId, int bloodGroup, int gender, String name, String email, String city, boolean isMatched, int count) {
        this.userId = userId;
        this.bloodGroup = bloodGroup;
        this.gender = gender;
        this.name = name;
        this.city = city;
        this.email = email;
        this.count = count;
        this.isMatched = isMatched;
    }

    public boolean isMatched() {
        return isMatched;
    }

    public void setMatched(boolean matched) {
        isMatched = matched;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public int getUserId() {
        return userId;
    }

    public int getBloodGroup() {
        return bloodGroup;
    }

    public int getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getEmail() {
        return email;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
