/*
 * Carries one user's profile: identity, contact and chat id, physical details, counters, media
 * links, a list of images and a nested preference object. Every field is public and also has a
 * getter and setter, so callers can read or change state either way with the same effect, and no
 * accessor validates or converts. There is no constructor, so numeric fields start at 0, booleans
 * at false, and strings, the image list and the preference object at null.
 */
package velbetor.uyloo.com.velbetor.wrapper;

import java.util.ArrayList;

public class UserDetail {



    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public String getVideoThumbPath() {
        return VideoThumbPath;
    }

    public void setVideoThumbPath(String videoThumbPath) {
        VideoThumbPath = videoThumbPath;
    }

    public String VideoUrl;
    public String VideoThumbPath;

    /**
     * Boolean accessors drop the Is of the field name, so isMatched reads IsMatched and setMatched
     * writes it.
     */
    public boolean isMatched() {
        return IsMatched;
    }

    public void setMatched(boolean matched) {
        IsMatched = matched;
    }

    public  boolean IsMatched;

    public int getUserId() {
        return UserId;
    }

    /**
     * setUserId sits further down, after the Favourite pair, and writes this same field.
     */
    public int UserId;

    public void setFavourite(boolean favourite) {
        Favourite = favourite;
    }

    public boolean isFavourite() {
        return Favourite;
    }

    public boolean Favourite;

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    /**
     * BloodGroup is an int here, while UserPrefrencesWapper keeps blood group as a String, so a
     * value can't be copied across without a conversion.
     */
    public int getBloodGroup() {
        return BloodGroup;
    }

    public void setBloodGroup(int bloodGroup) {
        BloodGroup = bloodGroup;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        Height = height;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int weight) {
        Weight = weight;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    /**
     * Count is a plain int with no increment method, so callers replace it whole.
     */
    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getJob() {
        return Job;
    }

    public void setJob(String job) {
        Job = job;
    }

    public int getZodiac() {
        return Zodiac;
    }

    public boolean isBlooddonar() {
        return Blooddonar;
    }

    public void setBlooddonar(boolean blooddonar) {
        Blooddonar = blooddonar;
    }

    public void setZodiac(int zodiac) {
        Zodiac = zodiac;
    }

    public int getRelationship() {
        return Relationship;
    }

    public void setRelationship(int relationship) {
        Relationship = relationship;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    /**
     * DOB is a String and Age an independent int; nothing here derives one from the other, so both
     * must be set to stay consistent.
     */
    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    /**
     * The spelling EmailVeirfied is shared by the field and both accessors, so renaming one means
     * renaming all three.
     */
    public boolean isEmailVeirfied() {
        return EmailVeirfied;
    }

    public void setEmailVeirfied(boolean emailVeirfied) {
        EmailVeirfied = emailVeirfied;
    }

    public int getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(int applicationId) {
        ApplicationId = applicationId;
    }

    public int getInterestedIn() {
        return InterestedIn;
    }

    public void setInterestedIn(int interestedIn) {
        InterestedIn = interestedIn;
    }

    public int getHereFor() {
        return HereFor;
    }

    public void setHereFor(int hereFor) {
        HereFor = hereFor;
    }

    /**
     * Ethnicity, an int, and EthnicityText are stored separately; setting one leaves the other
     * unchanged.
     */
    public int getEthnicity() {
        return Ethnicity;
    }

    public void setEthnicity(int ethnicity) {
        Ethnicity = ethnicity;
    }

    public String getEthnicityText() {
        return EthnicityText;
    }

    public void setEthnicityText(String ethnicityText) {
        EthnicityText = ethnicityText;
    }

    public String getHobbies() {
        return Hobbies;
    }

    public String getXmppId() {
        return XmppId;
    }

    public void setXmppId(String xmppId) {
        XmppId = xmppId;
    }

    public void setHobbies(String hobbies) {
        Hobbies = hobbies;
    }

    public String getAboutUser() {
        return AboutUser;
    }

    public void setAboutUser(String aboutUser) {
        AboutUser = aboutUser;
    }

    public int getUserState() {
        return UserState;
    }

    public void setUserState(int userState) {
        UserState = userState;
    }

    /**
     * Like and DisLike are int counters kept apart from the boolean Liked; no setter updates the
     * others.
     */
    public int getLike() {
        return Like;
    }

    public void setLike(int like) {
        Like = like;
    }

    public int getDisLike() {
        return DisLike;
    }

    public void setDisLike(int disLike) {
        DisLike = disLike;
    }

    /**
     * isImagesExist only reports the flag and does not look at UserImages, so the two can disagree
     * if they are set apart.
     */
    public boolean isImagesExist() {
        return IsImagesExist;
    }

    public void setImagesExist(boolean imagesExist) {
        IsImagesExist = imagesExist;
    }

    /**
     * Distance is the only long field, so values beyond int range are kept whole.
     */
    public long getDistance() {
        return Distance;
    }

    public void setDistance(long distance) {
        Distance = distance;
    }

    public boolean isLiked() {
        return Liked;
    }

    public void setLiked(boolean liked) {
        Liked = liked;
    }

    public String getDrink() {
        return Drink;
    }

    public void setDrink(String drink) {
        Drink = drink;
    }

    public String getSmoke() {
        return Smoke;
    }

    public void setSmoke(String smoke) {
        Smoke = smoke;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this object; it is null until setUserImages runs.
     */
    public ArrayList<UserImages> getUserImages() {
        return UserImages;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setUserImages(ArrayList<UserImages> userImages) {
        UserImages = userImages;
    }

    /**
     * Returns the shared nested object, so edits through it change this user's preferences.
     */
    public UserPrefrencesWapper getUserPrefrences() {
        return UserPrefrences;
    }

    public void setUserPrefrences(UserPrefrencesWapper userPrefrences) {
        UserPrefrences = userPrefrences;
    }

    public String Name;
    public String Email;
    public int BloodGroup;
    public int Height;
    public int Weight;
    public String City;
    public int Count;
    public String Country;
    public String Job;
    public int Zodiac;
    public boolean Blooddonar;
    public int Relationship;
    public int Gender;
    public int Age;
    public String DOB;
    public boolean EmailVeirfied;
    public int ApplicationId;
    public int InterestedIn;
    public int HereFor;
    public int Ethnicity;
    public String EthnicityText;
    public String Hobbies;
    public String XmppId;
    public String AboutUser;
    public int UserState;
    public int Like;
    public int DisLike;
    public boolean IsImagesExist;
    public long Distance;
    public boolean Liked;
    public String Drink;
    public String Smoke;

    /**
     * The field name UserImages equals its element type's name; Java tells them apart by context,
     * so ArrayList<UserImages> still names the type.
     */
    public ArrayList<UserImages> UserImages;
    public UserPrefrencesWapper UserPrefrences;
    /**
     * Type is an int with no meaning enforced here; getType and setType just pass it through.
     */
    public int Type;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
