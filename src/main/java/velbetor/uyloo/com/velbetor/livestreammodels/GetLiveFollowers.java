package velbetor.uyloo.com.velbetor.livestreammodels;

import com.google.gson.annotations.SerializedName;

import velbetor.uyloo.com.velbetor.responseWrapper.CommonResponse;

import java.util.List;

/**
 * Reply of live-followers: {Status, Message, Followers[...], Following[...]}. Items have the
 * shape of a live-session viewer (Name, XmppId, ImagePath, ...).
 */
public class GetLiveFollowers extends CommonResponse {

	/** Users who follow the requested user. */
	@SerializedName("Followers")
	private List<Follower> followers;

	/** Users the requested user follows. */
	@SerializedName("Following")
	private List<Following> following;

	public List<Follower> getFollowers() {
		return followers;
	}

	public List<Following> getFollowing() {
		return following;
	}

	public static class Follower extends LiveViewerResponse.LiveSessionsViwerItem {
	}

	public static class Following extends LiveViewerResponse.LiveSessionsViwerItem {
	}
}
