/*
 * Holds a status code and message; the fields are public and are also exposed through getters and
 * setters.
 */
package velbetor.uyloo.com.velbetor.responseWrapper;

public class CommonResponse{
	public String Message;

	public int Status;

	public String getMessage(){
		return this.Message;
	}
	public void setMessage(String Message){
		this.Message = Message;
	}
	public int getStatus(){
		return this.Status;
	}
	public void setStatus(int Status){
		this.Status = Status;
	}

}
