/*
 * Shared mutable statics; imageurl supplies the picture on this user's own chat rows.
 */
package velbetor.uyloo.com.velbetor.livestreamactivity;

public class LiveStreamConstant {
    public static String imageurl = "";
    public static int DiamondCound = 0;

    public static int totalCashOut = 0;
    public static int heartCount = 0;
    public static int giftReceivedDiamondCount = 0;
}
