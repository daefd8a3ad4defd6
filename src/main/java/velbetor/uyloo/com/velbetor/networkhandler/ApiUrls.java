package velbetor.uyloo.com.velbetor.networkhandler;

public interface ApiUrls {

    /**
     * BASE_URL ends in a slash and VERISON_API starts without one, which gives exactly one
     * separator between them; an edit to either must keep that.
     */
    String BASE_URL = "https://api.example/";
    String VERISON_API = "api/v1/";
    String LOGIN = BASE_URL+ VERISON_API+"login";
    String REGISTER = BASE_URL+ VERISON_API+"register";
    String SAVE_PREFERENCE = BASE_URL+VERISON_API+"saveprefrences";
    String FORGOTPASSWORD = BASE_URL+VERISON_API+"forgotpassword";
    String POST_VIDEO = BASE_URL+VERISON_API+"postuservideo";
    String POST_CHAT_IMAGE = BASE_URL+VERISON_API+"postgift";
    String DELETE_AND_SELECT = BASE_URL+VERISON_API+"deleteuserimage/";
    String POSTUSERIMAGE = BASE_URL+VERISON_API+"PostUserImage";
    String SAVE_USER_FAV = BASE_URL+VERISON_API+"saveuserfavourite";
    String GET_USER_FAV = BASE_URL+VERISON_API+"getuserfavourite/";
    String GET_USER_DETAIL = BASE_URL+VERISON_API+"getuserdetail";
    String GET_RECENTLY_JOIN = BASE_URL+VERISON_API+"getrecentlyjoined/";
    String GET_USER_API = BASE_URL+VERISON_API+"getnearbyuser";
    /**
     * Same string as GET_USER_FAV, so both names reach the same endpoint.
     */
    String GET_MEET_MY_MATCH = BASE_URL+VERISON_API+"getuserfavourite/";
    String GET_VISITIOR_LOGS = BASE_URL+VERISON_API+"getuservisitorlog/";
    String SAVE_VISITIOR_LOGS = BASE_URL+VERISON_API+"savevisitorlog/";
    String SAVE_USER_DEVICE_INFO = BASE_URL+VERISON_API+"saveuserdeviceinfo";
    String GET_ETHINICITY = BASE_URL+VERISON_API+"getallethnicity";
    String GET_BLOOD_DIETS = BASE_URL+VERISON_API+"getallblooddiets";
    String BLOOD_TRAITS = BASE_URL+VERISON_API+"getallbloodtraits/";
    String REPORT_USER = BASE_URL+VERISON_API+"reportuser";
    String GET_ROSTER_LIST = BASE_URL+VERISON_API+"getroasterlist/";
    /**
     * Not built from BASE_URL, so it keeps its own host if BASE_URL changes.
     */
    String TNC_URL = "https://www.web.example/policy/";
    String GET_ALL_PUSH_MESSAGE = BASE_URL+VERISON_API+"getallpushmessages/";
    String MARK_READ_PUSH_MESSAGE = BASE_URL+VERISON_API+"markreadpushmessages/";
    String GET_ALL_MEMBERSHIP_CLASS = BASE_URL+VERISON_API+"getallmembershipclass/";
    String GET_ALL_GIFT_CREDIT = BASE_URL+VERISON_API+"getallgiftcreditclass";
    String SAVE_MEMBERSHIP_TRANSECTIONS = BASE_URL+VERISON_API+"saveusertransaction";
    String SAVE_CREDIT_COUNT = BASE_URL+VERISON_API+"updateCreditCount";
    String SAVE_USER_MEMBERSHIP = BASE_URL+VERISON_API+"saveusermembership";
    String EDIT_PROFILE = BASE_URL+VERISON_API+"editprofile";
    String CHANGE_PASSWORD = BASE_URL+VERISON_API+"changepassword";

    String DE_ACTIVATE_USER = BASE_URL+VERISON_API+"deactivateuser";
    String GET_BLOCKED_USER = BASE_URL+VERISON_API+"getallblockeduser/";
    String BLOCK_USER = BASE_URL+VERISON_API+"blockuser";
    String GET_FRAME_MEMBER = BASE_URL+VERISON_API+"getfamemember/";
    String GET_WHO_LIKED_YOUR_PROFILE = BASE_URL+VERISON_API+"getalluserwholiked/";
    String GET_VIDEO_LIST = BASE_URL+VERISON_API+"videolist";
    String MARK_VIDEO = BASE_URL+VERISON_API+"markvideo/";
    String SOCIAL = BASE_URL+"social";
    String SEND_CHAT_NOTIFICATION = BASE_URL+VERISON_API+"sendchatNotifcation/";
}
