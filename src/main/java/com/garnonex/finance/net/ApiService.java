/*
 * Declares the app's HTTP endpoints as a Retrofit interface: Retrofit builds the implementation,
 * and each method returns an RxJava Observable that sends its POST only once subscribed. Every
 * path lacks a leading slash, so it resolves relative to the base URL of the Retrofit instance
 * that creates the proxy; HomePageLoader and CourseOnlineLoader get theirs through
 * HttpManager.createService. Replies are parsed into BaseBean wrapping a typed payload, or into
 * BaseResponseBean where no payload type is declared. The interface holds no state and imposes no
 * order of calls.
 */
package com.garnonex.finance.net;

import com.garnonex.finance.model.bean.AddBean;
import com.garnonex.finance.model.bean.ApplyloginBean;
import com.garnonex.finance.model.bean.ArticleListBean;
import com.garnonex.finance.model.bean.BannerBean;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.CertGainBean;
import com.garnonex.finance.model.bean.ClassDetBean;
import com.garnonex.finance.model.bean.ClassesLessonBean;
import com.garnonex.finance.model.bean.Classeslesson13Bean;
import com.garnonex.finance.model.bean.ConfirmsetBean;
import com.garnonex.finance.model.bean.CourseDetBean;
import com.garnonex.finance.model.bean.CourseIndexBean;
import com.garnonex.finance.model.bean.ExamdrtBean;
import com.garnonex.finance.model.bean.GoalslistBean;
import com.garnonex.finance.model.bean.KaihuBean;
import com.garnonex.finance.model.bean.MYTestBean;
import com.garnonex.finance.model.bean.MsgBean;
import com.garnonex.finance.model.bean.MyOrderBean;
import com.garnonex.finance.model.bean.MycertBean;
import com.garnonex.finance.model.bean.NameBean;
import com.garnonex.finance.model.bean.OrderAddBean;
import com.garnonex.finance.model.bean.PlansstuBean;
import com.garnonex.finance.model.bean.PubLessBean;
import com.garnonex.finance.model.bean.PublessonBean;
import com.garnonex.finance.model.bean.SchoolBean;
import com.garnonex.finance.model.bean.SelpayBean;
import com.garnonex.finance.model.bean.ServiceIndexBean;
import com.garnonex.finance.model.bean.StudycenterBean;
import com.garnonex.finance.model.bean.UnionidBean;
import com.garnonex.finance.model.bean.UserBean;
import com.garnonex.finance.model.bean.VersionBean;
import com.garnonex.finance.model.bean.authsignBean;
import com.garnonex.finance.model.bean.myCardBean;
import com.garnonex.finance.model.bean.plansstuListsBean;
import com.garnonex.finance.view.home.bean.GetpaperBean;
import com.garnonex.finance.view.home.bean.ModulelistsBean;
import com.garnonex.finance.view.home.bean.PaperBean;
import com.garnonex.finance.view.home.homebean.IndexBean;
import com.garnonex.finance.view.my.bean.MainIndexBean;
import com.lanretor.baselibrary.http.BaseResponseBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * Returns one CourseDetBean for course_id; a null id is left out of the query, so the server
     * sees no course_id at all. The lesson list for the same course comes separately from
     * CourseLesson.
     */
    @POST("courses/Detail")
    Observable<BaseBean<CourseDetBean>> CourseDet(
            @Query("course_id") String course_id
    );

    /**
     * types is the only value sent, and the whole result arrives in one CourseIndexBean, with no
     * page or size as in plansstuLists or ArticleList.
     */
    @POST("courses/index")
    Observable<BaseBean<CourseIndexBean>> CourseIndex(
            @Query("types") String types
    );

    /**
     * Takes no parameters, so the request URL is just the path. It yields a list of
     * Classeslesson13Bean, the same element type CourseLesson returns for one course, while
     * ClassesLesson returns ClassesLessonBean for a class_id. An empty list is a valid payload and
     * differs from a null data field in the wrapper.
     */
    @POST("courses/ClassesLesson13")
    Observable<BaseBean<List<Classeslesson13Bean>>> ClassesLesson13(

    );


    /**
     * Sits under the facetf/ prefix like showUpad, unlike the other user/ paths, so both resolve
     * below that prefix under the base URL. The mobile number and new password go in the query
     * string. The reply is a BaseResponseBean with no typed payload, the same shape updatePwd,
     * exitLogin, feedBack and checkCode return.
     */
    @POST("facetf/user/forgetpass")
    Observable<BaseResponseBean> forgetPwd(@Query("mobile") String mobile, @Query("password") String pass);

    /**
     * 获取版本号
     *
     * @return
     */
    @POST("index/getversion?types=2")
    Observable<BaseBean<VersionBean>> version();

    /**
     * 根据验证码登录
     *
     * @param mobile
     * @param nationcode
     * @param from
     * @param unionid
     * @param avatar
     * @param username
     * @return
     */
    @POST("user/loginmobile")
    Observable<BaseBean<UserBean>> loginMobile(@Query("mobile") String mobile, @Query("nationcode") String nationcode, @Query("from") String from,
                                               @Query("unionid") String unionid,
                                               @Query("avatar") String avatar,
                                               @Query("nickname") String username
    );

    /**
     * 账号密码登录
     *
     * @param mobile     账号
     * @param pass       密码
     * @param goals      问答
     * @param exam_time
     * @param objs
     * @param learn_time
     * @return
     */
    @POST("user/login")
    Observable<BaseBean<UserBean>> accountLogin(@Query("username") String mobile, @Query("password") String pass, @Query("goals") String goals, @Query("exam_time") String exam_time,
                                                @Query("learn_time") String learn_time,
                                                @Query("objs") String objs
    );

    /**
     * 账号注册
     *
     * @param mobile
     * @param password
     * @param username
     * @param nationcode
     * @param goals
     * @param exam_time
     * @param objs
     * @param learn_time
     * @return
     */
    @POST("user/register")
    Observable<BaseBean<UserBean>> register(@Query("mobile") String mobile, @Query("password") String password, @Query("username") String username, @Query("nationcode") String nationcode,
                                            @Query("goals") String goals, @Query("exam_time") String exam_time,
                                            @Query("learn_time") String learn_time,
                                            @Query("objs") String objs);

    /**
     * 修改用户信息
     *
     * @param map
     * @return
     */
    @POST("user/Editinfo")
    Observable<BaseBean<NameBean>> updateUserInfo(@QueryMap HashMap<String, Object> map);

    /**
     * 修改密码
     *
     * @return
     */
    @POST("user/updpass")
    Observable<BaseResponseBean> updatePwd(@Query("password") String pwd);

    /**
     * 退出登录
     *
     * @return
     */
    @POST("user/Logout")
    Observable<BaseResponseBean> exitLogin();

    /**
     * 上传头像
     *
     * @return
     */
    @Multipart
    @POST("user/updinfo")
    Observable<BaseBean<BaseResponseBean>> editAvatar(@Part MultipartBody.Part file);


    /**
     * 反馈建议
     *
     * @param keyword
     * @return
     */
    @POST("user/Feedback")
    Observable<BaseResponseBean> feedBack(@Query("content") String keyword, @Query("channel") String channel);

    //获取验证码
    @POST("user/mobilecode")
    Observable<BaseBean<String>> getCode(@Query("mobile") String mobile, @Query("nationcode") String nationcode, @Query("authstr") String authstr, @Query("timestr") String timestr);

    //校验验证码
    @POST("user/checkcode")
    Observable<BaseResponseBean> checkCode(@Query("val") String val, @Query("code") String code);


    /****************************************首页**********************************/
    @POST("index/Ads")
    Observable<BaseBean<List<BannerBean>>> getOpenAd(
            @Query("sign") String sign
    );

    /**
     * Lists the lessons of one course_id as Classeslesson13Bean, reusing ClassesLesson13's element
     * type so one item model covers both lists. A null course_id is dropped from the query rather
     * than sent empty.
     */
    @POST("courses/CourseLesson")
    Observable<BaseBean<List<Classeslesson13Bean>>> CourseLesson(
            @Query("course_id") String course_id
    );


    /**
     * Both types and levels are strings, and either one is omitted when null. The ModulelistsBean
     * entries come from the home view bean package rather than model.bean, as do GetpaperBean and
     * PaperBean.
     */
    @POST("questions/modulelists")
    Observable<BaseBean<List<ModulelistsBean>>> getModulelists(
            @Query("types") String types, @Query("levels") String levels
    );

    /**
     * dotest/Getpaper takes paper_id as a String and yields GetpaperBean, while Questions/getpaper
     * takes an int paper_id and yields PaperBean. The two differ in path, letter case and result
     * type, so the method names Getpaper and getpaper must not be swapped.
     */
    @POST("dotest/Getpaper")
    Observable<BaseBean<GetpaperBean>> Getpaper(
            @Query("paper_id") String paper_id
    );
    /**
     * Declared with a raw BaseBean, so no payload type is fixed and callers get only the wrapper;
     * phonedecrypt, setregist and addpaylog are declared the same way. This path spells publesson
     * in lower case, unlike Publesson/det and Publesson/lists.
     */
    @POST("publesson/Goorder")
    Observable<BaseBean> OpenGoorder(
            @Query("classid") String classid
    );

    /**
     * Lists MYTestBean entries filtered by types. The detail for one exam then comes from examdet,
     * which needs both types and an exam_id.
     */
    @POST("dotest/Mytest")
    Observable<BaseBean<List<MYTestBean>>> Mytest(
            @Query("types") String types
    );
    /**
     * Takes the same types value as Mytest plus an exam_id and returns one ExamdrtBean. getreport
     * also takes an exam_id but returns a PaperBean from mine/getreport.
     */
    @POST("dotest/examdet")
    Observable<BaseBean<ExamdrtBean>> examdet(
            @Query("types") String types,@Query("exam_id") String exam_id
    );
    /**
     * 答题
     *
     * @return
     */
    @POST("dotest/add")
    Observable<BaseBean<AddBean>> addAnswer(@Query("paper_id") String paper_id, @Query("answertime") String answertime, @Query("option") String option, @Query("lessonid") String lessonid, @Query("classesid") String classesid);

    /****************************************课程资料**********************************/
    @POST("courses/ClassesLesson")
    Observable<BaseBean<List<ClassesLessonBean>>> ClassesLesson(
            @Query("class_id") String class_id
    );
    //直播学习记录
    @POST("courses/add_livelearn")
    Observable<BaseBean<String>> add_livelearn(
            @Query("course_class") String course_class,  @Query("course_lesson") String course_lesson,  @Query("client_type") String client_type,  @Query("sign_on") String sign_on,
            @Query("sign_out") String sign_out,@Query("times") String times, @Query("study_status") String study_status
    );

    /**
     * 获取落地页信息列表
     *
     * @return
     */
    @POST("index/index")
    Observable<BaseBean<IndexBean>> getIndex();

    /**
     * 收集页面信息
     *
     * @param keyword
     * @return
     */
    @POST("guide/index")
    Observable<BaseBean<GoalslistBean>> collectionindex(@Query("source") String keyword);


    /**
     * 计划图
     *
     * @return
     */
    @POST("plansstu/index")
    Observable<BaseBean<PlansstuBean>> plansstu();


    /**
     * Cqlist列表
     *
     * @param status
     * @return
     */
    @POST("plansstu/lists")
    Observable<BaseBean<plansstuListsBean>> plansstuLists(@Query("orders") String status, @Query("page") int page, @Query("size") int size);


    /**
     * 本期开课列表
     *
     * @param status
     * @param page
     * @param size
     * @return
     */
    @POST("Publesson/lists")
    Observable<BaseBean<List<PublessonBean>>> Publesson(@Query("c_status") String status, @Query("page") String page, @Query("size") String size);

    /**
     * 中登接口
     *
     * @return
     */
    @POST("index/school_register")
    Observable<BaseBean<SchoolBean>> school_register();

    /**
     * 直播间签名信息
     *
     * @return
     */
    @POST("bjyapp/authsign")
    Observable<BaseBean<authsignBean>> authsign(@Query("room_id") String room_id, @Query("user_name") String user_name, @Query("user_number") String number);


    /**
     * 首页开户指导
     *
     * @return
     */
    @POST("about/kaihu")
    Observable<BaseBean<List<KaihuBean>>> kaihu();

    /**
     * 直播签名
     *
     * @return
     */
    @POST("bjy/getlivesign")
    Observable<BaseBean<String>> getlivesign(@Query("room_id") String room_id);

    /**
     * 资讯列表
     *
     * @return
     */
    @POST("article/lists")
    Observable<BaseBean<ArticleListBean>> ArticleList(@Query("catid") String catid,
                                                      @Query("keyword") String keyword, @Query("typeid") String typeid, @Query("page") String page, @Query("size") String size);

    /**
     * 个人中心我的订单模块
     *
     * @return
     */
    @POST("mine/myorders")
    Observable<BaseBean<MyOrderBean>> myorders(@Query("types") String type, @Query("page") String
            page, @Query("size") String size);

    /**
     * 公开课详情
     *
     * @return
     */
    @POST("Publesson/det")
    Observable<BaseBean<PubLessBean>> Publessondet(@Query("classid") String classid);

    /**
     * 获取支付信息
     *
     * @return
     */
    @POST("pay/selpay")
    Observable<BaseBean<SelpayBean>> selpay(@Query("number") String number, @Query("payment") String payment, @Query("app_type") String app_type);

    /**
     * 个人中心反馈消息
     *
     * @return
     */
    @POST("mine/Mymsglist")
    Observable<BaseBean<MsgBean>> Mymsglist(@Query("ifread") String ifread, @Query("types") String types, @Query("page") String page, @Query("size") String size);

    /**
     * 网营进开户
     *
     * @return
     */
    @POST("howbuy/applylogin")
    Observable<BaseBean<ApplyloginBean>> applylogin(@Query("userId") String userId, @Query("mobile") String mobile, @Query("pathCode") String pathCode);

    /**
     * 网营布道师
     *
     * @return
     */
    @POST("about/qiwei")
    Observable<BaseBean<String>> qiwei();

    /**
     * 助教
     *
     * @return
     */
    @POST("about/zhujiao")
    Observable<BaseBean<String>> zhujiao();

    /**
     * 个人中心消息操作
     *
     * @return
     */
    @POST("article/Operation")
    Observable<BaseResponseBean> Operation(@Query("newsid") String newsid, @Query("types") String types, @Query("action") String action);

    /**
     * 我的资讯
     *
     * @return
     */
    @POST("article/Mynews")
    Observable<BaseBean<ArticleListBean>> Mynews(@Query("catid") String catid,
                                                 @Query("keyword") String keyword, @Query("page") String page, @Query("size") String size, @Query("types") String types);

    /**
     * 手机号解密
     *
     * @return
     */
    @POST("user/Phonedecrypt")
    Observable<BaseBean> phonedecrypt(@Query("logintoken") String logintoken, @Query("app_type") String app_type);

    /**
     * 报名
     *
     * @return
     */
    @POST("activity/det")
    Observable<BaseBean<ClassDetBean>> getClassdet(
            @Query("actid") String actid);

    /**
     * 报名其他
     *
     * @return
     */
    @POST("activity/regist")
    Observable<BaseBean> setregist(
            @Query("actid") String actid);

    /**
     * 课程订单生成接口
     *
     * @param courseid    课程ID
     * @param cardId      卡券套餐ID
     * @param studentName 学员姓名信息
     * @param phoneNumber 学员手机号信息
     * @param type        app类型
     * @param classid     开课班别id
     * @return
     */
    @POST("Courseorder/add")
    Observable<BaseBean<OrderAddBean>> Orderadd(@Query("courseid") String courseid, @Query("cardid") String cardId, @Query("student_name") String studentName, @Query("phone") String phoneNumber, @Query("app_type") String type, @Query("classid") String classid);

    //确认订单信息
    @POST("Courseorder/Confirmset")
    Observable<BaseBean<ConfirmsetBean>> Confirmset(@Query("courseid") String courid);

    //个人中心套餐和课程
    @POST("mine/Mycard")
    Observable<BaseBean<myCardBean>> Mycard(@Query("types") String types);

    /**
     * 上传支付记录
     * @param receipt
     * @param ordercode
     * @return
     */
    @POST("pay/addpaylog")
    Observable<BaseBean> addpaylog(@Query("receipt") String receipt, @Query("ordercode") String ordercode);
    //证书领取
    @POST("dotest/cert_gain")
    Observable<BaseBean<CertGainBean>>cert_gain(@Query("classid") String classid,@Query("examid") String examid);
    //我的证书
    @POST("mine/mycert")
    Observable<BaseBean<List<MycertBean>>>mycert();

    //学习中心
    @POST("mine/Studycentre")
    Observable<BaseBean<StudycenterBean>>Studycentre();

    //查询unionid
    @POST("user/query_unionid")
    Observable<BaseBean<UnionidBean>>query_unionid(@Query("unionid") String unionid);

    //获取模拟试卷
    @POST("Questions/getpaper")
    Observable<BaseBean<PaperBean>>getpaper(@Query("paper_id") int paper_id);

    //获取成绩
    @POST("mine/getreport")
    Observable<BaseBean<PaperBean>>getreport(@Query("exam_id") String exam_id);

    /**
     * 获取我的页面数据
     */
    @POST("mine/my")
    Observable<BaseBean<MainIndexBean>>getMainIndex();

    //首页弹窗
    @POST("facetf/index/popupad")
    Observable<BaseBean<List<BannerBean>>> showUpad(@Query("source") String startAd);

    //专业服务升级
    @POST("service/index2022")
    Observable<BaseBean<ServiceIndexBean>> ServiceIndex();

}
