/*
 * Holds a Gson-read list of live sessions together with a status and message. Each
 * LiveSessionsItem maps capitalised JSON keys onto fields that are only read through getters, so
 * the objects stay unchanged after parsing.
 */
package velbetor.uyloo.com.velbetor.livestreammodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveSessionModelResponse{

	@SerializedName("liveSessions")
	private List<LiveSessionsItem> liveSessions;

	@SerializedName("Message")
	private String message;

	@SerializedName("Status")
	private int status;

	public int getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public List<LiveSessionsItem> getLiveSessions(){
		return liveSessions;
	}

	/**
	 * Implements Serializable so one session can be written through Java serialization on its own.
	 * This works only while every field value is itself serializable, including whatever is held
	 * in endTime.
	 */
	public static class LiveSessionsItem implements Serializable {

		@SerializedName("City")
		private String city;

		@SerializedName("DiamondCount")
		private int diamondCount;

		/**
		 * Typed Object while StartTime is a String, so Gson keeps whatever JSON value arrives
		 * here, or null when the key is missing. Callers must check its runtime type before using
		 * it.
		 */
		@SerializedName("EndTime")
		private Object endTime;

		@SerializedName("ImagePath")
		private String imagePath;

		@SerializedName("LikeCount")
		private int likeCount;

		@SerializedName("Name")
		private String name;

		@SerializedName("RoomId")
		private String roomId;

		@SerializedName("SessionActive")
		private boolean sessionActive;

		@SerializedName("StartTime")
		private String startTime;

		@SerializedName("StreamId")
		private String streamId;

		@SerializedName("UserId")
		private int userId;

		@SerializedName("ViewerCount")
		private int viewerCount;

		public String getStreamId() {
			return streamId;
		}

		public Object getEndTime() {
			return endTime;
		}

		public int getUserId() {
			return userId;
		}

		public int getDiamondCount() {
			return diamondCount;
		}

		public String getStartTime() {
			return startTime;
		}

		public String getImagePath() {
			return imagePath;
		}

		public String getRoomId() {
			return roomId;
		}

		public String getCity() {
			return city;
		}

		public int getViewerCount() {
			return viewerCount;
		}

		public int getLikeCount() {
			return likeCount;
		}

		public boolean isSessionActive() {
			return sessionActive;
		}

		public String getName() {
			return name;
		}
	}
}
