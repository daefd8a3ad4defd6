package velbetor.uyloo.com.velbetor.livestreammodels;

/**
 * One stream shown on a live screen: its stream id, the user publishing it and its slot.
 */
public class LiveStreamUserModel {

	private final String streamID;
	private final String userID;
	private final int position;

	public LiveStreamUserModel(String streamID, String userID, int position) {
		this.streamID = streamID;
		this.userID = userID;
		this.position = position;
	}

	public String getStreamID() {
		return streamID;
	}

	public String getUserID() {
		return userID;
	}

	public int getPosition() {
		return position;
	}
}
