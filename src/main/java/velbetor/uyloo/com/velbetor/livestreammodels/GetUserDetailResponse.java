/*
 * Gson maps the reply's UserDetails object into the nested UserDetails class. That class inherits
 * the profile fields from UserDetail and adds four integer balances, which are exposed only
 * through getters.
 */
package velbetor.uyloo.com.velbetor.livestreammodels;

import com.google.gson.annotations.SerializedName;

import velbetor.uyloo.com.velbetor.responseWrapper.CommonResponse;
import velbetor.uyloo.com.velbetor.wrapper.UserDetail;

/**
 * Reply of get-user-details: {Status, Message, UserDetails{...}}. The details are a
 * UserDetail (UserImages, Name, ...) plus the user's live-stream balances.
 */
public class GetUserDetailResponse extends CommonResponse {

	@SerializedName("UserDetails")
	private UserDetails userDetails;

	/**
	 * This is null when the reply has no UserDetails key.
	 */
	public UserDetails getUserDetails() {
		return userDetails;
	}

	public static class UserDetails extends UserDetail {

		/** Spendable diamonds. */
		@SerializedName("DiamondCount")
		private int diamondCount;

		/**
		 * Gson leaves this at 0 when the reply omits the key, as it does for each int field here.
		 */
		@SerializedName("TotalCashout")
		private int totalCashout;

		@SerializedName("HeartReceived")
		private int heartReceived;

		/**
		 * This is the same key that BroadcasterResponse's top-broadcaster rows are ranked by.
		 */
		@SerializedName("GiftReceivedDiamondCount")
		private int giftReceivedDiamondCount;

		public int getDiamondCount() {
			return diamondCount;
		}

		public int getTotalCashout() {
			return totalCashout;
		}

		public int getHeartReceived() {
			return heartReceived;
		}

		public int getGiftReceivedDiamondCount() {
			return giftReceivedDiamondCount;
		}
	}
}
