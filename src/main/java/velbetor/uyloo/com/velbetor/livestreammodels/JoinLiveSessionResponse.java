/*
 * Holds only the status code and message Gson reads from a join-session reply; absent keys give
 * zero and null.
 */
package velbetor.uyloo.com.velbetor.livestreammodels;

import com.google.gson.annotations.SerializedName;

public class JoinLiveSessionResponse{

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
