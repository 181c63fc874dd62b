/*
 * Wraps each ApiService call in one typed method per server request for the app's screens. Both
 * constructors keep the caller's FragmentActivity and build the service through the shared
 * HttpManager; the second constructor also passes a cache flag through. Every request method
 * follows the same path. It forwards its arguments to the matching ApiService method, sometimes
 * adding fixed values. It then hands the resulting observable and the stored activity to the
 * inherited baseSubscribe, and returns an AutoDispose ObservableSubscribeProxy for the caller to
 * subscribe on. The service and the activity are the only state these methods use.
 */
package com.garnonex.finance.net;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.finance.model.bean.AddBean;
import com.garnonex.finance.model.bean.ApplyloginBean;
import com.garnonex.finance.model.bean.ArticleListBean;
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
import com.lanretor.baselibrary.http.HttpManager;
import com.lanretor.baselibrary.http.ObjectLoader;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Inherits baseSubscribe from ObjectLoader; every method below relies on it to combine the raw
 * observable with the activity.
 */
public class MyLoader extends ObjectLoader {
    /**
     * Built once per loader in a constructor, and every request method calls through this
     * instance, so the cached or uncached choice made at construction holds for all requests of
     * this loader.
     */
    private ApiService apiService;
    /**
     * Handed to baseSubscribe with every request, so all requests made through one loader share
     * the same activity.
     */
    private FragmentActivity activity;
    private Object msgData;
    private Object couponData;

    /**
     * Uses HttpManager's createService without a cache flag.
     */
    public MyLoader(FragmentActivity activity) {
        this.activity = activity;
        apiService = HttpManager.getInstance().createService(ApiService.class);
    }

    /**
     * Passes isCache straight on to createService; what the flag changes is decided inside
     * HttpManager.
     */
    public MyLoader(FragmentActivity activity, boolean isCache) {
        this.activity = activity;
        apiService = HttpManager.getInstance().createService(ApiService.class, isCache);
    }

    /**
     * 注册
     *
     * @param phone
     * @param pwd
     * @param nickname
     * @param goals
     * @param exam_time
     * @param learn_time
     * @param jobs
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<UserBean>> register(String phone, String pwd, String nickname,
                                                                 String goals, String exam_time,
                                                                 String learn_time, String jobs) {
        // Inserts the shared Constants.COUNTRYNUMBER as the fourth argument, between nickname and
        // goals, so callers never supply a country code here; the other six values are forwarded
        // in their declared order.
        return baseSubscribe(apiService.register(phone, pwd, nickname, Constants.COUNTRYNUMBER,
                goals, exam_time, learn_time, jobs), activity);
    }


    /**
     * 获取版本
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<VersionBean>> version() {
        // Takes no arguments; the VersionBean payload comes straight from the service.
        return baseSubscribe(apiService.version(), activity);
    }

    /**
     * 快捷登录
     *
     * @param phone
     * @param unionid
     * @param headimgurl
     * @param nickname
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<UserBean>> loginMobile(String phone, String unionid, String headimgurl,
                                                                    String nickname) {
        // Adds Constants.COUNTRYNUMBER after the phone and then the fixed string "android", so
        // every call sends that platform value. The caller's unionid, headimgurl and nickname
        // follow in that order.
        return baseSubscribe(apiService.loginMobile(phone, Constants.COUNTRYNUMBER, "android", unionid, headimgurl,
                nickname), activity);
    }

    /**
     * 获取验证码
     *
     * @param mobile
     * @param nationcode
     * @param authstr
     * @param timestr
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<String>> getCode(String mobile, String nationcode, String authstr, String timestr) {
        // Unlike register and loginMobile, the country code comes from the caller as nationcode
        // rather than from Constants; authstr and timestr are forwarded unchanged.
        return baseSubscribe(apiService.getCode(mobile, nationcode, authstr, timestr), activity);
    }

    /**
     * Returns a plain BaseResponseBean rather than a BaseBean, so the caller gets no typed data
     * payload.
     */
    public ObservableSubscribeProxy<BaseResponseBean> checkCode(String val, String code) {
        return baseSubscribe(apiService.checkCode(val, code), activity);
    }

    /**
     * 账号直接登录，无验证码
     *
     * @param account
     * @param pwd
     * @param goals
     * @param exam_time
     * @param learn_time
     * @param jobs
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<UserBean>> accountLogin(String account, String pwd, String goals,
                                                                     String exam_time,
                                                                     String learn_time,
                                                                     String jobs) {
        // Forwards all six arguments unchanged and adds no country code, unlike register.
        return baseSubscribe(apiService.accountLogin(account, pwd, goals, exam_time, learn_time, jobs), activity);
    }


    /**
     * 退出登陆
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseResponseBean> exitLogin() {
        // Takes no arguments; the result carries no typed payload.
        return baseSubscribe(apiService.exitLogin(), activity);
    }


    /**
     * 修改头像
     *
     * @param avatar
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<BaseResponseBean>> editAvatar(MultipartBody.Part avatar) {
        // The caller builds the multipart part, and it is passed through as is.
        return baseSubscribe(apiService.editAvatar(avatar), activity);
    }

    /**
     * 忘记密码
     *
     * @param pwd
     * @return
     */
    public ObservableSubscribeProxy<BaseResponseBean> forgetPwd(String telephone, String pwd) {
        // The telephone identifies the account here, while updatePwd sends only the new password.
        return baseSubscribe(apiService.forgetPwd(telephone, pwd), activity);
    }

    /**
     * 修改密码
     *
     * @param pwd
     * @return
     */
    public ObservableSubscribeProxy<BaseResponseBean> updatePwd(String pwd) {
        return baseSubscribe(apiService.updatePwd(pwd), activity);
    }

    /**
     * 修改个人信息
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<NameBean>> updateUserInfo(HashMap<String, Object> params) {
        // The whole map goes to the service as one argument, so the fields sent depend entirely on
        // the keys the caller puts in it.
        return baseSubscribe(apiService.updateUserInfo(params), activity);
    }

    /**
     * 反馈
     *
     * @param content
     * @param channel
     * @return
     */
    public ObservableSubscribeProxy<BaseResponseBean> feedBack(String content, String channel) {
        return baseSubscribe(apiService.feedBack(content, channel), activity);
    }

    /**
     * 我的页面头部信息
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<MainIndexBean>> getMainIndex() {
        return baseSubscribe(apiService.getMainIndex(), activity);
    }

    /**
     * 首页所有数据
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<IndexBean>> getIndex() {
        return baseSubscribe(apiService.getIndex(), activity);
    }

    /**
     * 首页 获取模块列表
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<ModulelistsBean>>> getModulelists(String types, String levels) {
        // Both filters are passed as strings, in the order types then levels.
        return baseSubscribe(apiService.getModulelists(types, levels), activity);
    }

    /**
     * 章节考试
     *
     * @param paper_id
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<PaperBean>> getpaper(int paper_id) {
        // Takes the paper id as an int and returns a PaperBean. Getpaper takes a String and
        // returns a GetpaperBean; despite the similar names the two call different service
        // methods.
        return baseSubscribe(apiService.getpaper(paper_id), activity);
    }

    /**
     * 获取活动详情
     *
     * @param actid
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<ClassDetBean>> getClassdet(String actid) {
        return baseSubscribe(apiService.getClassdet(actid), activity);
    }

    /**
     * 报名
     *
     * @param actid
     * @return
     */
    public ObservableSubscribeProxy<BaseBean> setregist(String actid) {
        // Uses a raw BaseBean with no type argument, so the caller gets an untyped payload;
        // addpaylog, phonedecrypt and OpenGoorder do the same.
        return baseSubscribe(apiService.setregist(actid), activity);
    }

    /**
     * 成绩查询
     *
     * @param exam_id
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<PaperBean>> getreport(String exam_id) {
        // Returns the same PaperBean type as getpaper, but keyed by a String exam id.
        return baseSubscribe(apiService.getreport(exam_id), activity);
    }

    /**
     * 添加支付流水
     *
     * @param receipt
     * @param ordercode
     * @return
     */
    public ObservableSubscribeProxy<BaseBean> addpaylog(String receipt, String ordercode) {
        // receipt and ordercode are forwarded in that order.
        return baseSubscribe(apiService.addpaylog(receipt, ordercode), activity);
    }

    /**
     * 获取目标列表
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<GoalslistBean>> collectionindex() {
        // Sends the fixed string "1" as the only argument, so callers cannot change it.
        return baseSubscribe(apiService.collectionindex("1"), activity);
    }

    /**
     * 手机号识别
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean> phonedecrypt(String logintoken, String app_type) {
        // logintoken and app_type are forwarded unchanged.
        return baseSubscribe(apiService.phonedecrypt(logintoken, app_type), activity);
    }

    /**
     * 我的消息
     *
     * @param ifread
     * @param types
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<MsgBean>> Mymsglist(String ifread, String types) {
        // Appends the fixed strings "1" and "100" after ifread and types, so every call sends the
        // same two values in those positions.
        return baseSubscribe(apiService.Mymsglist(ifread, types, "1", "100"), activity);
    }

    /**
     * 消息操作
     *
     * @param newsid
     * @param types
     * @param action
     * @return
     */
    public ObservableSubscribeProxy<BaseResponseBean> Operation(String newsid, String types, String action) {
        // Forwards newsid, types and action in that order and returns only a BaseResponseBean.
        return baseSubscribe(apiService.Operation(newsid, types, action), activity);
    }

    /**
     * 获取日常练习
     *
     * @param paper_id
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<GetpaperBean>> Getpaper(String paper_id) {
        // The String paper id is forwarded unchanged.
        return baseSubscribe(apiService.Getpaper(paper_id), activity);
    }


    /**
     * 练习中的答题
     *
     * @param paper_id
     * @param answertime
     * @param option
     * @param lessonid
     * @param classesid
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<AddBean>> addAnswer(String paper_id, String answertime, String option,
                                                                 String lessonid, String classesid) {
        // All five values go through as strings in the order paper_id, answertime, option,
        // lessonid, classesid, and the result comes back as an AddBean.
        return baseSubscribe(apiService.addAnswer(paper_id, answertime, option, lessonid, classesid), activity);
    }

    /**
     * 直播列表
     *
     * @param c_status
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<PublessonBean>>> Publesson(String c_status) {
        // c_status is followed by the fixed "1" and "100", the same constants used in Mymsglist
        // and ArticleList.
        return baseSubscribe(apiService.Publesson(c_status, "1", "100"), activity);
    }

    /**
     * 直播列表详情
     *
     * @param classid
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<PubLessBean>> Publessondet(String classid) {
        // classid is forwarded alone.
        return baseSubscribe(apiService.Publessondet(classid), activity);
    }

    /**
     * 开启自动公开课预约
     *
     * @param classid
     * @return
     */
    public ObservableSubscribeProxy<BaseBean> OpenGoorder(String classid) {
        // classid is forwarded alone, and the result is an untyped BaseBean.
        return baseSubscribe(apiService.OpenGoorder(classid), activity);
    }

    /**
     * 课程首页
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<CourseIndexBean>> CourseIndex() {
        // Sends the fixed string "2", where collectionindex sends "1".
        return baseSubscribe(apiService.CourseIndex("2"), activity);
    }

    /**
     * 文章列表
     *
     * @param catid
     * @param keyword
     * @param typeid
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<ArticleListBean>> ArticleList(String catid, String keyword, String typeid) {
        // The fixed "1" and "100" come after the three caller values.
        return baseSubscribe(apiService.ArticleList(catid, keyword, typeid, "1", "100"), activity);
    }

    /**
     * 我的新消息
     *
     * @param catid
     * @param keyword
     * @param types
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<ArticleListBean>> Mynews(String catid, String keyword, String types) {
        // The argument order differs from ArticleList: the fixed "1" and "100" sit between keyword
        // and types, so types is the last argument.
        return baseSubscribe(apiService.Mynews(catid, keyword, "1", "100", types), activity);
    }


    /**
     * 课程详情
     *
     * @param course_id
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<CourseDetBean>> CourseDet(String course_id) {
        // course_id is forwarded alone.
        return baseSubscribe(apiService.CourseDet(course_id), activity);
    }

    /**
     * 课程章节
     *
     * @param course_id
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<Classeslesson13Bean>>> CourseLesson(String course_id) {
        // Returns the same Classeslesson13Bean list type as ClassesLesson13, but for a given
        // course id; ClassesLesson13 takes no id.
        return baseSubscribe(apiService.CourseLesson(course_id), activity);
    }

    /**
     * 课程章节
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<Classeslesson13Bean>>> ClassesLesson13() {
        // Takes no arguments, so the service decides which lessons are returned.
        return baseSubscribe(apiService.ClassesLesson13(), activity);
    }


    /**
     * 确认订单前的弹窗
     *
     * @param courseid
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<ConfirmsetBean>> Confirmset(String courseid) {
        // courseid is forwarded alone.
        return baseSubscribe(apiService.Confirmset(courseid), activity);
    }

    /**
     * 订单生成
     *
     * @param courseid
     * @param cardid
     * @param app_type
     * @param classid
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<OrderAddBean>> Orderadd(String courseid, String cardid, String app_type,
                                                                     String classid) {
        // Passes two empty strings between cardid and app_type, so those two service arguments are
        // always empty from this method. courseid, cardid, app_type and classid come from the
        // caller.
        return baseSubscribe(apiService.Orderadd(courseid, cardid, "", "", app_type, classid), activity);
    }


    /**
     * 支付获取签名
     *
     * @param number
     * @param payment
     * @param app_type
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<SelpayBean>> selpay(String number, String payment, String app_type) {
        // number, payment and app_type are forwarded in that order, and the result arrives as a
        // SelpayBean.
        return baseSubscribe(apiService.selpay(number, payment, app_type), activity);
    }


    /**
     * 我的订单
     *
     * @param types
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<MyOrderBean>> myorders(String types) {
        // types is followed by the fixed "1" and "50", a smaller second value than the "100" used
        // by the list methods above.
        return baseSubscribe(apiService.myorders(types, "1", "50"), activity);
    }


    /**
     * 学习中心
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<StudycenterBean>> Studycentre() {
        // Takes no arguments.
        return baseSubscribe(apiService.Studycentre(), activity);
    }

    /**
     * 我的服务
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<ServiceIndexBean>> ServiceIndex() {
        // Takes no arguments.
        return baseSubscribe(apiService.ServiceIndex(), activity);
    }

    /**
     * 班级课节
     *
     * @param class_id
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<ClassesLessonBean>>> ClassesLesson(String class_id) {
        // Takes a class id and returns ClassesLessonBean items, a different element type from
        // CourseLesson.
        return baseSubscribe(apiService.ClassesLesson(class_id), activity);
    }

    /**
     * 直播间认证签名
     *
     * @param room_id
     * @param user_name
     * @param user_number
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<authsignBean>> authsign(String room_id, String user_name, String user_number) {
        // The room id, user name and user number are forwarded as strings in that order.
        return baseSubscribe(apiService.authsign(room_id, user_name, user_number), activity);
    }


    /**
     * 获取直播签名
     *
     * @param room_id
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<String>> getlivesign(String room_id) {
        // Only the room id is sent, and the result arrives as a bare String payload.
        return baseSubscribe(apiService.getlivesign(room_id), activity);
    }


    /**
     * 我的测试列表
     *
     * @param types
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<MYTestBean>>> Mytest(String types) {
        // types is forwarded alone, and the result is a list of MYTestBean.
        return baseSubscribe(apiService.Mytest(types), activity);
    }


    /**
     * 获取题目列表和详情
     *
     * @param types
     * @param exam_id
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<ExamdrtBean>> examdet(String types, String exam_id) {
        // types comes before exam_id in the service call.
        return baseSubscribe(apiService.examdet(types, exam_id), activity);
    }

    /**
     * 生成合格证
     *
     * @param classid
     * @param examid
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<CertGainBean>> cert_gain(String classid, String examid) {
        // classid comes before examid in the service call.
        return baseSubscribe(apiService.cert_gain(classid, examid), activity);
    }


    /**
     * 我的证书
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<List<MycertBean>>> mycert() {
        // Takes no arguments and returns a list of MycertBean.
        return baseSubscribe(apiService.mycert(), activity);
    }

    /**
     * 我的卡券
     *
     * @param types
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<myCardBean>> Mycard(String types) {
        // types is forwarded alone.
        return baseSubscribe(apiService.Mycard(types), activity);
    }

    /**
     * 助教老师配置
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<String>> zhujiao() {
        // Takes no arguments and returns a String payload; qiwei below has the same shape.
        return baseSubscribe(apiService.zhujiao(), activity);
    }

    /**
     * 企微
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<String>> qiwei() {
        // Takes no arguments.
        return baseSubscribe(apiService.qiwei(), activity);
    }

    /**
     * 课程学习记录
     *
     * @return
     */
    public ObservableSubscribeProxy<BaseBean<String>> add_livelearn(String course_class,
                                                                    String course_lesson,
                                                                    String client_type,
                                                                    String sign_on,
                                                                    String sign_out,
                                                                    String times,
                                                                    String study_status) {
        // All seven values are forwarded as strings in the declared order; sign_on, sign_out and
        // times are not checked or formatted here.
        return baseSubscribe(apiService.add_livelearn(course_class, course_lesson, client_type, sign_on,
                sign_out, times, study_status), activity);
    }


    //    查询用户是否注册三方
    public ObservableSubscribeProxy<BaseBean<UnionidBean>> query_unionid(String unionid) {
        // The unionid is forwarded alone, and the result comes back as a UnionidBean.
        return baseSubscribe(apiService.query_unionid(unionid), activity);
    }


    //    学校注册
    public ObservableSubscribeProxy<BaseBean<SchoolBean>> school_register() {
        // Takes no arguments.
        return baseSubscribe(apiService.school_register(), activity);
    }

    //    学校列表
    public ObservableSubscribeProxy<BaseBean<List<KaihuBean>>> kaihu() {
        // Returns a list of KaihuBean items rather than a single object.
        return baseSubscribe(apiService.kaihu(), activity);
    }


    //    计划头部
    public ObservableSubscribeProxy<BaseBean<PlansstuBean>> plansstu() {
        // Takes no arguments.
        return baseSubscribe(apiService.plansstu(), activity);
    }

    //  计划列表
    public ObservableSubscribeProxy<BaseBean<plansstuListsBean>> plansstuLists(String orders, int page, int size) {
        // page and size are ints chosen by the caller, unlike the list methods above that send
        // fixed strings.
        return baseSubscribe(apiService.plansstuLists(orders, page, size), activity);
    }


    //   报名登录
    public ObservableSubscribeProxy<BaseBean<ApplyloginBean>> applylogin(String userId, String mobile, String pathCode) {
        // userId, mobile and pathCode are forwarded in that order.
        return baseSubscribe(apiService.applylogin(userId, mobile, pathCode), activity);
    }

}
