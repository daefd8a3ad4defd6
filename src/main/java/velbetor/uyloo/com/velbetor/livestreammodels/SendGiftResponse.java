/*
 * Holds a Gson-read reply to sending a gift: status, message and a diamond count, which is zero
 * when the reply omits it.
 */
package velbetor.uyloo.com.velbetor.livestreammodels;

import com.google.gson.annotations.SerializedName;

public class SendGiftResponse{

	@SerializedName("diamondCount")
	private int diamondCount;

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

	public int getDiamondCount() {
		return diamondCount;
	}
}
