/*
 * Tests the one-to-one chat between two matched users. Ann is on the device, and Bob is a separate
 * chat peer that receives and sends messages. Each message is checked three ways: what Bob's peer
 * receives, what the chat list shows, and what the local database stores, which thread reads back.
 * The first test covers text, a picked image and stickers; the second covers an image shared in
 * from another app.
 */
package velbetor.uyloo.com.velbetor.videoCalling;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import velbetor.uyloo.com.velbetor.Accounts;
import velbetor.uyloo.com.velbetor.ChatPeer;
import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.database.DatabaseHandler;
import velbetor.uyloo.com.velbetor.fragment.TabFragment;
import velbetor.uyloo.com.velbetor.models.ChatMessage;
import velbetor.uyloo.com.velbetor.videoCalling.common.ChatActivity;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** Ann's stored thread with Bob, one "mine/type/body" per message. */
    private static List<String> thread(Device device, JSONObject ann, JSONObject bob) throws Exception {
        List<String> rows = new ArrayList<>();
        // Reads the stored thread for the two XMPP ids and Ann's user id. Date separator rows are
        // dropped, so only messages remain, each as a string such as "Ann/Text/Hi Bob".
        for (Object o : new DatabaseHandler(device.current()).getAllChatFromTable(ann.getString("XmppId"), bob.getString("XmppId"), "" + ann.getInt("UserId"))) {
            ChatMessage m = (ChatMessage) o;
            if (!m.isDate) rows.add((m.isMine() ? "Ann" : "Bob") + "/" + m.getType() + "/" + m.getBody());
        }
        return rows;
    }

    @Test
    public void matchedUsersExchangeTextImageAndStickerKeptOnReopening() throws Exception {
        String place = Accounts.place();
        JSONObject ann = Accounts.register("Ann", place), bob = Accounts.register("Bob", place);
        Accounts.match(ann, bob);
        // The 100 credits pay for the sticker sent later from Bob's profile.
        Accounts.credits(ann, 100);
        try (ChatPeer bobPhone = new ChatPeer(bob.getString("XmppId"))) {
            Device device = Accounts.signIn(ann);
            // Item 3 of the main pager holds the chat list, where cvMain opens the conversation
            // with Bob.
            TabFragment.viewPager.setCurrentItem(3);
            device.settle().tap("cvMain").type("editText", "Hi Bob").tap("btnSendMessage");
            assertEquals("Text||Hi Bob", bobPhone.next());

            // The picker is another app: it answers with a picture of the device's.
            device.tap("ivAttachment");
            // A 4x4 JPEG is registered for this content address, so the app can read the picked
            // picture through its content resolver.
            Uri picture = Uri.parse("content://media/external/images/media/7");
            ByteArrayOutputStream photo = new ByteArrayOutputStream();
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
            byte[] jpeg = photo.toByteArray();
            shadowOf(device.current().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(jpeg));
            // The picked picture is delivered as the result of the ACTION_GET_CONTENT image
            // request that the attachment tap started.
            shadowOf(device.current()).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                    Activity.RESULT_OK, new Intent().setData(picture));
            device.settle();
            // The second field after splitting on "|" holds a name, then "@@@@", then the uploaded
            // file's URL. Fetching that URL must return exactly the JPEG bytes.
            String[] image = bobPhone.next().split("\\|");
            assertEquals("Image", image[0]);
            assertArrayEquals(jpeg, new URL(image[1].split("@@@@")[1]).openStream().readAllBytes());

            bobPhone.send(ann.getString("XmppId"), "Hi Ann", "Text", null);
            // Bob's image reuses the same uploaded URL in the name@@@@url form.
            bobPhone.send(ann.getString("XmppId"), "Image", "Image", "b.jpg@@@@" + image[1].split("@@@@")[1]);
            bobPhone.send(ann.getString("XmppId"), "Rose", "Sticker", null);
            // Waits for six list rows: a date row, Ann's two messages and Bob's three.
            Accounts.await(device, () -> ((ChatActivity) device.current()).findViewById(com.galbeto.velbetor.R.id.rvChats) != null
                    && ((androidx.recyclerview.widget.RecyclerView) device.current().findViewById(com.galbeto.velbetor.R.id.rvChats)).getAdapter().getItemCount() == 6);

            // A sticker: from Bob's profile, with 100 credits; the chat opens anew and sends it.
            device.back();
            // From Bob's profile, ivGiftCard and then rlCar send the Heart sticker and open the
            // chat again.
            device.tap("ivUserImages").tap("ivGiftCard").tap("rlCar");
            assertEquals("Sticker||Heart", bobPhone.next());
            assertEquals(ChatActivity.class, device.current().getClass());
            // The stored thread keeps all six messages in send order after the chat is reopened.
            assertEquals(List.of("Ann/Text/Hi Bob", "Ann/Image/Image", "Bob/Text/Hi Ann", "Bob/Image/Image", "Bob/Sticker/Rose",
                    "Ann/Sticker/Heart"), thread(device, ann, bob));
            // date row + 6 messages, from the stored thread
            assertEquals(7, ((androidx.recyclerview.widget.RecyclerView) device.current().findViewById(com.galbeto.velbetor.R.id.rvChats)).getAdapter().getItemCount());
        }
    }

    @Test
    public void imageSharedFromAnotherAppIsSentOnceInTheChatOpenedNext() throws Exception {
        String place = Accounts.place();
        JSONObject ann = Accounts.register("Ann", place), bob = Accounts.register("Bob", place);
        Accounts.match(ann, bob);
        try (ChatPeer bobPhone = new ChatPeer(bob.getString("XmppId"))) {
            Device device = Accounts.signIn(ann);
            java.io.File png = java.io.File.createTempFile("shared", ".png");
            // The file holds only the first four bytes of a PNG signature.
            java.nio.file.Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            device.share(png).tap("cvMain");
            assertEquals("Image", bobPhone.next().split("\\|")[0]);
            device.back().tap("cvMain");
            // The thread holds a single message, so reopening the chat did not resend the image.
            assertEquals(List.of("Ann/Image/Image"), thread(device, ann, bob));
        }
    }
}
