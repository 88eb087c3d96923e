/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so each method stands for one request
 * to the server: the annotation gives the verb and path, and the parameter annotations decide
 * whether values go in the URL path, the query string, a JSON-style body, a raw body or multipart
 * parts. Every method returns an RxJava Observable of BaseBean wrapping the typed payload, so the
 * call runs only when a subscriber subscribes, and the result or error arrives through that
 * stream. The interface holds no state beyond the two base URL constants.
 */
package com.veldevia.lorrelia.api;

import com.google.gson.JsonObject;
import com.torvelio.base.baserx.bean.BaseBean;
import com.veldevia.lorrelia.contract.ContractListBean;
import com.veldevia.lorrelia.create.bean.SelectBean;
import com.veldevia.lorrelia.create.bean.SendImg;
import com.veldevia.lorrelia.find.FindCategoryListBean;
import com.veldevia.lorrelia.find.FindDetailsBean;
import com.veldevia.lorrelia.find.FindListBean;
import com.veldevia.lorrelia.find.FindTopListBean;
import com.veldevia.lorrelia.homepage.bean.ChargeBindBean;
import com.veldevia.lorrelia.homepage.bean.CityBean;
import com.veldevia.lorrelia.homepage.bean.CityListBean;
import com.veldevia.lorrelia.homepage.bean.CommentListBean;
import com.veldevia.lorrelia.homepage.bean.ContentListBean;
import com.veldevia.lorrelia.homepage.bean.HomeBean;
import com.veldevia.lorrelia.homepage.bean.HomePageBean;
import com.veldevia.lorrelia.homepage.bean.ImageListBean;
import com.veldevia.lorrelia.homepage.bean.ShopDetailsBean;
import com.veldevia.lorrelia.homepage.bean.UpDataBean;
import com.veldevia.lorrelia.login.bean.LoginHomePageBean;
import com.veldevia.lorrelia.mine.bean.AssignmentBean;
import com.veldevia.lorrelia.mine.bean.FinanceDetailsBean;
import com.veldevia.lorrelia.mine.bean.FinanceGetDetailBean;
import com.veldevia.lorrelia.mine.bean.GroupBean;
import com.veldevia.lorrelia.mine.bean.GroupItemBean;
import com.veldevia.lorrelia.mine.bean.LevelListBean;
import com.veldevia.lorrelia.mine.bean.MyGetBean;
import com.veldevia.lorrelia.mine.bean.NoticeCenterBean;
import com.veldevia.lorrelia.mine.bean.PermissionBean;
import com.veldevia.lorrelia.mine.bean.TramsferBean;

import rx.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiService {
     /**
      * Retrofit resolves each path against this base. A path with a leading "/" starts from the
      * host root, while one without it is appended to the base path. Since this URL has no path
      * part, both forms reach the same endpoint.
      */
     String BASE_HOST = "https://api.app-server.example/";
     /**
      * Holds the same value as BASE_HOST.
      */
     String BASE_HOST_WEBVIEW = "https://api.app-server.example/";

    /**
     * A Map body is turned into the request body by the converter the Retrofit instance was built
     * with, so each map entry becomes one field of that body.
     */
    @POST("user/register")
    Observable<BaseBean<String>> userRegister(@Body Map<String, String> params);

    /**
     * A RequestBody is sent unchanged, so the caller chooses its content type and encoding.
     */
    @POST("verificationCode/sendValidateCode")
    Observable<BaseBean<String>> verificationCodeSendCode(@Body RequestBody params);

    /**
     * 修改登录密码
     */
    @POST("user/forgetPwd")
    Observable<BaseBean<String>> updateLoginPassword(@Body Map<String, String> map);

    /**
     * 用户登录
     */
    @POST("user/login")
    Observable<BaseBean<LoginHomePageBean>> UserLogin(@Body RequestBody params);

    /**
     * 上传文件
     */
    @Multipart
    @POST("fileUpload/uploadPic")
    Observable<BaseBean<List<SendImg>>> uploadMulti(@QueryMap Map<String, String> params,
                                                       @PartMap Map<String, RequestBody> parts);

    /**
     * 设置交易密码
     */
    @POST("user/setTransactionPassword")
    Observable<BaseBean<String>> setTransactionPassword(@Body RequestBody params);

    @POST("oauth/bindAliPay")
    Observable<BaseBean<String>> oauthBindAliPay(@QueryMap Map<String,String> map);

    @GET("/oauth/chargeBind")
    Observable<BaseBean<ChargeBindBean>> oauthChargeBind(@QueryMap Map<String,String> map);

    @GET("/user/getUserInfo")
    Observable<BaseBean<HomePageBean>> userGetUserInfo(@QueryMap Map<String,String> map);

    @GET("/team/getInviteData")
    Observable<BaseBean<GroupBean>> teamGetInviteData(@QueryMap Map<String,String> map);
    /**
     * The objId value is substituted into the {objId} segment and URL-encoded by Retrofit.
     * cancelLike and doLike take the same id and query map, so a caller toggles a like by choosing
     * one or the other.
     */
    @GET("/like/cancelLike/{objId}")
    Observable<BaseBean<String>> cancelLike(@Path("objId")String objId, @QueryMap Map<String,String> map);
    @GET("/like/doLike/{objId}")
    Observable<BaseBean<String>> doLike(@Path("objId")String objId, @QueryMap Map<String,String> map);
    @GET("/like/isLike/{objId}")
    Observable<BaseBean<JsonObject>> isLike(@Path("objId") Integer objId);

    /**
     * Takes no parameters at all, so any identification must come from headers the HTTP client
     * adds.
     */
    @GET("/user/getRecImg")
    Observable<BaseBean<JsonObject>> getInviteData();

    @GET("/collect/cancelCollect/{objId}")
    Observable<BaseBean<String>> cancelCollect(@Path("objId")String objId, @QueryMap Map<String,String> map);

    @GET("/collect/doCollect/{objId}")
    Observable<BaseBean<String>> doCollect(@Path("objId")String objId, @QueryMap Map<String,String> map);

    /**
     * This method and collectList both POST to /collect/collectList with a RequestBody and the
     * same List<MyGetBean> result, so either one returns identical data.
     */
    @POST("/collect/collectList")
    Observable<BaseBean<List<MyGetBean>>> collectCollectList(@Body RequestBody body);
    @POST("/feedBack")
    Observable<BaseBean<String>> feedBack(@QueryMap Map<String,String> map);

    /**
     * The type string picks the {type} path segment. For example, type "1" requests
     * /finance/getBalance/1 with the map appended as a query string.
     */
    @GET("/finance/getBalance/{type}")
    Observable<BaseBean<FinanceDetailsBean>> financeGetBalance(@Path("type")String type, @QueryMap Map<String,String> map);

    @GET("/device/userDeviceList/{status}")
    Observable<BaseBean<List<ContractListBean>>> userDeviceList(@Path("status")String status,@QueryMap Map<String,String> map);

    @GET("/noticeCenter/listApp")
    Observable<BaseBean<List<NoticeCenterBean>>> noticeCenterListApp(@QueryMap Map<String,String> map);

    @GET("/find/findDetail/{id}")
    Observable<BaseBean<FindDetailsBean>> findDetail(@Path("id")String id, @QueryMap Map<String,String> map);

    //获取全部城市列表
    @GET("/api/getCityList")
    Observable<BaseBean<List<CityListBean>>> getCityList(@QueryMap Map<String,String> map);

    /**
     * 检查版本
     */
    @POST("app/checkVersion")
    Observable<BaseBean<UpDataBean>> queryByVersionCode(@Body Map<String, String> map);

    @POST("/finance/getDetail")
    Observable<BaseBean<List<FinanceGetDetailBean>>> financeGetDetail(@Body RequestBody requestBody);
    @POST("/oauth/bindWechat")
    Observable<BaseBean<String>> BindWechat(@Body RequestBody requestBody);

    @POST("/checkAds")
    Observable<BaseBean<String>> checkAds(@Body RequestBody requestBody);

    @POST("/collect/collectList")
    Observable<BaseBean<List<MyGetBean>>> collectList(@Body RequestBody requestBody);

    @POST("/comment/commentList")
    Observable<BaseBean<List<CommentListBean>>> commentList(@Body RequestBody requestBody);

    /**
     * This is a POST with a path segment and a query string but no body. For example, productId
     * "42" posts to /product/getDetail/42.
     */
    @POST("/product/getDetail/{productId}")
    Observable<BaseBean<ShopDetailsBean>> getDetail(@Path("productId")String productId, @QueryMap Map<String,String> map);

    /**
     * The query map is the only payload, so device selection depends entirely on what the caller
     * puts in it.
     */
    @POST("/device/getFreeDevice")
    Observable<BaseBean<String>> getFreeDevice(@QueryMap Map<String,String> map);

    @POST("/api/geoToCity")
    Observable<BaseBean<CityBean>> geoToCity(@QueryMap Map<String,String> map);

    @POST("/find/findList")
    Observable<BaseBean<List<FindListBean>>> findList(@Body RequestBody requestBody);

    @POST("/device/updateDeviceStatus")
    Observable<BaseBean<String>> updateDeviceStatus(@Body RequestBody requestBody);

    @POST("/user/updateNickAndLogo")
    Observable<BaseBean<String>> updateNickAndLogo(@Body RequestBody requestBody);

    @POST("/user/updatePermission")
    Observable<BaseBean<String>> updatePermission(@Body RequestBody requestBody);

    @POST("/user/updatePwd")
    Observable<BaseBean<String>> userUpdatePwd(@Body RequestBody requestBody);

    @POST("/device/buyDevice")
    Observable<BaseBean<String>> buyDevice(@QueryMap Map<String,String> map);

    @GET("/device/deviceList")
    Observable<BaseBean<List<ContractListBean>>> deviceList(@QueryMap Map<String,String> map);

    @POST("/sapi/transfer")
    Observable<BaseBean<String>> transfer(@Body RequestBody requestBody);
    @GET("/getTask")
    Observable<BaseBean<AssignmentBean>> getTask(@QueryMap Map<String,String> map);

    @GET("/find/categoryList")
    Observable<BaseBean<List<FindCategoryListBean>>> categoryList(@QueryMap Map<String,String> map);
    @GET("/finance/getContributionTips")
    Observable<BaseBean<List<LevelListBean>>> getContributionTips(@QueryMap Map<String,String> map);
    /**
     * There is no leading slash, so the path is relative to BASE_HOST. It still resolves to the
     * host root because the base URL has no path.
     */
    @POST("product/getList")
    Observable<BaseBean<List<SelectBean>>> productGetList(@Body RequestBody requestBody);
    /**
     * Combines a {contentId} path segment with query parameters and returns a single
     * ImageListBean.
     */
    @GET("/content/getContentDetail/{contentId}")
    Observable<BaseBean<ImageListBean>> getContentDetail(@Path("contentId")String contentId, @QueryMap Map<String,String> map);
    @POST("content/getContentList")
    Observable<BaseBean<List<ContentListBean>>> getContentList(@Body RequestBody requestBody);
    //获取用户权限
    @GET("/user/getPermission")
    Observable<BaseBean<PermissionBean>> getPermission(@QueryMap Map<String,String> map);
    @GET("/finance/beforeTransfer")
    Observable<BaseBean<TramsferBean>> beforeTransfer(@QueryMap Map<String,String> map);

    @GET("/find/findTopList")
    Observable<BaseBean<List<FindTopListBean>>> findTopList(@QueryMap Map<String,String> map);
    @POST("content/create")
    Observable<BaseBean<String>> contentCreate(@Body RequestBody requestBody);

    /**
     * The "v2" segment is part of the path itself, so switching versions means editing this
     * string.
     */
    @POST("team/v2/inviteList")
    Observable<BaseBean<List<GroupItemBean>>> teamInviteList(@Body RequestBody requestBody);
    /**
     * The whole home page payload comes back as one HomeBean, driven only by query parameters.
     */
    @POST("/indexPage")
    Observable<BaseBean<HomeBean>> indexPage(@QueryMap Map<String,String> map);
    @POST("oauth/alipayLogin")
    Observable<BaseBean<LoginHomePageBean>> alipayLogin(@Body RequestBody requestBody);
    @POST("comment/doComment")
    Observable<BaseBean<String>> doComment(@Body RequestBody requestBody);

}
