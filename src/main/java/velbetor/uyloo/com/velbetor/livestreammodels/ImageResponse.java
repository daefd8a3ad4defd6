/*
 * Holds a Gson-read image reply: status, message and paths.
 */
package velbetor.uyloo.com.velbetor.livestreammodels;

import com.google.gson.annotations.SerializedName;

public class ImageResponse{

	@SerializedName("ImagePath")
	private String imagePath;

	@SerializedName("Message")
	private String message;

	@SerializedName("Status")
	private int status;

	/**
	 * Typed Object, so Gson stores whatever JSON value arrives here, for example a String for
	 * text.
	 */
	@SerializedName("ThumbPath")
	private Object thumbPath;

	public int getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public String getImagePath(){
		return imagePath;
	}

	public Object getThumbPath(){
		return thumbPath;
	}
}
