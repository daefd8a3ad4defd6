/*
 * Holds the app's fixed values: nested interfaces of string keys and int status codes, plus enums
 * that each pair a constant with an int code read back through a getter. Fields declared in an
 * interface are implicitly public, static and final, so every value here is a compile-time
 * constant shared by all callers. In every enum the codes start at 1 and rise in declaration
 * order, one above ordinal(). Code that matches an incoming int should compare it with the getter
 * rather than with ordinal().
 */
package velbetor.uyloo.com.velbetor.util;

public interface Constants {
    /**
     * Read as a SimpleDateFormat-style pattern, this gives a two-digit day, an abbreviated month
     * name, a comma with no space after it, then a four-digit year.
     */
    String DATE_FORMAT = "dd MMM,yyyy";
    int COUNT = 5;
    int MAXINTERCOUNT = 10;

    /**
     * Codes run from 1 to 7 in declaration order, so Visit maps to 6 while its ordinal() is 5.
     */
    enum PushType {
        Match(1),
        Offer(2),
        Common(3),
        Chat(4),
        Like(5),
        Visit(6),
        MembershipExpire(7);


        /**
         * Set only in the constructor and never changed by the shown code, so each constant's code
         * is fixed.
         */
        private int numVal;

        PushType(int numVal) {
            this.numVal = numVal;
        }

        public int getNumVal() {
            return numVal;
        }
    }

    /**
     * Codes 1 and 2; getNumVal() is the value to send or store, not ordinal().
     */
    enum TransactionFor {
        GiftCredit(1),
        Membership(2);


        private int numVal;

        TransactionFor(int numVal) {
            this.numVal = numVal;
        }

        public int getNumVal() {
            return numVal;
        }
    }

    /**
     * Codes 1 and 2, in the same 1-based scheme as the other enums.
     */
    enum TransactionType {
        INAPP(1),
        PayPal(2);


        private int numVal;

        TransactionType(int numVal) {
            this.numVal = numVal;
        }

        public int getNumVal() {
            return numVal;
        }
    }

    /**
     * Key strings are case-sensitive, so a reader must use the same constant as the writer for a
     * lookup to match.
     */
    interface IntentKeyConstants {
        String USERID = "UserId";
        String NAME = "Name";
        String EMAIL = "Email";
        String REGISTER_FROM = "REGISTER_FROM";
        String URL = "url";
        String IMAGE_POSITION = "image_position";
        String FRIEND_ID = "Friend_id";
        String FIRST_TIME = "FIRST_TIME";
    }

    /**
     * The lowercase enum name is used as it stands; add maps to 1 and content to 2 through
     * getEnumType().
     */
    enum viewType {
        add(1),
        content(2);

        private int enumType;

        viewType(int enumType) {
            this.enumType = enumType;
        }

        public int getEnumType() {
            return enumType;
        }
    }

    /**
     * Male and Female take the same codes, 1 and 2, as in Gender; Both adds 3.
     */
    enum LookingFor {
        Male(1),
        Female(2),
        Both(3);


        private int numVal;

        LookingFor(int numVal) {
            this.numVal = numVal;
        }

        public int getNumVal() {
            return numVal;
        }
    }

    enum HereFor {
        Date(1),
        Chat(2),
        MakeFriend(3);


        private int numVal;

        HereFor(int numVal) {
            this.numVal = numVal;
        }

        public int getNumVal() {
            return numVal;
        }
    }

    enum RegisterBy {
        App(1),
        Facebook(2),
        Google(3);


        private int numVal;

        RegisterBy(int numVal) {
            this.numVal = numVal;
        }

        public int getNumVal() {
            return numVal;
        }
    }

    /**
     * Codes follow declaration order: Register 1, Verified 2, Pending 3.
     */
    enum RegisterStatus {
        Register(1),
        Verified(2),
        Pending(3);


        private int numVal;

        RegisterStatus(int numVal) {
            this.numVal = numVal;
        }

        public int getNumVal() {
            return numVal;
        }
    }

    enum Gender {
        Male(1),
        Female(2);


        private int numVal;

        Gender(int numVal) {
            this.numVal = numVal;
        }

        public int getNumVal() {
            return numVal;
        }
    }

    enum Application {
        Android(1),
        IOS(2);


        private int numVal;

        Application(int numVal) {
            this.numVal = numVal;
        }

        public int getNumVal() {
            return numVal;
        }
    }

    /**
     * Each value is the exact parameter name string; ACTION is lowercase while the others are
     * capitalised.
     */
    interface RequestParam {
        String APPLICATION = "Application";
        String BLOODGROUP = "BloodGroup";
        String ISPROFILEPICTURE = "IsProfilePicture";
        String USERID = "UserId";
        String PASSWORD = "Password";
        String EMAIL = "Email";
        String LOGINTYPE = "LoginType";
        String REGISTERBY = "RegisterBy";
        String ACTION = "action";
        String BLOODDONATE = "Blooddonar";
        String DOB = "Dob";
        String GENDER = "Gender";
        String INTERESTEDIN = "InterestedIn";
        String LOCATION = "Location";
        String NAME = "Name";
        String ETHNICITY = "Ethnicity";
    }

    /**
     * THUMB_URL and URL hold the same string, so both address one stored entry and a write through
     * either replaces the value read by the other.
     */
    interface SharePerference {
        String NAME = "DOCTOR_NAME";
        String EMAIL = "DOCTOR_EMAIL";
        String RTC_TOKEN = "RTC_TOKEN";
        String THUMB_URL = "DOCTOR_URL";
        String UID = "DOCTOR_USER_ID";
        String URL = "DOCTOR_URL";

        String CITY_NAME = "cityName";
        /**
         * Aliases CITY_NAME, so country and city share a single preference entry.
         */
        String COUNTRY = CITY_NAME;
        String LATLONG = "LATLONG";
        String IS_VIDEO_ADDED = "IS_VIDEO_ADDED";
        String FOR_FIRST_TIME = "FOR_FIRST_TIME";
        String VIDEO_COUNT = "VIDEO_COUNT";
        String XMPPID = "xmppid";
        String STORAGE_PERMISSION = "STORAGE_PERMISSION";
    }

    /**
     * Values match the standard HTTP status codes 200, 201, 400 and 404.
     */
    interface ResponseStatusCOde {
        int SUCCESS = 200;
        int SUCCESS_WITH_EMAIL = 201;
        int FAILURE = 400;
        int FAILURE_404 = 404;
    }
}
