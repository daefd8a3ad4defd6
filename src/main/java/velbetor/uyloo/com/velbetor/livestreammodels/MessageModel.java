package velbetor.uyloo.com.velbetor.livestreammodels;

/**
 * One chat line of a live room: sender name, sender id, text and the sender's picture URL.
 */
public class MessageModel {

	private String username;
	private String userid;
	private String message;
	private String profilepic;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getProfilepic() {
		return profilepic;
	}

	public void setProfilepic(String profilepic) {
		this.profilepic = profilepic;
	}
}
