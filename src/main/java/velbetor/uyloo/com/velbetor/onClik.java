package velbetor.uyloo.com.velbetor;

/**
 * Reports the item picked in a list, for example a diamond plan's product id.
 */
public interface onClik {
    void setClick(String id);
}
