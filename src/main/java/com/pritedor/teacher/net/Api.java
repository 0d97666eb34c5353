/*
 * Declares a Retrofit service interface whose methods each describe one POST to a single PHP entry
 * point, with the server module and action chosen by the m and a query parameters fixed in the
 * path. Retrofit builds the implementation at runtime from these annotations. A caller passes
 * either a map of form fields or a list of multipart parts, gets back a Call, and runs it with
 * execute or enqueue. The reply body is converted into a BaseEntity holding the declared payload
 * type. Several endpoints are declared more than once with different payload types, so the method
 * a caller picks decides how the same reply is parsed.
 */
package com.pritedor.teacher.net;

import com.pritedor.teacher.bean.AddressInfoBean;
import com.pritedor.teacher.bean.BDInfoBean;
import com.pritedor.teacher.bean.BannerBean;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.CirclreIntroduce;
import com.pritedor.teacher.bean.ClassAlbmResponseBean;
import com.pritedor.teacher.bean.ClassDongtaiDetailBean;
import com.pritedor.teacher.bean.ClassDynamicBean;
import com.pritedor.teacher.bean.ClassIndexBean;
import com.pritedor.teacher.bean.ClassLikeCommentBean;
import com.pritedor.teacher.bean.ClassMenberBean;
import com.pritedor.teacher.bean.ClassMenberResponseBean;
import com.pritedor.teacher.bean.ClassNoticeBean;
import com.pritedor.teacher.bean.ClassRewardResponseBean;
import com.pritedor.teacher.bean.CommentListBean;
import com.pritedor.teacher.bean.ContactsBean;
import com.pritedor.teacher.bean.ContactsDetailBean;
import com.pritedor.teacher.bean.DianPingBean;
import com.pritedor.teacher.bean.DongtaiDetail;
import com.pritedor.teacher.bean.EverydayHabitFinshPercentBean;
import com.pritedor.teacher.bean.EverydayHabitYesterdayFinshPercentBean;
import com.pritedor.teacher.bean.FaXianMainArticalBean;
import com.pritedor.teacher.bean.FaXianMainArticalBean1;
import com.pritedor.teacher.bean.FaxianArticleBean;
import com.pritedor.teacher.bean.FaxianDetailBean;
import com.pritedor.teacher.bean.HabitDPBean;
import com.pritedor.teacher.bean.HabitKnowledgeDescriptionBean;
import com.pritedor.teacher.bean.HotMethodBean;
import com.pritedor.teacher.bean.JifenNameBean;
import com.pritedor.teacher.bean.KaoqinCenterBean;
import com.pritedor.teacher.bean.KaoqinLeaveBean;
import com.pritedor.teacher.bean.KaoqinRecordBean;
import com.pritedor.teacher.bean.KidInfo;
import com.pritedor.teacher.bean.MyWalletBean;
import com.pritedor.teacher.bean.NewTongjiBean;
import com.pritedor.teacher.bean.NewVersionInfo;
import com.pritedor.teacher.bean.News;
import com.pritedor.teacher.bean.NewsDetail;
import com.pritedor.teacher.bean.OrderInfo;
import com.pritedor.teacher.bean.OrderInfoDetailBean;
import com.pritedor.teacher.bean.ParentBack;
import com.pritedor.teacher.bean.PersonCenter;
import com.pritedor.teacher.bean.RedFlowerInfo;
import com.pritedor.teacher.bean.RewardCommentResponseBean;
import com.pritedor.teacher.bean.ShopBackInfoBean;
import com.pritedor.teacher.bean.ShopBackInfoBean1;
import com.pritedor.teacher.bean.ShopBean;
import com.pritedor.teacher.bean.ShopDescBean;
import com.pritedor.teacher.bean.SplashBean;
import com.pritedor.teacher.bean.TeacherIndex;
import com.pritedor.teacher.bean.TrainSumBean;
import com.pritedor.teacher.bean.UploadHeadBean;
import com.pritedor.teacher.bean.UserClassBean;
import com.pritedor.teacher.bean.UserInfo;
import com.pritedor.teacher.bean.UserInfo201909;
import com.pritedor.teacher.bean.WeekBDBaseInfo;
import com.pritedor.teacher.bean.WeekBDTJInfoBean;
import com.pritedor.teacher.bean.WetherBean;
import com.pritedor.teacher.bean.WorkTimeBean;
import com.pritedor.teacher.bean.schoolclass.SearchGradeResultBean;
import com.pritedor.teacher.bean.schoolclass.SearchSchoolResultBean;
import com.pritedor.teacher.mvp.m.AgreementBean;
import com.pritedor.teacher.mvp.m.ForgetPwdBean;
import com.pritedor.teacher.ui.banji.BangdanBean;
import com.pritedor.teacher.ui.kaoqin.KaoqinLeaveMakeUpActivity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The leading slash in every path makes Retrofit resolve it against the host root of the base URL,
 * so any path segment in the base URL is dropped. The m and a pairs are static query parameters,
 * and the map fields go in the request body, not the query. Retrofit rejects a null map, key or
 * value with an IllegalArgumentException when it builds the request. Each returned Call can be
 * executed or enqueued only once, so a retry needs clone().
 */
public interface Api {

    //index
    @FormUrlEncoded
    @POST("/index.php?m=Index&a=index2")
    Call<BaseEntity<SplashBean>> Splash(@FieldMap Map<String, String> maps);

    /*--------------------登录注册--------------------*/
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=newTeacherLogin")
    Call<BaseEntity<UserInfo201909>> Login(@FieldMap Map<String, String> maps);

    /**
     * The payload is typed as Object, so nothing in the reply's data is bound to a bean and
     * callers can use only the wrapper.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=getcode")
    Call<BaseEntity<Object>> getYanzhengCode(@FieldMap Map<String, String> maps);

    /**
     * This method reads the same UserInfo201909 payload as Login, so any change to that bean
     * affects both replies.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=newTeacherRegister")
    Call<BaseEntity<UserInfo201909>> Register(@FieldMap Map<String, String> maps);

    /**
     * Form fields are URL-encoded by Retrofit because no field is marked as already encoded.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=forgetPassword")
    Call<BaseEntity<ForgetPwdBean>> forgetPwd(@FieldMap Map<String, String> maps);

    /**
     * This action sits in the Login module, while checkPayPwd below uses the Money module.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=payPassword")
    Call<BaseEntity<Object>> ChangePayPwd(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped, so the wrapper alone carries the outcome of the check.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Money&a=checkPassword")
    Call<BaseEntity<Object>> checkPayPwd(@FieldMap Map<String, String> maps);

    /**
     * The getter name ends in "Agreementn" and callers must use that spelling.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=fileContent")
    Call<BaseEntity<AgreementBean>> getRegisterAgreementn(@FieldMap Map<String, String> maps);

    /**
     * The reply is parsed into NewVersionInfo. The action lives under the Work module, not Login
     * or User.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=versionNew")
    Call<BaseEntity<NewVersionInfo>> getNewVersion(@FieldMap Map<String, String> maps);

    /*--------------------首页--------------------*/
    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=teacherIndex")
    Call<BaseEntity<TeacherIndex>> teacherIndex(@FieldMap Map<String, String> maps);

    /**
     * The action name matches teacherIndex, but the module differs (NewTeacher instead of
     * Teacher), so this is a separate endpoint read as NewTongjiBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=teacherIndex")
    Call<BaseEntity<NewTongjiBean>> newTongji(@FieldMap Map<String, String> maps);

    /**
     * The reply is read as a list of ClassDynamicBean, so the server's data must be a JSON array
     * for this call.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=lookDesc")
    Call<BaseEntity<List<ClassDynamicBean>>> newTongjiXq(@FieldMap Map<String, String> maps);

    /**
     * The action name evaluationDesc also appears under the Manage module further down, where it
     * returns a single DianPingBean. The two are different endpoints.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=evaluationDesc")
    Call<BaseEntity<List<ParentBack>>> parentReturnList(@FieldMap Map<String, String> maps);

    /**
     * This is the same endpoint as habitsListYesterday. Only the payload bean differs, so the
     * caller picks the method whose bean matches the reply asked for by the fields it sends.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=habitsList")
    Call<BaseEntity<List<EverydayHabitFinshPercentBean>>> habitsList(@FieldMap Map<String, String> maps);

    /**
     * Each element is parsed into EverydayHabitYesterdayFinshPercentBean, not the bean used by
     * habitsList.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=habitsList")
    Call<BaseEntity<List<EverydayHabitYesterdayFinshPercentBean>>> habitsListYesterday(@FieldMap Map<String, String> maps);

    /**
     * The reply is read as a single WetherBean object.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Index&a=cityWeather")
    Call<BaseEntity<WetherBean>> cityWeather(@FieldMap Map<String, String> maps);

    /**
     * The payload is declared as Object, so no reply data reaches a bean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=teacherQuit")
    Call<BaseEntity<Object>> teacherQuit(@FieldMap Map<String, String> maps);

    /**
     * BaseEntity is used raw, so the payload has no declared type and callers must cast whatever
     * the converter produces. The action is receiveRed2, not receiveRed.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewHabit&a=receiveRed2")
    Call<BaseEntity> receiveRed(@FieldMap Map<String, String> maps);

    /**
     * The same action name exists under the Change module (addjrdp and addjrdpNew). This call
     * targets NewTeacher.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=teacherComments")
    Call<BaseEntity> teacherComments(@FieldMap Map<String, String> maps);

    /*--------------------通讯录--------------------*/
    @FormUrlEncoded
    @POST("/index.php?m=Mail&a=mailList")
    Call<BaseEntity<List<ContactsBean>>> mailList(@FieldMap Map<String, String> maps);

    /**
     * The reply is a list of ContactsDetailBean, not a single object, even for one contact.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Mail&a=mailDesc")
    Call<BaseEntity<List<ContactsDetailBean>>> mailDesc(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped, so the wrapper alone signals success.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Mail&a=sendMails")
    Call<BaseEntity<Object>> sendMails(@FieldMap Map<String, String> maps);

    /**
     * The field names expected by deleteMails are set by the caller's map. This interface does not
     * fix them.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Mail&a=deleteMails")
    Call<BaseEntity<Object>> deleteMails(@FieldMap Map<String, String> maps);

    /*--------------------消息中心--------------------*/
    @FormUrlEncoded
    @POST("/index.php?m=User&a=messageList")
    Call<BaseEntity<List<News>>> NewsList(@FieldMap Map<String, String> maps);

    /**
     * The reply is read as one NewsDetail object. The pushMessage method reads the same bean from
     * a different action.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=messageDetail")
    Call<BaseEntity<NewsDetail>> NewsDetail(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped, so the wrapper carries the result of the delete.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=messageDelete")
    Call<BaseEntity<Object>> DeleteAllMessage(@FieldMap Map<String, String> maps);

    /**
     * The payload is a boxed Integer, so a missing data value comes back as null rather than zero.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=messageRemind")
    Call<BaseEntity<Integer>> getUnReadCount(@FieldMap Map<String, String> maps);

    /**
     * Raw BaseEntity: the payload is untyped and must be cast by callers.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=userLike")
    Call<BaseEntity> pariseUser(@FieldMap Map<String, String> maps);

    /**
     * The reply's data is not bound to a bean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=feedback")
    Call<BaseEntity<Object>> FeedBack(@FieldMap Map<String, String> maps);

    /**
     * The map values are Object. Retrofit turns each one into a string through its string
     * converter, which by default calls toString, so numbers can be passed unconverted.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=TeacherCoEducation")
    Call<BaseEntity<List<DianPingBean>>> getTeacherGYDianPingList(@FieldMap Map<String, Object> maps);

    /**
     * Unlike getTeacherGYDianPingList, this takes a String map, yet it reads the same DianPingBean
     * list.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=commentsList")
    Call<BaseEntity<List<DianPingBean>>> getDianPingList(@FieldMap Map<String, String> maps);

    /**
     * The reply is read as a single JifenNameBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=integralGrade")
    Call<BaseEntity<JifenNameBean>> JifenName(@FieldMap Map<String, String> maps);

    /**
     * This reads a single DianPingBean, while the list methods above read many from other actions.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Manage&a=evaluationDesc")
    Call<BaseEntity<DianPingBean>> evaluationDesc(@FieldMap Map<String, Object> maps);

    /**
     * The map values are Object, so each is sent as its toString form.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Student&a=evaluationLike")
    Call<BaseEntity<Object>> evaluationLike(@FieldMap Map<String, Object> maps);

    /**
     * The payload is declared as Object.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Habit&a=feedbackDevelop")
    Call<BaseEntity<Object>> feedbackDevelop(@FieldMap Map<String, String> maps);

    /**
     * The reply is parsed into ClassNoticeBean elements. delClassNoticeList shares this bean but
     * posts to myclassNotices.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=classNotices")
    Call<BaseEntity<List<ClassNoticeBean>>> classNotices(@FieldMap Map<String, String> maps);

    /**
     * Despite the method name, this posts to myclassNotices and returns a notice list. It performs
     * no deletion itself; delNotice posts to deleteNotices.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=myclassNotices")
    Call<BaseEntity<List<ClassNoticeBean>>> delClassNoticeList(@FieldMap Map<String, String> maps);

    /**
     * The same ClassNoticeBean type is used for one notice here and for list elements above, so
     * fields must suit both shapes.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=noticeDetail")
    Call<BaseEntity<ClassNoticeBean>> noticeDetail(@FieldMap Map<String, String> maps);

    /**
     * Raw BaseEntity, so the payload type is unchecked.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=deleteNotices")
    Call<BaseEntity> delNotice(@FieldMap Map<String, String> maps);

    /**
     * The reply is parsed into UserInfo, which differs from the UserInfo201909 used by login and
     * register.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=user")
    Call<BaseEntity<UserInfo>> getUser(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=disableDevelop")
    Call<BaseEntity<Object>> jinzhi(@FieldMap Map<String, String> maps);

    /**
     * The payload is a String array, so the reply's data must be a JSON array of values the
     * converter can read as strings.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=memberIds")
    Call<BaseEntity<String[]>> memberIds(@FieldMap Map<String, String> maps);

    /**
     * The payload is declared as Object.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=teacherReturn")
    Call<BaseEntity<Object>> teacherReturn(@FieldMap Map<String, String> maps);

    //编辑班级
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=changeClassinfo")
    Call<BaseEntity> changeClassInfo(@FieldMap Map<String, String> maps);

    //红花
    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=flowerList")
    Call<BaseEntity<List<RedFlowerInfo>>> flowerList(@FieldMap Map<String, String> maps);

    /**
     * The reply is a list of AddressInfoBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=addressList")
    Call<BaseEntity<List<AddressInfoBean>>> addressList(@FieldMap Map<String, String> maps);

    /**
     * addressEdit, addressDel, addressCreate and addressChange are separate actions with untyped
     * payloads. Each caller supplies the fields the action needs.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=addressEdit")
    Call<BaseEntity<Object>> addressEdit(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped, so only the wrapper reports the outcome.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=addressDel")
    Call<BaseEntity<Object>> addressDel(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=addressCreate")
    Call<BaseEntity<Object>> addressCreate(@FieldMap Map<String, String> maps);

    /**
     * This is a separate action from addressEdit, though both return an untyped payload.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=addressChange")
    Call<BaseEntity<Object>> addressChange(@FieldMap Map<String, String> maps);

    @Multipart
    @POST("/index.php?m=Teacher&a=updateNotice2")
    Call<BaseEntity<List>> udpateNotice(@Part List<MultipartBody.Part> files);

    /**
     * The parts are sent in list order, and the payload is a raw List with an unchecked element
     * type.
     */
    @Multipart
    @POST("/index.php?m=Teacher&a=sendNotice")
    Call<BaseEntity<List>> sendNotice(@Part List<MultipartBody.Part> files);

    /*--------------------个人中心--------------------*/
    @FormUrlEncoded
    @POST("/index.php?m=NewUser&a=userIndex")
    Call<BaseEntity<PersonCenter>> MyPersonCenter(@FieldMap Map<String, String> maps);

    /**
     * The reply is read as a KidInfo object from the User module's personInfo action.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=personInfo")
    Call<BaseEntity<KidInfo>> KidInfo(@FieldMap Map<String, String> maps);

    /**
     * Comments come back wrapped in one CommentListBean rather than a bare list.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=photosComments")
    Call<BaseEntity<CommentListBean>> getClassAlbmComment(@FieldMap Map<String, String> maps);

    /**
     * Photos are read into a single ClassAlbmResponseBean wrapper.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Class&a=classPhotos")
    Call<BaseEntity<ClassAlbmResponseBean>> getClassAlbm(@FieldMap Map<String, String> maps);

    /**
     * This is a plain list of ClassMenberBean, unlike the wrapped ClassMenberResponseBean replies
     * below.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=chatInfo")
    Call<BaseEntity<List<ClassMenberBean>>> chatInfo(@FieldMap Map<String, String> maps);

    /**
     * NewTeacher's circleMemberNew and Circle's circleMember both parse into
     * ClassMenberResponseBean, so that bean must fit both replies.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=circleMemberNew")
    Call<BaseEntity<ClassMenberResponseBean>> classMenber(@FieldMap Map<String, String> maps);

    /**
     * This call uses the Circle module instead of NewTeacher.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=circleMember")
    Call<BaseEntity<ClassMenberResponseBean>> classMenberManager(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=memberDelete")
    Call<BaseEntity<Object>> memberDelete(@FieldMap Map<String, String> maps);

    /**
     * The map values are Object, each sent via toString.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=developDelete")
    Call<BaseEntity<Object>> DelectDongtai(@FieldMap Map<String, Object> maps);

    //更改信息_头像
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=setInfo")
    Call<BaseEntity<UploadHeadBean>> ChangeInfoHead(@FieldMap Map<String, String> maps);

    /**
     * The profile update payload is untyped, unlike ChangeInfoHead, which reads an UploadHeadBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=updateTeacherInfo")
    Call<BaseEntity<Object>> ChangeInfo(@FieldMap Map<String, String> maps);

    /**
     * The reply is read as a single SearchSchoolResultBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=checkSchoolCode")
    Call<BaseEntity<SearchSchoolResultBean>> checkSchoolCode(@FieldMap Map<String, String> maps);

    /**
     * The reply is read as a list of SearchGradeResultBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=classInfos")
    Call<BaseEntity<List<SearchGradeResultBean>>> classInfos(@FieldMap Map<String, String> maps);

    /**
     * This posts to the User module's classList. bangdan posts to the Class module's classList,
     * which is a different endpoint.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=classList")
    Call<BaseEntity<List<UserClassBean>>> getClassBySchool(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=createClass")
    Call<BaseEntity<Object>> createClass(@FieldMap Map<String, String> maps);

    /**
     * The map values are Object and are stringified by Retrofit. The reply parses into BangdanBean
     * from the banji UI package.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Class&a=classList")
    Call<BaseEntity<BangdanBean>> bangdan(@FieldMap Map<String, Object> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Class&a=checkApply")
    Call<BaseEntity<Object>> CheckApply(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped. ChangeLoginPwd and ChangePayPwd post to different Login actions.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=changePassword")
    Call<BaseEntity<Object>> ChangeLoginPwd(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=changePhone")
    Call<BaseEntity<Object>> ChangePhone(@FieldMap Map<String, String> maps);

    /**
     * The reply is a list of OrderInfo, while orderDesc reads one OrderInfoDetailBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Award&a=orderList")
    Call<BaseEntity<List<OrderInfo>>> orderList(@FieldMap Map<String, String> maps);

    /**
     * The reply is read as a single OrderInfoDetailBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Award&a=orderDesc")
    Call<BaseEntity<OrderInfoDetailBean>> orderDesc(@FieldMap Map<String, String> maps);

    //发布反馈信息
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=feedbackCircle")
    Call<BaseEntity<Object>> postFeedBackCircle(@FieldMap Map<String, String> maps);

    //推送消息
    @FormUrlEncoded
    @POST("/index.php?m=User&a=pushMessage")
    Call<BaseEntity<NewsDetail>> pushMessage(@FieldMap Map<String, String> maps);

    /**
     * This is the same pushMessage action as the method above, but with a raw BaseEntity, so the
     * payload is not bound to NewsDetail.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=pushMessage")
    Call<BaseEntity> pushMessageDetail(@FieldMap Map<String, String> maps);

    /**
     * Raw BaseEntity, so the payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=pushmessageRead")
    Call<BaseEntity> pushmessageRead(@FieldMap Map<String, String> maps);


    //----------发现
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=adList")
    Call<BaseEntity<List<BannerBean>>> FaxianViewPager(@FieldMap Map<String, String> maps);

    /**
     * This is the same findList endpoint as FaxianMainList1. The two differ only in the wrapper
     * bean the reply is parsed into.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=findList")
    Call<BaseEntity<FaXianMainArticalBean>> FaxianMainList(@FieldMap Map<String, String> maps);

    /**
     * The reply is parsed into FaXianMainArticalBean1 rather than FaXianMainArticalBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=findList")
    Call<BaseEntity<FaXianMainArticalBean1>> FaxianMainList1(@FieldMap Map<String, String> maps);


    /**
     * The action name is seniroSearch, and the reply is a list of FaxianArticleBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=seniroSearch")
    Call<BaseEntity<List<FaxianArticleBean>>> GaojiSearch(@FieldMap Map<String, String> maps);

    /**
     * This posts to typeFindList and expects a single object. typeFindList1 expects an array from
     * the same action, so the caller must match the method to the reply shape.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=typeFindList")
    Call<BaseEntity<FaxianArticleBean>> typeFindList(@FieldMap Map<String, String> maps);


    /**
     * This is the list-shaped variant of typeFindList.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=typeFindList")
    Call<BaseEntity<List<FaxianArticleBean>>> typeFindList1(@FieldMap Map<String, String> maps);

    /**
     * The reply elements use the same FaxianArticleBean as the other article lists.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=habitsFindList")
    Call<BaseEntity<List<FaxianArticleBean>>> KnowledgeLib(@FieldMap Map<String, String> maps);

    /**
     * The reply is read as a single FaxianDetailBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=findDesc")
    Call<BaseEntity<FaxianDetailBean>> FaxianDetail(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=findLike")
    Call<BaseEntity<Object>> FaxianDianZan(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped. Its action is commentLike rather than findLike.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=commentLike")
    Call<BaseEntity<Object>> FaxianPingLunDz(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=findCollection")
    Call<BaseEntity<Object>> FaxianSouCang(@FieldMap Map<String, String> maps);


    /**
     * The reply is a list of FaxianArticleBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=myCollection")
    Call<BaseEntity<List<FaxianArticleBean>>> ShouCangList(@FieldMap Map<String, String> maps);

    /**
     * The payload is a plain list of strings.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=hotSearch")
    Call<BaseEntity<List<String>>> ReMenSearch(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=batchDelete")
    Call<BaseEntity<Object>> DelectShouCangList(@FieldMap Map<String, String> maps);


    /**
     * The map values are Object, sent via toString. ClassIndexBean also provides the nested
     * DEVELOPLISTBean used by later calls.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Class&a=classDesc")
    Call<BaseEntity<ClassIndexBean>> classIndex(@FieldMap Map<String, Object> maps);

    /**
     * The reply is read as a CirclreIntroduce object.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=circleIntroduce")
    Call<BaseEntity<CirclreIntroduce>> CircleIntroduce(@FieldMap Map<String, String> maps);

    /**
     * The map values are Object, and the reply is a ClassLikeCommentBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Class&a=likeCommentRecord")
    Call<BaseEntity<ClassLikeCommentBean>> classIndexLikeCommentRecord(@FieldMap Map<String, Object> maps);

    /**
     * developDesc is declared three times, here and in newDongtaiDetail and DongtaiDetailNew. The
     * reply is parsed into DongtaiDetail, ClassDongtaiDetailBean or ClassIndexBean.DEVELOPLISTBean
     * depending on which method is called.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=developDesc")
    Call<BaseEntity<DongtaiDetail>> DongtaiDetail(@FieldMap Map<String, Object> maps);

    /**
     * This is the same endpoint as DongtaiDetail, parsed into ClassDongtaiDetailBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=developDesc")
    Call<BaseEntity<ClassDongtaiDetailBean>> newDongtaiDetail(@FieldMap Map<String, Object> maps);

    /**
     * The map values are Object, and the payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=developLike")
    Call<BaseEntity<Object>> DianZan(@FieldMap Map<String, Object> maps);

    /**
     * The third developDesc variant parses the reply into the DEVELOPLISTBean nested in
     * ClassIndexBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=developDesc")
    Call<BaseEntity<ClassIndexBean.DEVELOPLISTBean>> DongtaiDetailNew(@FieldMap Map<String, Object> maps);

    /**
     * The elements are the same nested DEVELOPLISTBean as DongtaiDetailNew.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=myDevelop")
    Call<BaseEntity<List<ClassIndexBean.DEVELOPLISTBean>>> getMyDynamic(@FieldMap Map<String, String> maps);

    /**
     * This call is form-encoded, not multipart, so it can send only values stringified from the
     * Object map, never file parts. The payload is a raw List.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=sendTopic")
    Call<BaseEntity<List>> SendDongTai(@FieldMap Map<String, Object> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=followUser")
    Call<BaseEntity<Object>> GuanZhu(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=cancelFollow")
    Call<BaseEntity<Object>> CancleGuanZhu(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=developComment")
    Call<BaseEntity<Object>> Pinglun(@FieldMap Map<String, String> maps);

    /*  -----------------------------------------个人中心--------------------------------------*/
    //钱包明细
    @FormUrlEncoded
    @POST("/index.php?m=User&a=moneyList")
    Call<BaseEntity<List<MyWalletBean>>> getMyWallet(@FieldMap Map<String, String> maps);
    //提现
    @FormUrlEncoded
    @POST("/index.php?m=User&a=encash")
    Call<BaseEntity> payOut(@FieldMap Map<String, String> maps);
    /**
     * This reads the same ShopBackInfoBean as addOrder but posts to teacherAddOrder in the Award
     * module.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Award&a=teacherAddOrder")
    Call<BaseEntity<ShopBackInfoBean>> teacherAddOrder(@FieldMap Map<String,String> maps);
    //----------------------------------------购物中心-----------------------------------
    @FormUrlEncoded
    @POST("/index.php?m=Award&a=goodsIndex")
    Call<BaseEntity<List<ShopBean>>> goodsIndex(@FieldMap Map<String, String> maps);

    /**
     * The reply is read as a single ShopDescBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Award&a=goodsDesc")
    Call<BaseEntity<ShopDescBean>> goodsDesc(@FieldMap Map<String, String> maps);

    /**
     * addOrder exists in both Award and TeacherPay. This Award version reads ShopBackInfoBean, and
     * addOrder1 reads ShopBackInfoBean1.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Award&a=addOrder")
    Call<BaseEntity<ShopBackInfoBean>> addOrder(@FieldMap Map<String, String> maps);

    /**
     * This posts to the TeacherPay module, with its reply parsed into ShopBackInfoBean1.
     */
    @FormUrlEncoded
    @POST("/index.php?m=TeacherPay&a=addOrder")
    Call<BaseEntity<ShopBackInfoBean1>> addOrder1(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Award&a=confirmOrder")
    Call<BaseEntity<Object>> confirmOrder(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Award&a=deleteOrder")
    Call<BaseEntity<Object>> deleteOrder(@FieldMap Map<String, String> maps);

    /**
     * The reply is a list of TrainSumBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=teacherStatistics")
    Call<BaseEntity<List<TrainSumBean>>> TrainSumList(@FieldMap Map<String, String> maps);

    /**
     * Raw BaseEntity, so the payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=findComment")
    Call<BaseEntity> commentFind(@FieldMap Map<String, String> maps);

    /**
     * This is the same Change/teacherComments action as addjrdpNew, sent as multipart. It is the
     * only variant that can carry file parts, and each part must carry its own form-data name.
     */
    @Multipart
    @POST("/index.php?m=Change&a=teacherComments")
    Call<BaseEntity> addjrdp(@Part List<MultipartBody.Part> files);

    /**
     * This is the form-encoded variant of addjrdp for requests with text fields only.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=teacherComments")
    Call<BaseEntity> addjrdpNew(@FieldMap Map<String, String> maps);

    /**
     * The reply is read as a single HabitDPBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=todayComments")
    Call<BaseEntity<HabitDPBean>> getjrdpdata(@FieldMap Map<String, String> maps);

    /**
     * Raw BaseEntity, so the payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=awardDesc")
    Call<BaseEntity> addorupdatams(@FieldMap Map<String, String> maps);

    /**
     * The reply is wrapped in ClassRewardResponseBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=myReward")
    Call<BaseEntity<ClassRewardResponseBean>> getClassReward(@FieldMap Map<String, String> maps);

    /**
     * The reply is wrapped in RewardCommentResponseBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=awardCommentlist")
    Call<BaseEntity<RewardCommentResponseBean>> getRewardCommentList(@FieldMap Map<String, String> maps);

    /**
     * The reply is read as a single WeekBDBaseInfo.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=classRankingOrder")
    Call<BaseEntity<WeekBDBaseInfo>> classRankingOrder(@FieldMap Map<String, String> maps);

    /**
     * The reply is a list of BDInfoBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=habitRankingList")
    Call<BaseEntity<List<BDInfoBean>>> habitRankingList(@FieldMap Map<String, String> maps);

    /**
     * The weekly ranking reads WeekBDTJInfoBean elements. The monthly call below reads its nested
     * Habit type.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=studentWeekRanking")
    Call<BaseEntity<List<WeekBDTJInfoBean>>> studentWeekRanking(@FieldMap Map<String, String> maps);

    /**
     * The elements are WeekBDTJInfoBean.Habit, the nested type, not the outer bean used by
     * studentWeekRanking.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=studentMonthRanking")
    Call<BaseEntity<List<WeekBDTJInfoBean.Habit>>> studentMonthRanking(@FieldMap Map<String, String> maps);

    /**
     * NewTeacher's findDesc is a different endpoint from Find's findDesc used by FaxianDetail.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=findDesc")
    Call<BaseEntity<HabitKnowledgeDescriptionBean>> commentFindDesc(@FieldMap Map<String, String> maps);

    /**
     * hotMethod and searcheMethod both return HotMethodBean lists.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=hotMethod")
    Call<BaseEntity<List<HotMethodBean>>> hotMethod(@FieldMap Map<String, String> maps);

    /**
     * The action is spelled searcheMethod.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=searcheMethod")
    Call<BaseEntity<List<HotMethodBean>>> searcheMethod(@FieldMap Map<String, String> maps);

    //---------------------------考勤---------------------------------
    //考勤中心
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=attendIndex")
    Call<BaseEntity<KaoqinCenterBean>> kaoqinCenterGetData(@FieldMap Map<String, String> maps);

    /**
     * The reply is read as a single WorkTimeBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=teacherWorkRecord")
    Call<BaseEntity<WorkTimeBean>> kaoqinMyTimeCardRecord(@FieldMap Map<String, String> maps);

    /**
     * The reply is a list of KaoqinRecordBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=teacherLookWorks")
    Call<BaseEntity<List<KaoqinRecordBean>>> kaoqinRecord(@FieldMap Map<String, String> maps);

    /**
     * leaves and leaveList are different actions that both return KaoqinLeaveBean lists.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=leaves")
    Call<BaseEntity<List<KaoqinLeaveBean>>> kaoqinQueryNameList(@FieldMap Map<String, String> maps);

    /**
     * The reply is a list of KaoqinLeaveBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=leaveList")
    Call<BaseEntity<List<KaoqinLeaveBean>>> kaoqinQueryLeaveList(@FieldMap Map<String, String> maps);

    /**
     * The elements are the Time type nested in KaoqinLeaveMakeUpActivity, so renaming or moving
     * that class requires updating this signature.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=timeList")
    Call<BaseEntity<List<KaoqinLeaveMakeUpActivity.Time>>> kaoqinGetLeaveTimeList(@FieldMap Map<String, String> maps);

    /**
     * This uses the same nested Time type as kaoqinGetLeaveTimeList, from the leaveTimeList
     * action.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=leaveTimeList")
    Call<BaseEntity<List<KaoqinLeaveMakeUpActivity.Time>>> kaoqinGetLeaveMakeUpTimeList(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=submitLeave")
    Call<BaseEntity<Object>> kaoqinLeaveAdd(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=teacherLeave")
    Call<BaseEntity<Object>> kaoqinMyLeaveApply(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=leaveEdit")
    Call<BaseEntity<Object>> kaoqinLeaveApplyApprove(@FieldMap Map<String, String> maps);

    /**
     * This is a multipart call, so every field, text included, must be a MultipartBody.Part that
     * carries its own name.
     */
    @Multipart
    @POST("/index.php?m=Work&a=addSupplement")
    Call<BaseEntity<Object>> kaoqinAddSupplement(@Part List<MultipartBody.Part> files);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=addCardNo")
    Call<BaseEntity<Object>> kaoqinTimeCardBind(@FieldMap Map<String, String> maps);

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=deleteCard")
    Call<BaseEntity<Object>> kaoqinTimeCardUnbind(@FieldMap Map<String, String> maps);

    /**
     * teacherStartPay is declared twice. This version parses into ShopBackInfoBean, and
     * createOrder1 into ShopBackInfoBean1.
     */
    @FormUrlEncoded
    @POST("/index.php?m=TeacherPay&a=teacherStartPay")
    Call<BaseEntity<ShopBackInfoBean>> createOrder(@FieldMap Map<String, String> maps);
    /**
     * This is the same endpoint as createOrder, read into ShopBackInfoBean1.
     */
    @FormUrlEncoded
    @POST("/index.php?m=TeacherPay&a=teacherStartPay")
    Call<BaseEntity<ShopBackInfoBean1>> createOrder1(@FieldMap Map<String, String> maps);


}
