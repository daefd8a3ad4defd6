/*
 * Holds a JSON reply listing gifts, filled by Gson through the @SerializedName keys. A missing
 * "giftList" key makes getGiftList() return null rather than an empty list, so a caller must check
 * for null before iterating.
 */
package velbetor.uyloo.com.velbetor.livestreammodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllGiftResponse{

	@SerializedName("giftList")
	private List<GiftListItem> giftList;

	@SerializedName("Message")
	private String message;

	@SerializedName("Status")
	private int status;

	public int getStatus(){
		return status;
	}

	public List<GiftListItem> getGiftList(){
		return giftList;
	}

	public String getMessage(){
		return message;
	}

	public static class GiftListItem{

		@SerializedName("giftImage")
		private String giftImage;

		@SerializedName("diamondCount")
		private int diamondCount;

		@SerializedName("id")
		private int id;

		@SerializedName("giftTitle")
		private String giftTitle;

		public String getGiftImage() {
			return giftImage;
		}

		public int getDiamondCount() {
			return diamondCount;
		}

		public int getId() {
			return id;
		}

		public String getGiftTitle() {
			return giftTitle;
		}

		/**
		 * Takes id and diamondCount before title and image, an order that differs from the field
		 * order, so swapped String arguments still compile.
		 */
		public GiftListItem(int id, int diamondCount, String giftTitle, String giftImage) {
			this.giftImage = giftImage;
			this.diamondCount = diamondCount;
			this.id = id;
			this.giftTitle = giftTitle;
		}
	}
}
