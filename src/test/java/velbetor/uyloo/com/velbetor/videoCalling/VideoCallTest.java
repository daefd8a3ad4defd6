/*
 * Tests one-to-one video calls between Ann on the device and Bob on a separate call-service client
 * built by phone. Bob's listener appends each invite, cancel, response and end it receives to
 * heard, and the tests compare that list with the expected events in order. Outgoing calls start
 * from Bob's row in the near-me list. Incoming calls come from Bob's client and are answered on
 * Ann's device.
 */
package velbetor.uyloo.com.velbetor.videoCalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import im.zego.callsdk.listener.ZegoUserServiceListener;
import im.zego.callsdk.model.ZegoUserInfo;
import im.zego.callsdk.service.ZegoUserService;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zim.ZIM;
import velbetor.uyloo.com.velbetor.Accounts;
import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.videoCalling.CallState.CallStateManager;
import velbetor.uyloo.com.velbetor.videoCalling.common.ChatActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    /**
     * JUnit creates a new instance for each test, so every test starts with an empty list. Entries
     * read "invite <name> <type>", "accepted", "rejected", "canceled" or "ended".
     */
    private final List<String> heard = new ArrayList<>();

    /** The other user's phone on the call service: it notes what reaches it. */
    private ZegoUserService phone(JSONObject user) throws Exception {
        ZegoUserService service = new ZegoUserService();
        // Bob's service gets its own new ZIM instance and then logs in as Bob.
        service.init(ZIM.create(0L, RuntimeEnvironment.getApplication()));
        service.login(info(user), "", null);
        service.setListener(new ZegoUserServiceListener() {
            public void onReceiveCallInvite(ZegoUserInfo caller, String type) {
                heard.add("invite " + caller.userName + " " + type);
            }

            public void onReceiveCallCanceled(ZegoUserInfo caller) {
                heard.add("canceled");
            }

            public void onReceiveCallResponse(ZegoUserInfo callee, boolean accepted) {
                heard.add(accepted ? "accepted" : "rejected");
            }

            public void onReceiveCallEnded(ZegoUserInfo otherUser) {
                heard.add("ended");
            }
        });
        return service;
    }

    private static ZegoUserInfo info(JSONObject user) throws Exception {
        ZegoUserInfo info = new ZegoUserInfo();
        // Users are identified by their backend UserId as text, and Name supplies the name that
        // heard records.
        info.userID = "" + user.getInt("UserId");
        info.userName = user.getString("Name");
        return info;
    }

    @Test
    public void callFromNearMeRingsTheOtherUserWhoAnswers() throws Exception {
        String place = Accounts.place();
        JSONObject ann = Accounts.register("Ann", place), bob = Accounts.register("Bob", place);
        ZegoUserService bobPhone = phone(bob);
        Device device = Accounts.signIn(ann);
        // Finds Bob's near-me row by the text "Bob," and taps its video-call button.
        Accounts.tapInRow(device, bob.getString("Name") + ",", "ivVideoCall");
        assertEquals("Calling " + bob.getString("Name") + "...", device.text("tvCallStatus"));
        assertEquals(List.of("invite " + ann.getString("Name") + " Video"), heard);

        bobPhone.respondCall(info(ann), true, null);
        device.settle();
        assertEquals("Connected with " + bob.getString("Name"), device.text("tvCallStatus"));
        assertEquals(CallStateManager.IN_CALL, CallStateManager.getInstance().getCallState());
        // During the call, Ann publishes under her own user id.
        assertEquals("" + ann.getInt("UserId"), ZegoExpressEngine.getEngine().getPublishingStreamID());

        device.tap("ic_close_call");
        // After the invite at index 0, Bob hears the call end. Ann's call state returns to 0, and
        // the app's engine is released.
        assertEquals("ended", heard.get(1));
        assertEquals(MainActivity.class, device.current().getClass());
        assertEquals(0, CallStateManager.getInstance().getCallState());
        assertNull(ZegoExpressEngine.getEngine());
    }

    @Test
    public void declinedCallClosesTheCallScreen() throws Exception {
        String place = Accounts.place();
        JSONObject ann = Accounts.register("Ann", place), bob = Accounts.register("Bob", place);
        ZegoUserService bobPhone = phone(bob);
        Device device = Accounts.signIn(ann);
        Accounts.tapInRow(device, bob.getString("Name") + ",", "ivVideoCall");
        bobPhone.respondCall(info(ann), false, null);
        device.settle();
        // Bob's rejection shows a toast naming him and closes the call screen.
        assertEquals(bob.getString("Name") + " declined the call", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, device.current().getClass());
    }

    @Test
    public void incomingCallRingsAndIsRejectedOrAccepted() throws Exception {
        JSONObject ann = Accounts.register("Ann", Accounts.place()), bob = Accounts.register("Bob", Accounts.place());
        ZegoUserService bobPhone = phone(bob);
        Device device = Accounts.signIn(ann);

        bobPhone.callUser(info(ann), "Video", null);
        device.settle();
        assertEquals(bob.getString("Name") + " Calling", device.text("callingUserName"));
        device.tap("btnReject");
        assertEquals(List.of("rejected"), heard);
        // Rejecting dismisses the incoming-call dialog.
        assertNull(device.dialog());

        bobPhone.callUser(info(ann), "Video", null);
        device.settle().tap("btnAccept");
        assertEquals(List.of("rejected", "accepted"), heard);
        assertEquals(CallStateManager.IN_CALL, CallStateManager.getInstance().getCallState());
        bobPhone.endCall(info(ann), null);
        device.settle();
        // Bob ending the call returns Ann's call state to 0.
        assertEquals(0, CallStateManager.getInstance().getCallState());

        bobPhone.callUser(info(ann), "Video", null);
        device.settle().tap("btnAccept").back();  // back hangs up as the close button does
        assertEquals("ended", heard.get(heard.size() - 1));
        // Hanging up with back also releases the app's engine.
        assertNull(ZegoExpressEngine.getEngine());
    }
}
