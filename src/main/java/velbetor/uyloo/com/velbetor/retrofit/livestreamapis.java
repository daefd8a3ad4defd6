/*
 * Declares the live-streaming HTTP endpoints for Retrofit, which builds the implementation from
 * the annotations. Paths are relative and resolve against the base URL of whichever Retrofit
 * instance creates this interface. Each POST takes a ready-made okhttp RequestBody that is sent
 * unchanged, so the caller chooses its format and content type; the four GET endpoints take no
 * arguments. Each method returns an unstarted Call that the caller must execute or enqueue, and
 * the reply is converted into the named model class.
 */
package velbetor.uyloo.com.velbetor.retrofit;

import velbetor.uyloo.com.velbetor.livestreammodels.BroadcasterResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.DiamondsPlansResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.GetAllGiftResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.GetCashoutHistoryResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.GetLiveFollowers;
import velbetor.uyloo.com.velbetor.livestreammodels.GetRequestCashoutResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.GetUserDetailResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.ImageResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.JoinLiveSessionResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.LikeLiveSessionResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.LiveSessionModelResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.LiveViewerResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.SendGiftResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.StartLiveSessionResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.StreamInfoModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface livestreamapis {

    @POST("get-user-details")
    Call<GetUserDetailResponse> getUserDetail(@Body RequestBody requestBody);

    @POST("get-user-image")
    Call<ImageResponse> getImage(@Body RequestBody requestBody);


    /**
     * The path string must match the server exactly, so it is kept as written.
     */
    @POST("get-all-live-session-viwer")
    Call<LiveViewerResponse> livesessionViewer(@Body RequestBody requestBody);

    @POST("like-live-session")
    Call<LikeLiveSessionResponse> likeLiveSession(@Body RequestBody requestBody);

    /**
     * startLive, stopLive, buyDiamond and followUser all parse into StartLiveSessionResponse, so a
     * change to that model affects all four replies.
     */
    @POST("startlivesession")
    Call<StartLiveSessionResponse> startLive(@Body RequestBody requestBody);

    @POST("endlivesession")
    Call<StartLiveSessionResponse> stopLive(@Body RequestBody requestBody);

    /**
     * Joining and leaving share JoinLiveSessionResponse.
     */
    @POST("join-live-session")
    Call<JoinLiveSessionResponse> joinLiveSession(@Body RequestBody requestBody);

    @POST("leave-live-session")
    Call<JoinLiveSessionResponse> leaveLiveSession(@Body RequestBody requestBody);

    /**
     * sendGift and chargeUserDiamond both parse into SendGiftResponse.
     */
    @POST("sendGift")
    Call<SendGiftResponse> sendGift(@Body RequestBody requestBody);

    @POST("chargeuserdiamond")
    Call<SendGiftResponse> chargeUserDiamond(@Body RequestBody requestBody);

    @GET("getgifts")
    Call<GetAllGiftResponse> getAllGifts();

    @POST("updateuserdiamond")
    Call<StartLiveSessionResponse> buyDiamond(@Body RequestBody requestBody);


    @GET("getdiamonds")
    Call<DiamondsPlansResponse> getDiamondsPlan();

    @POST("request-cashout")
    Call<GetRequestCashoutResponse> GetRequestCashout(@Body RequestBody requestBody);

    @GET("top-broadcasters")
    Call<BroadcasterResponse> getBroadCatster();

    /**
     * Returns StreamInfoModel directly rather than a Response-named model.
     */
    @POST("getLiveSessionCounts")
    Call<StreamInfoModel> getStreamInfo(@Body RequestBody requestBody);

    @POST("follow-user")
    Call<StartLiveSessionResponse> followUser(@Body RequestBody requestBody);

    @GET("getalllivesessions")
    Call<LiveSessionModelResponse>getLiveSessions();

    @POST("live-followers")
    Call<GetLiveFollowers> getLiveFollowers(@Body RequestBody requestBody);

    @POST("cashout-history")
    Call<GetCashoutHistoryResponse> getCashoutHistory(@Body RequestBody requestBody);

}
