/*
 * Carries the Status and Message of a like reply read by Gson; absent keys leave zero and null.
 */
package velbetor.uyloo.com.velbetor.livestreammodels;

import com.google.gson.annotations.SerializedName;

public class LikeLiveSessionResponse{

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
}
