/*
 * Bottom-sheet dialog that confirms a teacher leaving the school with an SMS code. The constructor
 * prepares a 60-second countdown. initView binds the views and reads the stored phone. onClick
 * either requests a code, starting the countdown on success, or sends phone, code and user id to
 * the quit endpoint. A successful quit closes the dialog, finishes the activities and kills the
 * process. onDetachedFromWindow cancels the timer before unbinding, since every tick writes to a
 * bound view.
 */
package com.pritedor.teacher.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.HabitApplication;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.SpUtils;
import com.pritedor.teacher.util.ToastUtil;

import java.util.HashMap;
import java.util.Locale;

import retrofit2.Response;

public class ExitSchoolDialog extends BaseDialog {
	@BindView(R.id.tv_phone)
	TextView tvPhone;
	@BindView(R.id.et_check_code)
	EditText etCheckCode;
	@BindView(R.id.tv_get_check_code)
	TextView tvGetCheckCode;
	@BindView(R.id.tv_exit)
	TextView tvExit;
	private Unbinder unbinder;
	private TimeCount timer;
	private String phone;
	
	public ExitSchoolDialog(@NonNull Context context) {
		super(context);
		this.setBottomDialogStyle();
		// 60 000 ms total with 1 000 ms ticks. The timer is created once and reused; start()
		// restarts it on each successful code request.
		timer = new TimeCount(60 * 1000, 1000);
	}
	
	@Override
	protected int setContentView() {
		return R.layout.dialog_exit_school;
	}
	
	protected void initView(View view) {
		unbinder = ButterKnife.bind(this, view);
		// Defaults to an empty string when no phone is stored, so the label then shows no number.
		phone = SpUtils.getInstance().getString("USER_PHONE", "");
		tvPhone.setText("短信验证码发送至：" + phone);
	}
	
	@OnClick({R.id.tv_get_check_code, R.id.tv_exit})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_get_check_code:
				Api api = RetrofitManager.getInstance().createReq(Api.class);
				HashMap<String, Object> map = new HashMap<>();
				map.put("USER_PHONE", phone);
				map.put("TYPE", "8");
				// The map goes through RSAHandler.handleRSA before the request is queued.
				api.getYanzhengCode(RSAHandler.handleRSA(map))
						.enqueue(new BaseCallback<BaseEntity<Object>>() {
							@Override
							public void onSuc(Response<BaseEntity<Object>> response) {
								// The null check skips the countdown when the response arrives
								// after unbind has cleared the view field, because the timer
								// writes to that view.
								if (tvGetCheckCode != null) {
									timer.start();
								}
							}
							
							@Override
							public void onFail(String  msg) {
								ToastUtil.show(mContext, msg);
							}
						});
				break;
			case R.id.tv_exit:
				String code = etCheckCode.getText().toString();
				// An empty code stops here and shows the input's hint text as the prompt, so no
				// request is made.
				if (TextUtils.isEmpty(code)) {
					ToastUtil.show(mContext, etCheckCode.getHint().toString());
					return;
				}
				exitSchool(phone, code);
				break;
			default:
				break;
		}
		
	}
	
	private void exitSchool(String phone, String code) {
		// This request starts from RetrofitManager.getHashMap and goes through RSAHandler.handle,
		// unlike the code request above.
		HashMap<String, Object> hashMap = RetrofitManager.getHashMap();
		hashMap.put("USER_PHONE", phone);// 手机号
		hashMap.put("CODE", code);// 验证码
		hashMap.put("USER_ID", AppConstant.USER_ID);
		RetrofitManager.getInstanceApi().teacherQuit(RSAHandler.handle(hashMap))
				.enqueue(new MyCallback<BaseEntity<Object>>() {
					
					// Order is toast, dismiss, finish the hosting activity when the context is
					// one, close every activity held by HabitApplication, then kill the process;
					// nothing after killProcess runs.
					protected void onSuccess(BaseEntity<Object> bean) {
						ToastUtil.show(mContext, bean.getMsg());
						dismiss();
						Context context = getContext();
						if( context instanceof  Activity) {
							 ((Activity) context).finish();
						}
						HabitApplication.closeAllActivity();
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				});
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// 停止倒计时，避免解绑后继续更新视图
		timer.cancel();
		// Unbinding nulls the view fields, which is why the code-request callback checks
		// tvGetCheckCode for null.
		unbinder.unbind();
	}
	
	/**
	 * Turns the code button into a countdown label with clicks blocked, then restores the resend
	 * text and clickability when time runs out.
	 */
	class TimeCount extends CountDownTimer {
		TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}
		
		@Override
		public void onFinish() {// 计时完毕时触发
			
			tvGetCheckCode.setText("重新发送");
			tvGetCheckCode.setClickable(true);//重新获得点击
		}
		
		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			tvGetCheckCode.setClickable(false);
			// Integer division truncates, e.g. 45 300 ms left shows 45.
			tvGetCheckCode.setText(String.format(Locale.CHINA, "%d秒重新发送",
					millisUntilFinished / 1000));
		}
	}
}
