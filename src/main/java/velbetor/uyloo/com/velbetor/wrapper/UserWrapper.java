/*
 * Short user summary holding contact and chat ids, city, online state, id, name, age, image and
 * thumbnail paths and a type code. Every field is private with a plain getter and setter, and
 * nothing is set at construction.
 */
package velbetor.uyloo.com.velbetor.wrapper;

public class UserWrapper {

    private String Email;
    private String XmppId;
    private String City;
    /**
     * Online is a boolean here, while UserPrefrencesWapper stores its online value as an int.
     */
    private boolean Online;
    private int UserId;
    private String Name;
    private int Age;
    private String ImageUrl;
    private String ThumbPath;
    /**
     * Unlike the other fields this one is lowercase, so the setter uses this.type to tell it from
     * the parameter.
     */
    private int type;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getXmppId() {
        return XmppId;
    }

    public void setXmppId(String xmppId) {
        XmppId = xmppId;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public boolean isOnline() {
        return Online;
    }

    public void setOnline(boolean online) {
        Online = online;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getThumbPath() {
        return ThumbPath;
    }

    public void setThumbPath(String thumbPath) {
        ThumbPath = thumbPath;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
