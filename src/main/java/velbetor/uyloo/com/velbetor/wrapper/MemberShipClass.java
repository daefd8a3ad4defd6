/*
 * Describes one membership option: price, validity and sku id come from the constructor, while
 * title and membership id are filled in later through setters.
 */
package velbetor.uyloo.com.velbetor.wrapper;

public class MemberShipClass {

    private String Title;
    private int Validity;
    private double Price;
    private int MembershipId;
    private Boolean seelcted=false;
    private String SkuId;

    /**
     * Price is the first parameter but is assigned second; Title stays null and MembershipId stays
     * 0 until their setters run.
     */
    public MemberShipClass(double price, int validity, String skuId) {
        Validity = validity;
        Price = price;
        SkuId=skuId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getValidity() {
        return Validity;
    }

    public void setValidity(int validity) {
        Validity = validity;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getMembershipId() {
        return MembershipId;
    }

    public void setMembershipId(int membershipId) {
        MembershipId = membershipId;
    }




    public String getSkuId() {
        return SkuId;
    }

    public void setSkuId(String skuId) {
        SkuId = skuId;
    }
}
