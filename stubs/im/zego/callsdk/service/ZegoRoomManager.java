// Stand-in for the ZEGO call kit's ZegoRoomManager (not served here): the process-wide entry point holding
// the user service; init connects it to a ZIM instance, over which call signals travel.
package im.zego.callsdk.service;

import android.app.Application;

import im.zego.zim.ZIM;

public class ZegoRoomManager {
    private static ZegoRoomManager instance;

    public final ZegoUserService userService = new ZegoUserService();

    public static synchronized ZegoRoomManager getInstance() {
        if (instance == null) {
            instance = new ZegoRoomManager();
        }
        return instance;
    }

    public void init(long appID, Application application) {
        userService.init(ZIM.create(appID, application));
    }
}
