/*
 * Stores one user's profile data (id, name, age, city, image, email and online flag), fixed at
 * construction since no setters exist.
 */
package velbetor.uyloo.com.velbetor.models;

public class MeetMyMatchModel {
    private String name, email, city, image;
    private int age, userid;
    private boolean isOnline;

    /**
     * Parameter order is id, name, age, city, image, email, online. Image and email are adjacent
     * Strings, so swapping them still compiles.
     */
    public MeetMyMatchModel(int userid, String name, int age, String city, String image, String email, boolean isOnline) {
        this.name = name;
        this.userid = userid;
        this.age = age;
        this.city = city;
        this.image = image;
        this.isOnline = isOnline;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getImage() {
        return image;
    }

    public int getUserid() {
        return userid;
    }

    public boolean isOnline() {
        return isOnline;
    }
}
