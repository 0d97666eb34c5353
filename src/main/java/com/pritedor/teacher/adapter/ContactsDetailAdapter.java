/*
 * Shows a chat between the teacher and one contact as a list of messages. The MyMultiItemAdapter
 * base binds each message with the sent or received layout registered for its view type. Received
 * rows show the contact's avatar, which opens StudentInfoActivity; sent rows show the teacher's
 * avatar from AppConstant. Each message text records where it was last touched, so a long press
 * can open a copy popup near that point and put the trimmed text on the clipboard.
 */
package com.pritedor.teacher.adapter;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.ContactsBean;
import com.pritedor.teacher.bean.ContactsDetailBean;
import com.pritedor.teacher.ui.person.StudentInfoActivity;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.ToastUtil;

import java.util.List;

public class ContactsDetailAdapter extends MyMultiItemAdapter<ContactsDetailBean> {

    private Context mContext;
    /**
     * View type ids. Each is registered with its layout in the constructor and matched against
     * holder.getItemViewType in convert.
     */
    private final int TYPE_SEND = 1;
    private final int TYPE_RECEIVER = 2;
    /**
     * The last touch point inside a message text, in pixels relative to that view. It is shared by
     * all rows, so a long press uses whichever touch came just before it.
     */
    private int touchPointX;
    private int touchPointY;
    /**
     * The contact on the other side of the chat, which supplies the avatar and id for received
     * messages; when it is null the avatar is not loaded.
     */
    private ContactsBean userlistBean;

    public ContactsDetailAdapter(@Nullable List<ContactsDetailBean> data, ContactsBean userlistBean, Context context) {
        super(data);
        mContext = context;
        this.userlistBean = userlistBean;
        addItemType(TYPE_RECEIVER, R.layout.layout_contacts_receiver);
        addItemType(TYPE_SEND, R.layout.layout_contacts_send);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(MyViewHolder holder, final ContactsDetailBean item) {

        switch (holder.getItemViewType()) {
            case TYPE_RECEIVER:
                if(userlistBean!=null) GlideUtils.loadingImgCircle(mContext, userlistBean.getUSER_HEADPHOTO(), holder.getIV(R.id.iv_headphoto), R.drawable.ic_student_default);

                holder.getIV(R.id.iv_headphoto).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 学生信息
                        mContext.startActivity(new Intent(mContext, StudentInfoActivity.class).putExtra("userid", userlistBean.getCID()));
                    }
                });

                break;
            case TYPE_SEND:
                GlideUtils.loadingImgCircle(mContext, AppConstant.USER_HEADPHOTO, holder.getIV(R.id.iv_headphoto), R.drawable.ic_teacher_default);
                break;
        }

        holder.getTV(R.id.tv_content).setText(item.getCONTENT());
        holder.getTV(R.id.tv_time).setText(item.getMCTIME());
        // Returning false passes the touch on to the view's normal handling, so the long click
        // below still fires after the coordinates are recorded.
        holder.getTV(R.id.tv_content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchPointX = (int) event.getX();
                touchPointY = (int) event.getY();

                return false;
            }
        });
        holder.getTV(R.id.tv_content).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {

                // A new popup is built on every long press, and its copy button closes it after
                // use.
                View contentView = View.inflate(mContext, R.layout.layout_contacts_copy, null);
                final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                contentView.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboardManager != null) {
                            // Copies the text of the pressed view itself, with surrounding
                            // whitespace trimmed.
                            clipboardManager.setText(((TextView) v).getText().toString().trim());
                            ToastUtil.show(mContext, "已复制");
                        }
                        popupWindow.dismiss();
                    }
                });

                // Zero specs are MeasureSpec UNSPECIFIED, so the popup reports its natural size
                // before it is shown; the height feeds the offset below.
                contentView.measure(0, 0);
                int width = contentView.getMeasuredWidth();
                int height = contentView.getMeasuredHeight();

                int[] location = new int[2];
                v.getLocationOnScreen(location);

                // A transparent background drawable is set so that touches outside the popup can
                // close it.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.setAnimationStyle(R.style.style_pop_animation);
                // The anchor is the view's bottom-left corner. -getHeight moves up to the view's
                // top, -height lifts the popup by its own height, and +touchPointY comes back down
                // to the touch. For a 200 px view, a 60 px popup and a touch at y 50, yoff is -200
                // - 60 + 50 - 80 = -290. That leaves the popup's bottom 80 px above the finger and
                // its left edge 10 px left of it.
                popupWindow.showAsDropDown(v, touchPointX - 10, (-v.getHeight()) - height + touchPointY - 80);
                return true;
            }
        });

    }

}
