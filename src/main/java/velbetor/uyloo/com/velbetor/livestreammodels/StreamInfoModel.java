/*
 * Holds a Gson-read snapshot of a stream's gift, viewer, diamond and like counts, along with a
 * status and message.
 */
package velbetor.uyloo.com.velbetor.livestreammodels;

import com.google.gson.annotations.SerializedName;

public class StreamInfoModel{

	/**
	 * Every count is an int, so a missing key reads as zero, the same as a real count of zero.
	 */
	@SerializedName("GiftCount")
	private int giftCount;

	@SerializedName("ViewerCount")
	private int viewerCount;

	@SerializedName("DiamondCount")
	private int diamondCount;

	@SerializedName("LikeCount")
	private int likeCount;

	@SerializedName("Status")
	private int status;

	@SerializedName("Message")
	private String message;

	public int getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public int getDiamondCount() {
		return diamondCount;
	}

	public int getGiftCount() {
		return giftCount;
	}

	public int getViewerCount() {
		return viewerCount;
	}

	public int getLikeCount() {
		return likeCount;
	}
}
