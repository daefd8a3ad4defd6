/*
 * Holds a JSON reply listing purchasable diamond plans, as read by Gson. Each field's
 * @SerializedName key maps the reply's key onto that field. A key missing from the reply leaves
 * its field at the Java default: a null list, a null message and a zero status.
 */
package velbetor.uyloo.com.velbetor.livestreammodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiamondsPlansResponse{

	@SerializedName("diamondPlans")
	private List<DiamondPlansItem> diamondPlans;

	@SerializedName("Message")
	private String message;

	@SerializedName("Status")
	private int status;

	public int getStatus(){
		return status;
	}

	public List<DiamondPlansItem> getDiamondPlans(){
		return diamondPlans;
	}

	public String getMessage(){
		return message;
	}

	/**
	 * One plan entry. The constructor lets code build items directly, while Gson fills the same
	 * fields from the JSON keys.
	 */
	public static class DiamondPlansItem{

		@SerializedName("price")
		private double price;

		@SerializedName("id")
		private int id;

		@SerializedName("diamondNumber")
		private int diamondNumber;

		@SerializedName("productId")
		private String productId;

		public double getPrice() {
			return price;
		}

		public String getProductId() {
			return productId;
		}

		public int getId() {
			return id;
		}

		public int getDiamondNumber() {
			return diamondNumber;
		}

		public DiamondPlansItem(int id, int diamondNumber, double price, String productId) {
			this.price = price;
			this.id = id;
			this.diamondNumber = diamondNumber;
			this.productId = productId;
		}
	}
}
