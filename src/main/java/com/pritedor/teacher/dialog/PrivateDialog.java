/*
 * Consent dialog for the user service and privacy agreement that the user cannot cancel. The close
 * button cancels it and reports onFail. The continue button reports onSuccess but leaves the
 * dialog open, so the listener decides when to close it. The content sentence shows the agreement
 * title as a green tappable link that opens PrivateWebViewActivity.
 */
package com.pritedor.teacher.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.PrivateWebViewActivity;

public class PrivateDialog extends BaseDialog {
	private OnResultListener onResultListener;
	
	public PrivateDialog(@NonNull Context context, OnResultListener onResultListener) {
		super(context);
		this.onResultListener = onResultListener;
	}
	
	@Override
	protected int setContentView() {
		return R.layout.dialog_private;
	}
	
	protected void initView(View view) {
		setDialogWidth(0.75f);
		// The back key and outside touches are both disabled, so the two buttons are the only ways
		// out.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		TextView tvClose = (TextView) view.findViewById(R.id.tv_net_disconnect_close);
		tvClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is cancelled before onFail runs.
				cancel();
				if(onResultListener != null) {
					onResultListener.onFail();
				}
			}
		});
		TextView tvSetting = (TextView) view.findViewById(R.id.tv_net_disconnect_setting);
		tvSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No dismiss here; closing the dialog on success is left to the listener.
				if(onResultListener != null) {
					onResultListener.onSuccess();
				}
			}
		});
		
		TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
		tvHint.setText("感谢您信任并使用" + getContext().getResources().getString(R.string.app_name) + "APP。");
		TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
		SpannableString ss = new SpannableString("如您同意《用户服务及隐私协议》，请点击“继续使用”开始使用我们的产品和服务。");
		// Range 4 to 15 covers exactly the bracketed title: 《 sits at index 4 and 》 at 14, with
		// the end exclusive. Any change to the sentence means moving this range and the one below.
		ss.setSpan(new ForegroundColorSpan(Color.GREEN), 4, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View tv) {
				PrivateWebViewActivity.start(getContext(),"用户服务及隐私协议","http://www.service-portal.example/service.html");
			}
		}, 4, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// LinkMovementMethod is what makes the ClickableSpan respond to taps; without it the title
		// would only be coloured.
		tvContent.setMovementMethod(LinkMovementMethod.getInstance());
		tvContent.setText(ss);
	}
	
	public interface OnResultListener {
		void onSuccess();
		void onFail();
	}
	
}
