/*
 * Keeps chat history, sticker images and a per-user message count in a local SQLite file, creating
 * three tables when the file is first made. addChat writes chat rows one at a time. Readers fetch
 * them by conversation, with read state kept as 'u' or 'r' in the isread column and changed by
 * updateRead; getAllChatFromTable places day-header entries between messages. Stickers are stored
 * as image bytes keyed by name and turned into Bitmaps on read through getImage. A user's count is
 * seeded once with addUserCount, changed with updateUserCount and read with getUserCount. Readers
 * fetch columns by position, so they depend on the column order fixed in onCreate.
 */
package velbetor.uyloo.com.velbetor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import velbetor.uyloo.com.velbetor.models.ChatMessage;
import velbetor.uyloo.com.velbetor.wrapper.Stickers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * <strong>Class</strong> Local SQLite storage for chat messages, stickers
 * and the free message count of each user.
 */

public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "userchatdb.db";
    /**
     * Android calls onUpgrade when this number exceeds the version stored in the file; onCreate
     * runs only when the file is new.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "chats";
    private static final String STICKER_TABLE_NAME = "sticker";
    private static final String FREE_MESSAGE_TABLE = "user_free_message";
    private static final String KEY_SENDER_ID = "sender_id";
    private static final String KEY_RECIVER_ID = "reciver_id";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_DATE = "date";
    private static final String KEY_TIME = "time";
    private static final String KEY_ISMINE = "ismine";
    private static final String KEY_READ = "isread";
    private static final String KEY_NAME = "name";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USERID = "userid";
    private static final String KEY_TYPE = "type";
    private static final String KEY_TIME_IN_MILIS = "time_in_millis";
    private static final String KEY_URL = "url";
    private static final String KEY_IMGAE = "image";
    private static final String KEY_USER_MESSAGE_COUNT = "count";
    /**
     * Set only in onCreate; every other method opens its own connection through
     * getWritableDatabase or getReadableDatabase into a local variable.
     */
    private SQLiteDatabase sqLiteDatabase;

    /**
     * Holds the day string (pattern MMMM dd,yy) of the previous row seen by getAllChatFromTable,
     * which resets it to null on entry so each call starts with a header.
     */
    private String recentdate = null;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * SQLiteOpenHelper calls this once, on the first open after the database file is created, not
     * on every launch.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        this.sqLiteDatabase = sqLiteDatabase;

        // Column order here fixes the positions the cursor readers use: sender_id 0, reciver_id 1,
        // message 2, date 3, time 4, time_in_millis 5, ismine 6, type 7, userid 8, url 9, isread
        // 10. time_in_millis is TEXT but must hold a decimal millisecond count, because readers
        // pass it to Long.parseLong.
        String createSQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (sender_id TEXT, reciver_id TEXT," +
                " message TEXT, date TEXT, time TEXT, time_in_millis TEXT, ismine INTEGER,type TEXT," +
                "userid TEXT,url TEXT, isread TEXT )";

        String stickersql = "CREATE TABLE IF NOT EXISTS " + STICKER_TABLE_NAME + " (name TEXT, " +
                "image IMAGE )";
        // user_id is the primary key, so each user has at most one count row; addUserCount relies
        // on the constraint error this produces.
        String freemessagetable = "CREATE TABLE IF NOT EXISTS " + FREE_MESSAGE_TABLE + " (user_id INTEGER " +
                "NOT NULL PRIMARY KEY, count INTEGER )";

        sqLiteDatabase.execSQL(createSQL);
        sqLiteDatabase.execSQL(stickersql);
        sqLiteDatabase.execSQL(freemessagetable);
    }

    /**
     * Seeds a count only for a user without a row: insertOrThrow raises SQLiteConstraintException
     * on a duplicate user_id, which is swallowed, so the stored count stays. For example,
     * addUserCount(7, 5) followed by addUserCount(7, 3) leaves 5.
     */
    public void addUserCount(int userid, int count) {
        SQLiteDatabase sqLiteDatabase1 = getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put(KEY_USER_ID, userid);
            values.put(KEY_USER_MESSAGE_COUNT, count);

            sqLiteDatabase1.insertOrThrow(FREE_MESSAGE_TABLE, null, values);
        } catch (SQLiteConstraintException sqLiteConstraintException) {
            // the user already has a row
        }
        sqLiteDatabase1.close();

    }

    /**
     * Overwrites the count of an existing row; if the user has no row, the UPDATE matches nothing
     * and no row is created, so addUserCount must come first. Both ints go quoted into the SQL
     * text, and the INTEGER affinity of the columns turns them back into numbers.
     */
    public void updateUserCount(int userId, int count) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        Log.d("message_count", " " + count);

        String updated = "UPDATE " + FREE_MESSAGE_TABLE + " SET " + KEY_USER_MESSAGE_COUNT + "='"
                + count + "' WHERE " + KEY_USER_ID + "='" + userId + "'";

        sqLiteDatabase.execSQL(updated);
        sqLiteDatabase.close();
    }

    /**
     * Returns the count from the first row matching userId, or 0 when there is no row, so a user
     * who was never seeded reads the same as one with zero left.
     */
    public int getUserCount(int userId) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        String selectQuery = "SELECT " + KEY_USER_MESSAGE_COUNT + " FROM " + FREE_MESSAGE_TABLE +
                " WHERE " + KEY_USER_ID + "='" + userId + "'";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            Log.d("message_count", " " + cursor.getInt(0));
            int count = cursor.getInt(0);
            cursor.close();
            sqLiteDatabase.close();
            return count;
        } else {
            sqLiteDatabase.close();
            return 0;
        }
    }

    /**
     * Stores one message as a row: isMine becomes 1 or 0 in ismine, and every other field is put
     * as given, including the read marker that getAllUnRead filters on as 'u'.
     */
    public void addChat(ChatMessage message) {

        SQLiteDatabase db = this.getWritableDatabase();


        ContentValues values = new ContentValues();
        values.put(KEY_SENDER_ID, message.getSender());

        values.put(KEY_RECIVER_ID, message.getReceiver());
        values.put(KEY_MESSAGE, message.getBody());
        values.put(KEY_DATE, message.getDate());
        values.put(KEY_TIME, message.getTime());
        values.put(KEY_TIME_IN_MILIS, message.getSmstimeinmilis());
        int check = message.isMine() ? 1 : 0;
        values.put(KEY_ISMINE, check);


        values.put(KEY_TYPE, message.getType());
        values.put(KEY_URL, message.getUrl());
        values.put(KEY_USERID, message.getUserid());
        values.put(KEY_READ, message.getIsRead());
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    /**
     * Returns the messages between user and user2 in either direction, limited to rows whose
     * userid equals userId. The result is a raw list that mixes message ChatMessages with header
     * ChatMessages built by the (true, label) constructor.
     */
    public ArrayList getAllChatFromTable(String user, String user2, String userId) {
        recentdate = null;
        ArrayList mSMSlist = new ArrayList();

        ChatMessage message;
        // AND binds tighter than OR in SQL, so the parenthesised part reads (user to user2) or
        // (user2 to user), and the trailing AND applies to both.
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE (" + KEY_SENDER_ID + " = ? AND "
                + KEY_RECIVER_ID + " = ? OR " + KEY_SENDER_ID + " = ? AND " + KEY_RECIVER_ID + " = ?) " +
                "AND " + KEY_USERID + " = ?";
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(user),
                String.valueOf(user2), String.valueOf(user2), String.valueOf(user), String.valueOf(userId)});

        // An empty result skips the loop and returns an empty list with no header.
        if (cursor.moveToFirst()) {
            SimpleDateFormat formatter = new SimpleDateFormat("MMMM dd,yy");


            do {
                // a date header is inserted before the first message of each day
                String currentdate = formatter.format(new Date(Long.parseLong(cursor.getString(5))));
                // The first row always gets a header; later rows get one only when their day
                // differs from the previous row's. Rows on days A, A, B give header A, message,
                // message, header B, message. There is no ORDER BY, so grouping follows the order
                // in which SQLite returns the rows.
                if (recentdate == null) {
                    recentdate = currentdate;
                    // The header text comes from getFormattedDate ("Today", "Yesterday" or the
                    // formatted day), while the comparison uses the plain formatted day string.
                    String datecurrent = getFormattedDate(Long.parseLong(cursor.getString(5)));

                    mSMSlist.add(new ChatMessage(true, datecurrent));

                }
                if (!recentdate.equals(currentdate)) {

                    recentdate = currentdate;
                    String datecurrent = getFormattedDate(Long.parseLong(cursor.getString(5)));

                    mSMSlist.add(new ChatMessage(true, datecurrent));

                }


                // Arguments follow the column positions set in onCreate, with ismine turned back
                // into a boolean.
                message = new ChatMessage(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4),
                        cursor.getString(5), cursor.getInt(6) == 1, cursor.getString(7)
                        , cursor.getString(8), cursor.getString(9),
                        cursor.getString(10));
                mSMSlist.add(message);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return mSMSlist;
    }

    /**
     * Deletes the whole conversation between the two ids, in both directions, for userid blid,
     * using the same filter as getAllChatFromTable.
     */
    public void deleteRecords(final String useridOne, final String useridTwo, final String blid) {
        String selectQuery = "DELETE FROM " + TABLE_NAME + " WHERE (" + KEY_SENDER_ID + " = ? AND "
                + KEY_RECIVER_ID + " = ? OR " + KEY_SENDER_ID + " = ? AND " + KEY_RECIVER_ID + " = ?) " +
                "AND " + KEY_USERID + " = ?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(selectQuery, new Object[]{String.valueOf(useridOne), String.valueOf(useridTwo),
                String.valueOf(useridTwo), String.valueOf(useridOne), String.valueOf(blid)});


    }

    /**
     * Builds day/month/year with no zero padding; Calendar.MONTH counts from 0, hence the + 1, so
     * day 5 of month index 2 gives 5/3/ followed by the year.
     */
    private String getDate() {

        Calendar cal = Calendar.getInstance();

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);

        int currentRepDay = cal.get(Calendar.DATE);
        return currentRepDay + "/" + (month + 1) + "/" + year;

    }

    /**
     * Labels a timestamp against the device clock and default time zone. It returns "Today" when
     * the year and day-of-year match now, "Yesterday" when they match now minus one day, and
     * otherwise the MMMM dd,yy form. Taking yesterday from Calendar.add handles the turn of the
     * year: on the first day of a year, yesterday is the last day of the previous year.
     */
    public String getFormattedDate(long timestamp) {

        Calendar smscalnder = Calendar.getInstance();
        smscalnder.setTimeInMillis(timestamp);

        Calendar todaycalender = Calendar.getInstance();

        Calendar yesterdaycalender = Calendar.getInstance();
        yesterdaycalender.add(Calendar.DAY_OF_YEAR, -1);

        SimpleDateFormat formatter = new SimpleDateFormat("MMMM dd,yy");

        Date date = new Date(timestamp);


        boolean sameday = todaycalender.get(Calendar.YEAR) == smscalnder.get(Calendar.YEAR)
                && todaycalender.get(Calendar.DAY_OF_YEAR) == smscalnder.get(Calendar.DAY_OF_YEAR);
        boolean yesterday = yesterdaycalender.get(Calendar.YEAR) == smscalnder.get(Calendar.YEAR)
                && yesterdaycalender.get(Calendar.DAY_OF_YEAR) == smscalnder.get(Calendar.DAY_OF_YEAR);

        if (sameday)
            return "Today";
        else if (yesterday)
            return "Yesterday";
        else
            return formatter.format(date);
    }

    /**
     * Inserts the sticker only when no row with this name exists; if the name is already stored,
     * its old image is kept.
     */
    public void addSticker(String name, byte[] image) {
        String selectQuery = "SELECT * FROM " + STICKER_TABLE_NAME + " WHERE " + KEY_NAME + "=?";

        boolean isMatch = false;

        SQLiteDatabase sqLiteDatabase  = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(name)});

        if (cursor.moveToFirst()) {

            do {

                // The query already matches by exact name, so the first row returned passes this
                // case-insensitive check.
                if (cursor.getString(0).equalsIgnoreCase(name)) {
                    isMatch = true;
                    break;
                }

            } while (cursor.moveToNext());
        }

        cursor.close();
        if (!isMatch) {
            ContentValues values = new ContentValues();
            values.put(KEY_NAME, name);
            values.put(KEY_IMGAE, image);
            // Inserting Row
            sqLiteDatabase.insert(STICKER_TABLE_NAME, null, values);
            sqLiteDatabase.close(); // Closing database connection
        }
    }

    /**
     * Decodes every stored sticker into a Bitmap at once, reading the name from column 0 and the
     * image bytes from column 1; an empty table gives an empty list.
     */
    public ArrayList<Stickers> getAllSticker() {
        ArrayList<Stickers> list = new ArrayList<>();

        Stickers sticker;
        String selectQuery = "SELECT * FROM " + STICKER_TABLE_NAME;
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.getCount();
        if (cursor.moveToFirst()) {

            do {
                Bitmap bitmap = getImage(cursor.getBlob(1));
                sticker = new Stickers(cursor.getString(0), bitmap);
                list.add(sticker);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

    /**
     * Returns the first sticker with exactly this name, or null when there is none.
     */
    public Stickers getSingleSticker(String name) {
        String selectQuery = "SELECT * FROM " + STICKER_TABLE_NAME + " WHERE " +
                KEY_NAME + " =?";
        Stickers sticker = null;
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(name)});
        if (cursor.moveToFirst()) {
            Bitmap bitmap = getImage(cursor.getBlob(1));
            sticker = new Stickers(cursor.getString(0), getImage(cursor.getBlob(1)));
        }
        while (cursor.moveToNext()) {
        }
        cursor.close();
        return sticker;
    }

    /**
     * Decodes the whole array; BitmapFactory returns null for bytes that are not a decodable
     * image, and a null array throws NullPointerException at image.length.
     */
    public static Bitmap getImage(byte[] image) {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    /**
     * Fetches every unread ('u') row, then keeps those whose userid column, parsed as an int,
     * equals id; a non-numeric userid in any unread row throws NumberFormatException.
     */
    public ArrayList<ChatMessage> getAllUnRead(int id) {
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM dd,yy");
        ChatMessage message;
        ArrayList<ChatMessage> list = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + TABLE_NAME +
                " WHERE " + KEY_READ + "='u'";
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {

            do {

                cursor.getString(8);
                if (Integer.parseInt(cursor.getString(8)) == id) {
                    message = new ChatMessage(cursor.getString(0), cursor.getString(1),
                            cursor.getString(2), cursor.getString(3), cursor.getString(4),
                            cursor.getString(5), cursor.getInt(6) == 1, cursor.getString(7)
                            , cursor.getString(8), cursor.getString(9),
                            cursor.getString(10));
                    list.add(message);
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

    /**
     * Returns the unread rows sent by senderid across every userid value, with no date headers.
     */
    public ArrayList<ChatMessage> getAllUnReadSingleUser(String senderid) {
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM dd,yy");
        ChatMessage message;
        ArrayList<ChatMessage> list = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE (" + KEY_READ +
                "='u' AND " + KEY_SENDER_ID + "=?)";
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(senderid)});
        if (cursor.moveToFirst()) {

            do {
                message = new ChatMessage(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4),
                        cursor.getString(5), cursor.getInt(6) == 1, cursor.getString(7)
                        , cursor.getString(8), cursor.getString(9),
                        cursor.getString(10));
                list.add(message);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Marks every message of the conversation, in both directions, for userid blid as read ('r'),
     * so later unread queries no longer return them.
     */
    public void updateRead(final String useridOne, final String useridTwo, final String blid) {
        String selectQuery = "UPDATE " + TABLE_NAME + " SET " + KEY_READ + "='r' WHERE (" + KEY_SENDER_ID + " = ? AND "
                + KEY_RECIVER_ID + " = ? OR " + KEY_SENDER_ID + " = ? AND " + KEY_RECIVER_ID + " = ?) " +
                "AND " + KEY_USERID + " = ?";

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(selectQuery, new Object[]{String.valueOf(useridOne), String.valueOf(useridTwo),
                String.valueOf(useridTwo), String.valueOf(useridOne), String.valueOf(blid)});
    }

    /**
     * Does nothing, so raising DATABASE_VERSION on its own leaves existing tables unchanged;
     * tables or columns added in onCreate reach only fresh installs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i2) {

    }

}
