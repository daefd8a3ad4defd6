package velbetor.uyloo.com.velbetor.livestreammodels;

import com.google.gson.annotations.SerializedName;

import velbetor.uyloo.com.velbetor.responseWrapper.CommonResponse;

import java.util.List;

/**
 * Reply of top-broadcasters: {Status, Message, TopBroadCasters[...], TopGiftSender[...]}, each
 * list ranked by diamonds (received for broadcasters, sent for gift senders).
 */
public class BroadcasterResponse extends CommonResponse {

	@SerializedName("TopBroadCasters")
	private List<TopBroadCaster> topBroadCasters;

	@SerializedName("TopGiftSender")
	private List<TopGiftSender> topGiftSender;

	public List<TopBroadCaster> getTopBroadCasters() {
		return topBroadCasters;
	}

	public List<TopGiftSender> getTopGiftSender() {
		return topGiftSender;
	}

	/**
	 * A user row (Name, Age, ImagePath, ...) plus the diamond count it is ranked by.
	 */
	public static class TopBroadCaster extends LiveViewerResponse.LiveSessionsViwerItem {

		@SerializedName("GiftReceivedDiamondCount")
		private int giftReceivedDiamondCount;

		public int getGiftReceivedDiamondCount() {
			return giftReceivedDiamondCount;
		}
	}

	/**
	 * Same shape; for a gift sender GiftReceivedDiamondCount carries the diamonds sent.
	 */
	public static class TopGiftSender extends TopBroadCaster {
	}
}
