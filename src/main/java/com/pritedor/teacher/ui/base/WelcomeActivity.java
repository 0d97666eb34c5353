/*
 * Runs the launch screen. onCreate starts a background login from stored credentials, then either
 * sends a first-time user to GuideActivity or shows a six-second skip countdown over a start-page
 * picture. That countdown ends in goHome in one of three ways: it finishes, the user taps the skip
 * text, or the activity resumes after a pause. goHome then picks the guide, the login page or
 * LoginUtil.firstJumpPage, based on the "isfirst" flag and whether login has produced a user. The
 * picture is shown from JSON cached on an earlier launch, while a fresh copy is fetched for the
 * next one.
 */
package com.pritedor.teacher.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.SplashBean;
import com.pritedor.teacher.bean.UserInfo201909;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.ui.faxian.HabitKnowledgeActivity;
import com.pritedor.teacher.util.DensityUtil;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.LoginUtil;
import com.pritedor.teacher.util.SpUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class WelcomeActivity extends BaseActivity {
    /**
     * Total countdown length in milliseconds; with the 1000 ms interval the skip label counts down
     * from about six.
     */
    private final static long LOADING_TIME = 6000;
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.tv_splash)
    TextView tvSplash;
    /**
     * Set only by a successful login response; while it is null, goHome opens LoginActivity.
     */
    private UserInfo201909 userInfo201909;
    private MyCountDownTimer mc;
    private SplashBean localSplashADInfo;
    /**
     * Empty until a cached picture URL is read, so any URL the server returns then counts as new.
     */
    private String lastADPictureUrl = "";
    /**
     * Set on every pause, so the next onResume leaves through goHome instead of waiting on a
     * cancelled countdown.
     */
    private boolean isBreak;
    private String integral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        login();
        // The flag is cleared before the guide opens, so this branch runs only once;
        // FLAG_ACTIVITY_NO_HISTORY keeps the guide out of the back stack.
        if (SpUtils.getInstance(this).getBoolean("isfirst", true)) {
            SpUtils.getInstance(this).save("isfirst", false);
            Intent intent = new Intent(this, GuideActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        } else {
            mc = new MyCountDownTimer(LOADING_TIME, 1000);
            tvSplash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling first stops onFinish from calling goHome a second time.
                    mc.cancel();
                    goHome();
                }
            });
            mc.start();
            showSplashPicture();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mc is null on the first-launch path, where no timer is created.
        if (mc != null) mc.cancel();
        isBreak = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back after the guide paused this activity lands here, and goHome then takes the
        // login or home branch.
        if (isBreak) goHome();
    }

    private void showSplashPicture() {
        String json = SpUtils.getInstance(mActivity).getString("splash_photo", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                // A malformed cache leaves localSplashADInfo null, and the bundled default picture
                // is shown instead.
                localSplashADInfo = new Gson().fromJson(json, SplashBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (localSplashADInfo != null) {
                lastADPictureUrl = localSplashADInfo.getSTARTPAGE_PHOTO();

                if (!TextUtils.isEmpty(lastADPictureUrl)) {
                    GlideUtils.loadingImgDefalteType(mActivity, lastADPictureUrl, ivSplash);
                    ivSplash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                String type = localSplashADInfo.getSTARTPAGE_TYPE();
                                // Only start-page type "3" reacts to a tap. FIND_TYPE_FORMAT is
                                // passed both as the integer "type" and as the raw "format"
                                // string; a non-numeric value throws inside the try and is only
                                // logged.
                                if ("3".equals(type)) {
                                    String typeA = localSplashADInfo.getFIND_TYPE_FORMAT();
                                    startActivity(new Intent(mActivity, HabitKnowledgeActivity.class).putExtra("type", Integer.valueOf(typeA)).putExtra("format", typeA).putExtra("faxian_id", localSplashADInfo.getSTARTPAGE_URL()));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else {
                ivSplash.setImageResource(R.drawable.sucai);
            }
        }
        // The fresh request runs on every launch, whatever the cache held.
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        Map<String, Object> map = new HashMap<>();
        map.put("SIGN", "2");
        Call<BaseEntity<SplashBean>> splash = api.Splash(RSAHandler.handleRSA(map));
        splash.enqueue(new BaseCallback<BaseEntity<SplashBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<SplashBean>> response) {
                SplashBean splashBean = response.body().getData();
                String photo_url = splashBean.getSTARTPAGE_PHOTO();
                // An unchanged URL skips the download and keeps the cache. A new one is downloaded
                // and saved, so it appears on the next launch, not this one.
                if (!TextUtils.isEmpty(lastADPictureUrl) && lastADPictureUrl.equals(photo_url))
                    return;
                // 下载图片
                GlideUtils.downloadImg(photo_url);
                // 保存数据
                SpUtils.getInstance(mActivity).save("splash_photo", new Gson().toJson(splashBean));
            }

            @Override
            public void onFail(String message) {
            }
        });

    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_welcome);
    }

    public void login() {
        String phone = SpUtils.getInstance().getString("USER_PHONE", "");
        String pass = SpUtils.getInstance().getString("USER_PASSWORD", "");
        // Login is tried only when both phone and password are stored.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pass)) {
            Api login = RetrofitManager.getInstance().createReq(Api.class);
            Map<String, Object> map = new HashMap();
            map.put("USER_PHONE", phone);
            map.put("USER_PASSWORD", pass);
            map.put("SIGN", "2");
            Call<BaseEntity<UserInfo201909>> loginLiv = login.Login(RSAHandler.handleRSA(map));
            loginLiv.enqueue(new MyCallback<BaseEntity<UserInfo201909>>() {

                @Override
                protected void onSuccess(BaseEntity<UserInfo201909> response) {
                    userInfo201909 = response.getData();
                    integral = response.getIntegral();
                }


                @Override
                public void onFail(String str) {
                    // A failed login clears stored user data, leaving userInfo201909 null so
                    // goHome opens LoginActivity.
                    LoginUtil.clearUserInfo();
                }
            });
        }
    }

    @Override
    protected void initView() {
        // Keeps a 1242:1745 width-to-height ratio; a 1080-pixel-wide screen gives 1080 * 1745 /
        // 1242 = 1517 pixels after integer division.
        ivSplash.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getScreenWith(), DensityUtil.getScreenWith() * 1745 / 1242));
    }

    private void goHome() {
        //进入主页
        if (SpUtils.getInstance(mActivity).getBoolean("isfirst", true)) {
            Intent intent = new Intent(this, GuideActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
            finish();
        } else {
            if (userInfo201909 == null) {
                startActivity(new Intent(mActivity, LoginActivity.class));
                finish();
            } else {
                LoginUtil.firstJumpPage(mActivity, userInfo201909, integral);
                finish();
            }
        }
    }

    @Override
    protected void loadData() {

    }

    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick()
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, so 4999 ms shows as 跳过(4).
            tvSplash.setText("跳过(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            goHome();
            tvSplash.setText("跳过(" + 0 + ")");
        }
    }
}
