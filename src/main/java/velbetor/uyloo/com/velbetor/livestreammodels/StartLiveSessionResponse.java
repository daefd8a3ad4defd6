/*
 * Carries only the Status and Message of a start-session reply read by Gson; missing keys leave
 * zero and null.
 */
package velbetor.uyloo.com.velbetor.livestreammodels;

import com.google.gson.annotations.SerializedName;

public class StartLiveSessionResponse{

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
