/*
 * Holds a Gson-read list of viewers for a live session, plus a status and message. Each entry maps
 * one viewer's profile, image size and stream identifiers from capitalised JSON keys. The list key
 * is spelled "liveSessionsViwer" and must match the reply exactly, or the list stays null.
 */
package velbetor.uyloo.com.velbetor.livestreammodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveViewerResponse{

	@SerializedName("liveSessionsViwer")
	private List<LiveSessionsViwerItem> liveSessionsViwer;

	@SerializedName("Message")
	private String message;

	@SerializedName("Status")
	private int status;

	public List<LiveSessionsViwerItem> getLiveSessionsViwer(){
		return liveSessionsViwer;
	}

	public int getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public static class LiveSessionsViwerItem{

		@SerializedName("Age")
		private int age;

		@SerializedName("City")
		private String city;

		@SerializedName("Email")
		private String email;

		/**
		 * ImageHeight and ImageWidth are ints that default to zero when their keys are missing, so
		 * any ratio computed from them must guard against division by zero.
		 */
		@SerializedName("ImageHeight")
		private int imageHeight;

		@SerializedName("ImagePath")
		private String imagePath;

		@SerializedName("ImageWidth")
		private int imageWidth;

		/**
		 * An absent boolean key leaves false, so a missing flag reads the same as a non-member.
		 */
		@SerializedName("IsSuperVIPMember")
		private boolean isSuperVIPMember;

		@SerializedName("IsVipMember")
		private boolean isVipMember;

		@SerializedName("LiveSessionId")
		private int liveSessionId;

		@SerializedName("Name")
		private String name;

		@SerializedName("RoomId")
		private String roomId;

		@SerializedName("StreamId")
		private String streamId;

		@SerializedName("ThumbPath")
		private String thumbPath;

		@SerializedName("UserId")
		private int userId;

		@SerializedName("XmppId")
		private String xmppId;

		/**
		 * The getter names keep the "Is" prefix of the field names, giving isIsSuperVIPMember and
		 * isIsVipMember.
		 */
		public boolean isIsSuperVIPMember() {
			return isSuperVIPMember;
		}

		public String getStreamId() {
			return streamId;
		}

		public String getEmail() {
			return email;
		}

		public boolean isIsVipMember() {
			return isVipMember;
		}

		public String getThumbPath() {
			return thumbPath;
		}

		public String getRoomId() {
			return roomId;
		}

		public String getCity() {
			return city;
		}

		public String getName() {
			return name;
		}

		public String getXmppId() {
			return xmppId;
		}

		public int getImageHeight() {
			return imageHeight;
		}

		public int getLiveSessionId() {
			return liveSessionId;
		}

		public int getUserId() {
			return userId;
		}

		public int getImageWidth() {
			return imageWidth;
		}

		public String getImagePath() {
			return imagePath;
		}

		public int getAge() {
			return age;
		}
	}
}
