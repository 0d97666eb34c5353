/*
 * Lists HabitDPBean.StudentInfoBean students with a tick image and lets the user toggle each one
 * in or out of a selection. The selection is the checks list passed in by the caller and returned
 * by getchecks, so caller and adapter share one list. Tapping cheline adds or removes the student
 * and swaps the tick image in place, without notifying the adapter.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.HabitDPBean;
import com.pritedor.teacher.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * @describe：点评-选择用户adapter
 */
public class jrdp_xzyh_adapter extends RecyclerView.Adapter {

    Context con;
    ArrayList<HabitDPBean.StudentInfoBean> list;
    /**
     * Membership is tested with contains and remove, so it depends on how StudentInfoBean defines
     * equals. A student already in the list when the adapter is built shows as ticked.
     */
    ArrayList<HabitDPBean.StudentInfoBean> checks;

    public jrdp_xzyh_adapter(Context con, ArrayList<HabitDPBean.StudentInfoBean> list, ArrayList<HabitDPBean.StudentInfoBean> checks) {
        this.con = con;
        this.list = list;
        this.checks = checks;
    }

    public ArrayList<HabitDPBean.StudentInfoBean> getchecks() {
        return checks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        myViewHolder holder = new myViewHolder(LayoutInflater.from(con).inflate(R.layout.jrdp_xzyh_adapter_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final myViewHolder ho = (myViewHolder) holder;

        // The listener sets the loaded drawable on touxiang once loading completes.
        GlideUtils.loadingImgDefalteTypeErrorWithListener(con, list.get(position).USER_HEADPHOTO, ho.touxiang, R.drawable.icon_defalt_head, new GlideUtils.OnLoadImgCompletListener() {
            @Override
            public void onLoadImgComplet(GlideDrawable drawable) {
                ho.touxiang.setImageDrawable(drawable);
            }
        });
        // String concatenation turns a null USER_REALNAME into the text "null".
        ho.tex.setText("" + list.get(position).USER_REALNAME);

        // The tick is redrawn from checks on every bind, so a recycled row shows the state of its
        // new student.
        if (checks.contains(list.get(position))) {
            ho.checkbut.setImageResource(R.drawable.check_xz);
        } else {
            ho.checkbut.setImageResource(R.drawable.check_xzno);
        }

        ho.cheline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling updates checks and the image directly; remove drops only the first
                // equal entry.
                if (checks.contains(list.get(position))) {
                    checks.remove(list.get(position));
                    ho.checkbut.setImageResource(R.drawable.check_xzno);
                } else {
                    checks.add(list.get(position));
                    ho.checkbut.setImageResource(R.drawable.check_xz);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class myViewHolder extends RecyclerView.ViewHolder {
        CircleImageView touxiang;
        TextView tex;
        View cheline;
        ImageView checkbut;

        public myViewHolder(View itemView) {
            super(itemView);
            touxiang = (CircleImageView) itemView.findViewById(R.id.touxiang);
            tex = (TextView) itemView.findViewById(R.id.tex);

            cheline = itemView.findViewById(R.id.cheline);
            checkbut = (ImageView) itemView.findViewById(R.id.checkbut);

        }
    }
}
