/*
 * Holds a user's unread message count, a message string, a gift credit count and a VIP flag; these
 * start at 0, null or false and change only through the setters, which store values without
 * checks.
 */
package velbetor.uyloo.com.velbetor.wrapper;

public class UserVipDetails {
    private  int  UnReadMessage;
    private String Message;
    private  int  GiftCredits;
    private  boolean IsVipMember;

    public int getUnReadMessage() {
        return UnReadMessage;
    }

    public void setUnReadMessage(int unReadMessage) {
        UnReadMessage = unReadMessage;
    }

    public int getGiftCredits() {
        return GiftCredits;
    }

    public void setGiftCredits(int giftCredits) {
        GiftCredits = giftCredits;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isVipMember() {
        return IsVipMember;
    }

    public void setVipMember(boolean vipMember) {
        IsVipMember = vipMember;
    }
}
