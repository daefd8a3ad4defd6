package velbetor.uyloo.com.velbetor.livestreammodels;

import velbetor.uyloo.com.velbetor.responseWrapper.CommonResponse;

/**
 * Reply of request-cashout: only the common {Status, Message} envelope.
 */
public class GetRequestCashoutResponse extends CommonResponse {
}
