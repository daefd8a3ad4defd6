/*
 * Reads and writes the app's stored search filters, device token, notification switch, membership
 * flags and badge counters in one private SharedPreferences file. One lazily created instance
 * wraps static preference and editor objects, and each setter puts a single value and commits it
 * synchronously, so any later getter sees it. Getter defaults apply until a value is saved. For
 * the filters and some account fields, cleardata writes those same defaults back.
 */
package velbetor.uyloo.com.velbetor.networkhandler;

import android.content.Context;
import android.content.SharedPreferences;

public class VelbetorSharedPreference {

    /**
     * Static, but assigned only when the single instance is built. Every setter writes through
     * this one editor.
     */
    private static SharedPreferences shPref;
    private static SharedPreferences.Editor editor;

    private static final int MODE = Context.MODE_PRIVATE;

    private static final String PREF_NAME = "VelbetorSharedPreference";

    /**
     * Key strings must stay exactly as written, including the mixed case of "iS_fame_member", or
     * values saved under the old key are no longer found.
     */
    private static final String SAVE_BLOODGROUP = "save_bloodgroup";
    private static final String SAVE_ETHINICITY = "save_ethinicity";
    private static final String SAVE_INTEREST = "save_interest";
    private static final String SAVE_AVAILABLE = "save_available";
    private static final String SAVE_MIN_AGE = "save_min_age";
    private static final String SAVE_MAX_AGE = "save_max_age";
    private static final String SAVE_MIN_DIS = "save_min_dis";
    private static final String SAVE_MAX_DIS = "save_max_dis";
    public static final String SAVE_DEVICE_REGISTER = "is_firebase";
    public static final String SAVE_FCM_TOKEN = "firebase_token";
    public static final String SHOW_NOTIFICATION = "show_notification";
    public static final String IS_VIP_MEMBER = "is_vip_member";
    public static final String IS_SUPER_VIP_MEMBER = "is_super_vip_member";
    public static final String IS_FAME_MEMBER = "iS_fame_member";
    public static final String GIFT_CREDITS = "gift_credits";
    public static final String BLOCK_SWIPE = "block_swipe";
    public static final String USER_BADAGE = "user_badage";
    public static final String MEMBERSHIP_EXPIRED = "membership_expired";
    public static final String UNREAD_BADAGE = "unread_badage";

    private static VelbetorSharedPreference INSTANCE = null;
    /**
     * Private, so instances come only from getInstance.
     */
    private VelbetorSharedPreference(Context context){
        shPref = context.getSharedPreferences(PREF_NAME, MODE);
        editor = shPref.edit();
    }

    /**
     * Builds the instance on the first call. Later calls ignore their context argument and return
     * that same instance.
     */
    public static VelbetorSharedPreference getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new VelbetorSharedPreference(context);
        }
        return (INSTANCE);
    }
    /**
     * commit writes to disk synchronously on the calling thread, and as in every setter its
     * boolean result is ignored.
     */
    public void setInterest(int  interest){
        editor.putInt(SAVE_INTEREST, interest);
        editor.commit();
    }

    public int getInterest(){
        // Interest and availability both default to 3 until set, and cleardata writes 3 back.
        return shPref.getInt(SAVE_INTEREST, 3);
    }
    public void setAvailable(int  available){
        editor.putInt(SAVE_AVAILABLE, available);
        editor.commit();
    }

    public int getAvailable(){
        return shPref.getInt(SAVE_AVAILABLE, 3);
    }
    public void setBloodGroup(String bloodGropp){
        editor.putString(SAVE_BLOODGROUP, bloodGropp);
        editor.commit();
    }

    public String getBloodGroup(){
        return shPref.getString(SAVE_BLOODGROUP, "");
    }
    public void setEthinicity(String  ethin){
        editor.putString(SAVE_ETHINICITY, ethin);
        editor.commit();
    }

    public String getEthinicity(){
        return shPref.getString(SAVE_ETHINICITY, "");
    }
    public void setMinAge(int  minAge){
        editor.putInt(SAVE_MIN_AGE, minAge);
        editor.commit();
    }

    public int getMinAge(){
        // Age defaults to a range of 18 to 99. Nothing checks min against max, so setMinAge(50)
        // with a stored max of 30 is kept as given.
        return shPref.getInt(SAVE_MIN_AGE, 18);
    }
    public void setMaxAge(int  maxAge){
        editor.putInt(SAVE_MAX_AGE, maxAge);
        editor.commit();
    }

    public int getMaxAge(){
        return shPref.getInt(SAVE_MAX_AGE, 99);
    }

    public void setMaxDis(int  maxDis){
        editor.putInt(SAVE_MAX_DIS, maxDis);
        editor.commit();
    }

    public int getMaxDis(){
        // Distance defaults to a range of 0 to 500, again with no check between min and max.
        return shPref.getInt(SAVE_MAX_DIS, 500);
    }

    public void setMinDis(int  maxMin){
        editor.putInt(SAVE_MIN_DIS, maxMin);
        editor.commit();
    }

    public int getMinDis(){
        return shPref.getInt(SAVE_MIN_DIS, 0);
    }
    /**
     * Restores every filter to its getter default, notifications to true, and gift credits and
     * user badge to 0. It removes block swipe and membership expiry by writing null. It leaves the
     * device token, device-registered flag, the VIP, super VIP and fame flags, and the unread
     * badge as they were. Each of the thirteen setters commits separately, so thirteen writes
     * happen.
     */
    public void cleardata() {
        setAvailable(3);
        setInterest(3);
        setEthinicity("");
        setBloodGroup("");
        setMinAge(18);
        setMaxAge(99);
        setMinDis(0);
        setMaxDis(500);
        setShowNotificaiton(true);
        setGiftCredits(0);
        // putString with null removes the key, so the getter falls back to its null default.
        setBlockSwipe(null);
        setUserBadage(0);
        setMemberExpire(null);
    }

    /**
     * The token is stored under the key held by SAVE_FCM_TOKEN. getDeviceId returns null until one
     * is saved.
     */
    public void setDeviceId(String deviceId) {
        editor.putString(SAVE_FCM_TOKEN, deviceId);
        editor.commit();
    }

    public String getDeviceId(){
        return shPref.getString(SAVE_FCM_TOKEN, null);
    }

    public void setDeviceRegister(boolean isDeviceRegister){
        editor.putBoolean(SAVE_DEVICE_REGISTER,isDeviceRegister);
        editor.commit();
    }

    public boolean isDeviceRegister(){
        return shPref.getBoolean(SAVE_DEVICE_REGISTER, false);
    }

    public void setShowNotificaiton(boolean showNotificaiton){
        editor.putBoolean(SHOW_NOTIFICATION,showNotificaiton);
        editor.commit();
    }

    /**
     * Notifications count as on when nothing is stored.
     */
    public boolean isShowNotification(){
        return shPref.getBoolean(SHOW_NOTIFICATION, true);
    }
    public void setIsVipMember(boolean isVipMember){
        editor.putBoolean(IS_VIP_MEMBER,isVipMember);
        editor.commit();
    }

    public boolean isVipMember(){
        // The VIP, super VIP and fame flags default to false and are never reset by cleardata.
        return shPref.getBoolean(IS_VIP_MEMBER, false);
    }
    public void setIsSuperVipMember(boolean isSuperVipMember){
        editor.putBoolean(IS_SUPER_VIP_MEMBER,isSuperVipMember);
        editor.commit();
    }

    public boolean isSuperVipMember(){
        return shPref.getBoolean(IS_SUPER_VIP_MEMBER, false);
    }

    public boolean isFameMember(){
        return shPref.getBoolean(IS_FAME_MEMBER, false);
    }
    public void setIsFameMember(boolean isFameMember){
        editor.putBoolean(IS_FAME_MEMBER,isFameMember);
        editor.commit();
    }

    public void setGiftCredits(int giftCredits){
        editor.putInt(GIFT_CREDITS,giftCredits);
        editor.commit();
    }

    public int getGiftCredits(){
        return shPref.getInt(GIFT_CREDITS, 0);
    }
    /**
     * A null default means "nothing stored"; writing null clears the key again.
     */
    public void setBlockSwipe(String blockSwipe){
        editor.putString(BLOCK_SWIPE,blockSwipe);
        editor.commit();
    }

    public String getBlockSwipe(){
        return shPref.getString(BLOCK_SWIPE, null);
    }
    public void setUserBadage(int userBadage){
        editor.putInt(USER_BADAGE,userBadage);
        editor.commit();
    }

    public int getUserBadage(){
        return shPref.getInt(USER_BADAGE, 0);
    }
    public void setMemberExpire(String memberExpire){
        editor.putString(MEMBERSHIP_EXPIRED,memberExpire);
        editor.commit();
    }

    public String getMemberExpire(){
        // Returns null when nothing is stored or after cleardata has removed the key.
        return shPref.getString(MEMBERSHIP_EXPIRED, null);
    }

    /**
     * A separate counter from the user badge. Unlike the user badge, cleardata does not reset it.
     */
    public void setUnreadBadage(int unreadBadage){
        editor.putInt(UNREAD_BADAGE,unreadBadage);
        editor.commit();
    }

    public int getUnreadBadage(){
        return shPref.getInt(UNREAD_BADAGE, 0);
    }
}
