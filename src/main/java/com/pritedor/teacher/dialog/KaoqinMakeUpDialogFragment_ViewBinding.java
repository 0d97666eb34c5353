/*
 * Attaches debouncing click listeners to the miss, leave and cancel views of
 * KaoqinMakeUpDialogFragment, all routed to its single click method, which tells them apart by
 * view id. No fields of the target are set. The three views are held only so unbind can remove
 * their listeners and drop the references.
 */
package com.pritedor.teacher.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class KaoqinMakeUpDialogFragment_ViewBinding<T extends KaoqinMakeUpDialogFragment> implements Unbinder {
	protected T target;
	
	private View view2131297350;
	
	private View view2131297349;
	
	private View view2131297348;
	
	@UiThread
	public KaoqinMakeUpDialogFragment_ViewBinding(final T target, View source) {
		this.target = target;
		
		View view;
		// The description string appears in the exception thrown when the layout lacks this view.
		view = Utils.findRequiredView(source, R.id.tv_kaoqin_make_up_miss, "method 'click'");
		view2131297350 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_kaoqin_make_up_leave, "method 'click'");
		view2131297349 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_kaoqin_make_up_cancle, "method 'click'");
		view2131297348 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		// Listeners are removed before the references are dropped, so the views no longer call
		// into the released target.
		view2131297350.setOnClickListener(null);
		view2131297350 = null;
		view2131297349.setOnClickListener(null);
		view2131297349 = null;
		view2131297348.setOnClickListener(null);
		view2131297348 = null;
		
		this.target = null;
	}
}
