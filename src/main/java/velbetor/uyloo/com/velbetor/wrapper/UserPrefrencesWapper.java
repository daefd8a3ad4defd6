/*
 * Search preferences for one user: gender, age bounds, online value, distance bounds, blood group
 * and ethnicity. All fields are public, with pass-through accessors and no constructor, so ints
 * start at 0 and strings at null.
 */
package velbetor.uyloo.com.velbetor.wrapper;

public class UserPrefrencesWapper {

    public int UserPrefrencesId;
    public int UserId;
    public int Gender;
    /**
     * MinAge and MaxAge are not checked against each other, so a minimum above the maximum is
     * stored as given.
     */
    public int MinAge;
    public int MaxAge;
    public int IsOnline;
    public int MinDistance;
    public int MaxDistance;
    /**
     * BloodGroup and Ethnicity are Strings here, unlike the int fields of the same names in
     * UserDetail.
     */
    public String BloodGroup;
    public String Ethnicity;

    public int getUserPrefrencesId() {
        return UserPrefrencesId;
    }

    public void setUserPrefrencesId(int userPrefrencesId) {
        UserPrefrencesId = userPrefrencesId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public int getMinAge() {
        return MinAge;
    }

    public void setMinAge(int minAge) {
        MinAge = minAge;
    }

    public int getMaxAge() {
        return MaxAge;
    }

    public void setMaxAge(int maxAge) {
        MaxAge = maxAge;
    }

    /**
     * Despite the is prefix this returns the stored int, and setOnline accepts any int, not only 0
     * or 1.
     */
    public int isOnline() {
        return IsOnline;
    }

    public void setOnline(int online) {
        IsOnline = online;
    }

    public int getMinDistance() {
        return MinDistance;
    }

    public void setMinDistance(int minDistance) {
        MinDistance = minDistance;
    }

    public int getMaxDistance() {
        return MaxDistance;
    }

    public void setMaxDistance(int maxDistance) {
        MaxDistance = maxDistance;
    }

    public String getBloodGroup() {
        return BloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        BloodGroup = bloodGroup;
    }

    public String getEthnicity() {
        return Ethnicity;
    }

    public void setEthnicity(String ethnicity) {
        Ethnicity = ethnicity;
    }
}
