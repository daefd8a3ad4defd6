package velbetor.uyloo.com.velbetor.livestreammodels;

import com.google.gson.annotations.SerializedName;

import velbetor.uyloo.com.velbetor.responseWrapper.CommonResponse;

import java.util.List;

/**
 * Reply of cashout-history: {Status, Message, CashoutHistories[{CashOut, Status}]}.
 */
public class GetCashoutHistoryResponse extends CommonResponse {

	@SerializedName("CashoutHistories")
	private List<CashoutHistory> cashoutHistories;

	public List<CashoutHistory> getCashoutHistories() {
		return cashoutHistories;
	}

	public static class CashoutHistory {

		/** The amount asked for, in dollars. */
		@SerializedName("CashOut")
		private int cashOut;

		/** The request's state as text, for example "Pending". */
		@SerializedName("Status")
		private String status;

		public int getCashOut() {
			return cashOut;
		}

		public String getStatus() {
			return status;
		}
	}
}
