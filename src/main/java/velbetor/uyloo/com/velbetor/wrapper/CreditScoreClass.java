/*
 * Holds one credit package whose count, gift credit class id, amount and sku id are fixed at
 * construction; only the selected flag has a setter.
 */
package velbetor.uyloo.com.velbetor.wrapper;

public class CreditScoreClass {

    private int CreditCount;
    private int GiftCreditClassId;
    private int CreditAmount;
    private String SkuId;
    private boolean isSelected;

    /**
     * Arguments come in the order count, class id, amount, sku id, selected, although the sku id
     * is assigned last.
     */
    public CreditScoreClass(int creditCount, int giftCreditClassId, int creditAmount,String skuId , boolean isSelected) {
        CreditCount = creditCount;
        GiftCreditClassId = giftCreditClassId;
        CreditAmount = creditAmount;
        this.isSelected =isSelected;
        SkuId=skuId;
    }

    public int getCreditCount() {
        return CreditCount;
    }


    public int getGiftCreditClassId() {
        return GiftCreditClassId;
    }



    public int getCreditAmount() {
        return CreditAmount;
    }


    public boolean isSelected(){
       return isSelected;
    }

    /**
     * The only mutator, so toggling selection leaves the other four values untouched.
     */
    public void setSelected(boolean isSelected){
        this.isSelected=isSelected;
    }


    public String getSkuId() {
        return SkuId;
    }
}
