package velbetor.uyloo.com.velbetor.wrapper;

/**
 * One row of the payment dialog: a title and a drawable resource id for its icon.
 */
public class PaymentOption {

    private String title;
    private int icon;

    public PaymentOption(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
