/*
 * Holds one chat row in memory, built either as a day header or as a full message. All fields are
 * set only through the two constructors; only isDate is public and can change later.
 */
package velbetor.uyloo.com.velbetor.models;

/**
 * One row of a chat: a message (text, "Image" or "Sticker") or, with isDate set, a day header whose
 * label is the date. Fields follow the columns of DatabaseHandler's chats table.
 */
public class ChatMessage {

    public boolean isDate;
    private String sender, receiver, body, date, time, smstimeinmilis, type, userid, url, isRead;
    private boolean isMine;

    /**
     * Builds a day header: every field except isDate and date stays null. Code reading a row
     * should check isDate before using getType, getBody or getSender.
     */
    public ChatMessage(boolean isDate, String date) {
        this.isDate = isDate;
        this.date = date;
    }

    /**
     * Builds a message with isDate left false. ChatActivity passes date as "d/M/yyyy", time as
     * "hh:mm a", smstimeinmilis as epoch millis in decimal, and isRead "r" for the sender's own
     * copy.
     */
    public ChatMessage(String sender, String receiver, String body, String date, String time, String smstimeinmilis,
                       boolean isMine, String type, String userid, String url, String isRead) {
        this.sender = sender;
        this.receiver = receiver;
        this.body = body;
        this.date = date;
        this.time = time;
        this.smstimeinmilis = smstimeinmilis;
        this.isMine = isMine;
        this.type = type;
        this.userid = userid;
        this.url = url;
        this.isRead = isRead;
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getBody() {
        return body;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getSmstimeinmilis() {
        return smstimeinmilis;
    }

    public boolean isMine() {
        return isMine;
    }

    public String getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public String getUrl() {
        return url;
    }

    public String getIsRead() {
        return isRead;
    }
}
