/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface, where Retrofit builds the
 * implementation at runtime and resolves each relative path against the client's base URL. Each
 * method returns an RxJava Observable, and no request is sent until it is subscribed. @Path values
 * are put into the URL template, and @Query values are appended as query parameters. Most
 * endpoints wrap their payload in BaseHttpResponse<T>. The two multipart uploads return
 * BaseSuccessBean directly. The download method returns a raw ResponseBody that is read as a
 * stream, so large files are not buffered in memory.
 */
package com.ixvomex.dianxiaogua.net;

import io.reactivex.Observable;

import com.ixvomex.dianxiaogua.bean.address.ProvinceEntity;
import com.ixvomex.dianxiaogua.bean.entity.AllPlanEntity;
import com.ixvomex.dianxiaogua.bean.entity.AnalysisEmpWorkEffic;
import com.ixvomex.dianxiaogua.bean.entity.AppCallOutEntity;
import com.ixvomex.dianxiaogua.bean.entity.AppCustomerDetailEntity;
import com.ixvomex.dianxiaogua.bean.entity.ChoosePostEntity;
import com.ixvomex.dianxiaogua.bean.entity.CustomerBaseEntitiy;
import com.ixvomex.dianxiaogua.bean.entity.CustomerGroupEntity;
import com.ixvomex.dianxiaogua.bean.entity.CustomerListEntity;
import com.ixvomex.dianxiaogua.bean.entity.CustomerProgressEntity;
import com.ixvomex.dianxiaogua.bean.entity.CustomerRecordsEntitiy;
import com.ixvomex.dianxiaogua.bean.entity.FollowRecordEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetAppCallListEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetAppEmpAvailableEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetAppEmpListEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetChooseDeptEmpEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetChooseDeptEntity;
import com.ixvomex.dianxiaogua.bean.entity.ImportCustomerEntity;
import com.ixvomex.dianxiaogua.bean.entity.IndexBeanEntity;
import com.ixvomex.dianxiaogua.bean.entity.IndustryEntity;
import com.ixvomex.dianxiaogua.bean.entity.LoginEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisCallListEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisFollowListEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.entity.PhoneModelPathEntity;
import com.ixvomex.dianxiaogua.bean.entity.PlanAddEntity;
import com.ixvomex.dianxiaogua.bean.entity.ResourceEntity;
import com.ixvomex.dianxiaogua.bean.entity.SendLogEntity;
import com.ixvomex.dianxiaogua.bean.entity.ShareEntity;
import com.ixvomex.dianxiaogua.bean.entity.StatisticalEntity;
import com.ixvomex.dianxiaogua.bean.entity.UnDoPlanEntitiy;
import com.ixvomex.dianxiaogua.bean.entity.UpdateEntity;
import com.ixvomex.dianxiaogua.bean.entity.UserInfoEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.AddAppCustomerGroupReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.AddCustomerReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.AddPhoneModelReq;
import com.ixvomex.dianxiaogua.bean.reqmodel.AppEmpDtoReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginCodeReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginOutReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.RegisterReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpDateAppCustomerReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpDateCallStatusModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpdateAppCustomerPhotoEntity;
import com.ixvomex.dianxiaogua.bean.test.AddBookCustomers;
import com.ixvomex.dianxiaogua.bean.test.AddPlanReqModel;
import com.ixvomex.dianxiaogua.bean.test.CustomerFollowReqModel;
import com.ixvomex.dianxiaogua.bean.test.UpDateUserMessage;
import com.ixvomex.dianxiaogua.cover.BaseSuccessBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit网络请求
 */
public interface ApiService {
    //app升级
    @GET("update")
    Observable<BaseHttpResponse<UpdateEntity>> upDate();

    //获取验证码
    @GET("code/{type}/{phone}")
    Observable<BaseHttpResponse<NoDataEntity>> getCode(@Path("type") Integer type,@Path("phone")String phone);

    //用户注册接口
    @POST("register")
    Observable<BaseHttpResponse<NoDataEntity>> register(@Body RegisterReqModel registerReqModel);

    //用户登录接口
    @POST("login")
    Observable<BaseHttpResponse<LoginEntity>> login(@Body LoginReqModel loginReqModel);

    //用户登出
    @POST("logout")
    Observable<BaseHttpResponse<NoDataEntity>> logout(@Body LoginOutReqModel loginOutReqModel);

    /*
    * 验证码登录
    * */
    @POST("code/login")
    Observable<BaseHttpResponse<LoginEntity>> loginCode(@Body LoginCodeReqModel loginReqModel);

    /*
    * 获取当前用户信息
    * */
    @GET("info")
    Observable<BaseHttpResponse<UserInfoEntity>> info();

    /*
    * 首页数据
    * */
    @GET("index")
    Observable<BaseHttpResponse<IndexBeanEntity>> index();

    /*
    * 上传头像
    * */
    @Multipart
    @POST("base/upload")
    Observable<BaseSuccessBean> uploadHeadImg(@Part MultipartBody.Part file);

    /*
    * 基础  省市区
    * */
    @GET("base/address")
    Observable<BaseHttpResponse<ArrayList<ProvinceEntity>>> getAddressList();

    /*
    * 基础  职业
    * */
    @GET("base/industry")
    Observable<BaseHttpResponse<ArrayList<IndustryEntity>>> getIndustryList();


    /*
    * 上传日志
    * */
    @POST("base/upload/log")
    Observable<BaseHttpResponse<NoDataEntity>> sendAppLog(@Body SendLogEntity sendLog);

    /*
    * 修改用户信息
    * */
    @PUT("info")
    Observable<BaseHttpResponse<NoDataEntity>> updateUserMessage(@Body UpDateUserMessage password);


    //---------------------------------------------个人中心


    /*
    * web端-微信扫码登录
    * */
    @POST("qrCode/login/{uuid}")
    Observable<BaseHttpResponse<NoDataEntity>> webLogin(@Path("uuid") String uuid);

    /*
    * 修改用户头像
    * */
    @PUT("photo/{id}")
    Observable<BaseHttpResponse<NoDataEntity>> updateUserHead(@Path("id") Integer id, @Body UpdateAppCustomerPhotoEntity updateAppCustomerPhotoEntity);

    /*
    * 获取用户分享二维码
    * */
    @GET("share/info")
    Observable<BaseHttpResponse<ShareEntity>> getMyShareInfo();

    // ---------------------------------    A      部门选人

    /*
    * 选人  岗位
    * */
    @GET("choose/post")
    Observable<BaseHttpResponse<ArrayList<ChoosePostEntity>>> getChoosePost();

    /*
    * 选人/部门  获取部门列表
    * */
    @GET("choose/dept")
    Observable<BaseHttpResponse<List<GetChooseDeptEntity>>> getChooseDept();

    /*
    * 选人/部门  根据部门id获取员工 pid =部门id
    * */
    @GET("choose/deptEmp/{id}")
    Observable<BaseHttpResponse<List<GetChooseDeptEmpEntity>>> getChooseDeptEmp(@Path("id")Integer pid);


    // ---------------------------------    A      部门管理

    /*
    * 添加员工
    * */
   @POST("emp")
   Observable<BaseHttpResponse<NoDataEntity>> addAppEmp(@Body AppEmpDtoReqModel appEmpDtoModel);

    /*
    * 修改员工
    * */
    @PUT("emp")
    Observable<BaseHttpResponse<NoDataEntity>> updateAppEmpInfo(@Body AppEmpDtoReqModel appEmpDtoModel);


    /*
   * 员工信息
   * */
    @GET("emp/available")
    Observable<BaseHttpResponse<GetAppEmpAvailableEntity>> getAppEmpAvailable();

    /*
    * 获取员工列表
    * */
    @GET("emp/{page}/{size}")
    Observable<BaseHttpResponse<GetAppEmpListEntity>> getAppEmpList(@Path("page")Integer page, @Path("size")Integer size, @Query("keywords") String search);

      //----------------------------------------- B 客户

    /*
    * 客户基础数据  列表
    * */
    @GET("customer/base")
    Observable<BaseHttpResponse<CustomerBaseEntitiy>> getAppCustomerBaseList(@Query("page")Integer page, @Query("size")Integer size,@Query("keywords")String search);


    /*
    * 客户跟进  新增
    * */
    @POST("customer/follow/{id}")
    Observable<BaseHttpResponse<NoDataEntity>> addCustomerFollow(@Path("id")Integer customerId, @Body CustomerFollowReqModel customerFollowReqModel);

    /*
    * 客户跟进 修改
    * */
    @PUT("customer/follow/{id}")
    Observable<BaseHttpResponse<NoDataEntity>> updateCustomerFollow(@Path("id")Integer customerId, @Body CustomerFollowReqModel customerFollowReqModel);

    /*
    * 客户跟进  根据客户id
    * */
    @GET("customer/follow/{id}")
    Observable<BaseHttpResponse<FollowRecordEntity>> getCustomerFollowDetail(@Path("id")Integer customerId);

    /*
   * 更新客户进度
   * */
    @PUT("customer/progress/{customerId}/{oldProgressId}/{progressId}")
    Observable<BaseHttpResponse<NoDataEntity>> updateCustomerProgress(@Path("customerId")Integer customerId,@Path("oldProgressId") Integer oldProgressId,@Path("progressId") Integer progressId);
    /*
    * 更新客户等级
    * */
    @PUT("customer/level/{id}/{level}")
    Observable<BaseHttpResponse<NoDataEntity>> updateCustomerLevel(@Path("id")Integer customerId,@Path("level") Integer level);

    /*
    * 新增客户分组
    * */
    @POST("customer/group")
    Observable<BaseHttpResponse<NoDataEntity>> addAppCustomerGroup(@Body AddAppCustomerGroupReqModel customerGroup);

    /*
    * 删除客户分组
    * */
    @DELETE("customer/group/{id}")
    Observable<BaseHttpResponse<NoDataEntity>> deleteAppCustomerGroup(@Path("id")Integer customerGroupId);
    /*
     * 修改客户分组
     * */
    @PUT("customer/group")
    Observable<BaseHttpResponse<NoDataEntity>> updateAppCustomerGroup(@Body AddAppCustomerGroupReqModel customerGroup);
    /*
  * 获取客户分组
  * */
    @GET("customer/group")
    Observable<BaseHttpResponse<ArrayList<CustomerGroupEntity>>> getAppCustomerGroup();


    /*
    * 导入客户
    * */
    @POST("customer/book")
    Observable<BaseHttpResponse<ArrayList<ImportCustomerEntity>>> addAppBookCustomers(@Body ArrayList<AddBookCustomers> addBookCustomers);


    /*
  * 客户进度
  * */
    @GET("base/progress")
    Observable<BaseHttpResponse<ArrayList<CustomerProgressEntity>>> getBaseCustomerProgress();

    /*
    * 新增客户
    * */
    @POST("customer")
    Observable<BaseHttpResponse<StatisticalEntity.AddCustomerEntitiy>> addAppCustomer(@Body AddCustomerReqModel addCustomerReqModel);

    /*
    * 客户列表
    * */
    @GET("customer")
    Observable<BaseHttpResponse<CustomerListEntity>> getAppCustomerList(@Query("page")Integer page,@Query("size") Integer size, @Query("keywords")String search);

    /*
   * 客户详情
   * */
    @GET("customer/{id}")
    Observable<BaseHttpResponse<AppCustomerDetailEntity>> getAppCustomerDetail(@Path("id")Integer id);


    /*
    * 修改客户
    * */
    @PUT("customer")
    Observable<BaseHttpResponse<NoDataEntity>> updateAppCustomerInfo(@Body UpDateAppCustomerReqModel upDateAppCustomerReqModel);

    /*
    * 客户修改头像
    * */
    @PUT("customer/photo/{id}")
    Observable<BaseHttpResponse<NoDataEntity>> updateAppCustomerPhoto(@Path("id")Integer id, @Body UpdateAppCustomerPhotoEntity updateAppCustomerPhotoEntity);

    /*
   * 获取客户动态
   * */
    @GET("customer/trends/{id}/{page}/{size}")
    Observable<BaseHttpResponse<CustomerRecordsEntitiy>> getAppCustomerTrends(@Path("id")Integer id,@Path("page")Integer page,@Path("size")Integer size);

    /*
   * 获取客户后续计划
   * */
    @GET("customer/plan/{id}/{page}/{size}")
    Observable<BaseHttpResponse<AllPlanEntity>> getAppCustomerPlan(@Path("id")Integer id,@Path("page")Integer page,@Path("size")Integer size);


    /*
    * 响应未读消息
    * */
    @GET("msg/unread")
    Observable<BaseHttpResponse<NoDataEntity>> pullAppUnreadMsg();

    /*
    * 分析
    * */
    @GET("analysis")
    Observable<BaseHttpResponse<StatisticalEntity>> getAppAnalysis();


    //-----------------------------------  计划

    /*
    * 新增计划  0 今日 1 明日 2 以后
    * */
    @POST("plan")
    Observable<BaseHttpResponse<PlanAddEntity>> addPlan(@Body  AddPlanReqModel addPlanReqModel);


    /*
    * 计划  修改
    * */
    @PUT("plan")
    Observable<BaseHttpResponse<NoDataEntity>> updatePlan(@Body  AddPlanReqModel addPlanReqModel);
    /*
    * 计划  删除
    * */
    @DELETE("plan/{id}")
    Observable<BaseHttpResponse<NoDataEntity>> deletePlan(@Path("id")Integer id);


    /*
    * 计划  完成
    * */
    @PUT("plan/{id}")
    Observable<BaseHttpResponse<NoDataEntity>> completePlan(@Path("id")Integer id);

    /*
    * 计划  根据计划时间获取列表 planType 0 今日 1 明日 2 以后
    * */
    @GET("plan/{type}/{page}/{size}")
    Observable<BaseHttpResponse<AllPlanEntity>> getAppPlanList(@Path("type")Integer type,@Path("page")Integer page,@Path("size")Integer size);

    /*
   *计划 计划未完成数
   * */
    @GET("undo/num")
    Observable<BaseHttpResponse<UnDoPlanEntitiy>> getUndoPlanNum();


    /*
   * 计划 计划未完成计划列表
   * */
    @GET("undo/{page}/{size}")
    Observable<BaseHttpResponse<NoDataEntity>> getUndoPlan(@Path("page")Integer page,@Path("size")Integer size);


    /*
   * 计划 根据id获取计划详情
   * */
    @GET("{id}")
    Observable<BaseHttpResponse<AllPlanEntity.RecordsDTO>> getPlanDetail(@Path("id")Integer id);
    // -----------------------  电话本


    /*
    * app 拨打电话
    * */
    @POST("call/customer/{customerId}/{number}")
    Observable<BaseHttpResponse<AppCallOutEntity>> appCallCustomer(@Path("customerId") long customerId,@Path("number") String number);

    /*
    * app 直接拨打电话
    * */
    @POST("call/{number}")
    Observable<BaseHttpResponse<AppCallOutEntity>> appCallOut(@Path("number") String number);

    /*
    * 获取通话记录列表
    * */
    @GET("call")
    Observable<BaseHttpResponse<GetAppCallListEntity>> getAppCallList(@Query("keywords")String keywords, @Query("page")Integer page, @Query("params")Object obj,@Query("recordStatus")Integer recordStatus, @Query("size")Integer size, @Query("userId")Integer userId);


    /*
   * 通话记录  根据记录id
   * */
    @GET("call/{id}")
    Observable<BaseHttpResponse<GetAppCallListEntity.RecordsDTO>> getAppCallDetail(@Path("id")Integer id);

    //--------------------------------- c          模块 手机型号

    /*
    * 新增手机型号
    * */
    @POST("base/model")
    Observable<BaseHttpResponse<NoDataEntity>> addModel(@Body AddPhoneModelReq addPhoneModelReq);


    /*
    * 手机型号列表
    * */
    @GET("base/model")
    Observable<BaseHttpResponse<ArrayList<PhoneModelPathEntity>>> getModelList(@Query("page")Integer page,@Query("size") Integer size, @Query("keywords")String search);

    /*
    * 工作效能  统计时间类型 1:本周，2：本月, 3: 本季, 4: 之前数据是全年的时间段
    * */
    @GET("emp/analysis")
    Observable<BaseHttpResponse<AnalysisEmpWorkEffic>> getEmpAnalysis(@Query("countType")Integer countType,@Query("deptIds")String deptIds,@Query("timeType")String timeType,@Query("userIds")String userIds);
/*
* 基础  资源列表
* */
    @GET("base/resource")
    Observable<BaseHttpResponse<ArrayList<ResourceEntity>>> getResourceList();

    /*
    * 录音文件上传
    * */
    @Multipart
    @POST("call/record")
    Observable<BaseSuccessBean> uploadAvatar(@Part("uuid")  RequestBody uuid,@Part MultipartBody.Part file);

    /*
    * 修改  接打电话状态   callStatus 【2：已拨打 6：已接听】
    * */
    @PUT("call")
    Observable<BaseHttpResponse<NoDataEntity>> updateCallStatus(@Body UpDateCallStatusModel upDateCallStatusModel);

    //---------------------------  用户画像   ------------------------------


    /*
    * 获取我的数据统计
    * */
    @GET("my/analysis/{timeType}")
    Observable<BaseHttpResponse<MyAnalysisEntity>> getMyAnalysis(@Path("timeType")String timeType);

    /*
   * 获取我的通话记录
   * */
    @GET("my/analysis/1/{timeType}/{page}/{size}")
    Observable<BaseHttpResponse<MyAnalysisCallListEntity>> getMyAnalysisCallList(@Path("timeType")String timeType,@Path("page")Integer page,@Path("size")Integer size);


    /*
   * 获取我的跟进记录
   * */
    @GET("my/analysis/2/{timeType}/{page}/{size}")
    Observable<BaseHttpResponse<MyAnalysisFollowListEntity>> getMyAnalysisFollowList(@Path("timeType")String timeType,@Path("page")Integer page,@Path("size")Integer size);




    /*
    * 沟通量统计 type：1通话记录，2客户记录，3计划记录 timeType(今天：day; 本周：week; 本月：month; 今年：year; ), page，size
    * */
    @GET("my/analysis/latest/{type}/{timeType}/{page}/{size}")
    Observable<BaseHttpResponse<GetAppCallListEntity>> getMyLatestCallList(@Path("type")Integer type,@Path("timeType")String timeType,@Path("page")Integer page,@Path("size")Integer size);

    /**
     * This uses the same URL template as getMyLatestCallList and differs only in the type the body
     * is parsed into. The response is always read as CustomerListEntity whatever type is sent, so
     * callers must pass the type for customer records (2 in the comment above) for the records to
     * match this shape. timeType takes day, week, month or year.
     */
    @GET("my/analysis/latest/{type}/{timeType}/{page}/{size}")
    Observable<BaseHttpResponse<CustomerListEntity>> getMyLatestCustomerList(@Path("type")Integer type,@Path("timeType")String timeType,@Path("page")Integer page,@Path("size")Integer size);



    /**
     * 文件下载方法
     */
    @GET
    @Streaming//声明此注释，指定retrofit2会先下载response的头部，然后获取body部分，这样能保持大文件在下载过程中处于平稳状态。否则，retrofit默认会将整个文件加载到内存中，在大文件下载过程中，程序将快速报出OOM的错误。
    Observable<ResponseBody> download(@Url String url);


}
