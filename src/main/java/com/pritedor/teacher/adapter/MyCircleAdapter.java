/*
 * Shows the user's circles as a RecyclerView list, each with its picture and name. Tapping a row's
 * ll_join_quanzi area passes that circle's CIRCLE_ID to the OnclickListener given to the
 * constructor. The adapter keeps the caller's list reference, so changes to that list appear once
 * the caller notifies the adapter.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.PersonCenter;
import com.pritedor.teacher.util.GlideUtils;

import java.util.List;

public class MyCircleAdapter extends RecyclerView.Adapter<MyCircleAdapter.MyCircleViewHolder> {
    private Context context;
    private List<PersonCenter.CIRCLELISTBean> circleall;
    private OnclickListener onclickListener;
    /**
     * The callback gets only the circle id, not the bean or position.
     */
    public interface OnclickListener{
        void onClick(String id);
    }
    public MyCircleAdapter(Context context, List<PersonCenter.CIRCLELISTBean> circleall, OnclickListener onclickListener) {
        this.context = context;
        this.circleall=circleall;
        this.onclickListener = onclickListener;
    }

    @Override
    public MyCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the XML root's layout_ attributes are not applied, so
        // RecyclerView supplies default layout params.
        View view= LayoutInflater.from(context).inflate(R.layout.join_quanzi_item,null);
        return new MyCircleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyCircleViewHolder holder, final int position) {
        // quanzi_error is passed as the placeholder for the circle picture.
        GlideUtils.loadingImgDefalteTypeErrorSmall(context,circleall.get(position).getCIRCLE_PIC(),holder.imageView,R.mipmap.quanzi_error);
        holder.titleTv.setText(circleall.get(position).getCIRCLE_NAME());
        holder.  ll_join_quanzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A null listener is tolerated and the tap does nothing; position is the one
               // captured when this row was bound.
               if (onclickListener!=null){ onclickListener.onClick(circleall.get(position).getCIRCLE_ID());}
            }
        });
    }

    @Override
    public int getItemCount() {
        return circleall.size();
    }

    public class MyCircleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;
        private ImageView imageView;
        private View ll_join_quanzi;

        public MyCircleViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_join_quanzi);
            titleTv = itemView.findViewById(R.id.tv_name);
            ll_join_quanzi=itemView.findViewById(R.id.ll_join_quanzi);

        }
    }
}
