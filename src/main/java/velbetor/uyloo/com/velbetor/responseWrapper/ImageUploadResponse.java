/*
 * Holds an image-upload reply: a status kept as a String, unlike the int status of the other
 * wrappers, a message and a UserImages object. toString joins all three fields under a fixed label
 * and prints null for any that is unset.
 */
package velbetor.uyloo.com.velbetor.responseWrapper;

import velbetor.uyloo.com.velbetor.wrapper.UserImages;

public class ImageUploadResponse
{
    private String Status;

    private String Message;

    private UserImages UserImages;

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public UserImages getUserImages ()
    {
        return UserImages;
    }

    public void setUserImages (UserImages UserImages)
    {
        this.UserImages = UserImages;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Status = "+Status+", Message = "+Message+", UserImages = "+UserImages+"]";
    }
}
