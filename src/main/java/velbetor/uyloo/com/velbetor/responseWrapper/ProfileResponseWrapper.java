/*
 * Holds a profile reply: an integer status, a message and a UserDetail object, each with a getter
 * and setter. toString builds text from all three, using UserDetail's own toString, and shows null
 * for any field that was never set.
 */
package velbetor.uyloo.com.velbetor.responseWrapper;

import velbetor.uyloo.com.velbetor.wrapper.UserDetail;

public class ProfileResponseWrapper
{
    private int Status;

    private String Message;

    private UserDetail UserDetails;

    public int getStatus ()
    {
        return Status;
    }

    public void setStatus (int Status)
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

    public UserDetail  getUserDetails ()
    {
        return UserDetails;
    }

    public void setUserDetails (UserDetail  UserDetails)
    {
        this.UserDetails = UserDetails;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Status = "+Status+", Message = "+Message+", UserDetails = "+UserDetails+"]";
    }
}
