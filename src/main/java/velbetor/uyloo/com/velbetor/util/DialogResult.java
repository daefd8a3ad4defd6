/*
 * Callback with two onResult overloads: a string with an int, or a PaymentOption with an int.
 */
package velbetor.uyloo.com.velbetor.util;

import velbetor.uyloo.com.velbetor.wrapper.PaymentOption;

public interface DialogResult {
    void onResult(String result, int from);

    void onResult(PaymentOption paymentOption, int paymentTypeId);
}
