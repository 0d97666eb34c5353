/*
 * Renders each reply entry as one styled text line: the replier's nickname, a fixed two-character
 * literal, the name passed to the constructor, a colon and the decoded reply content, with both
 * names colored. Long replies start collapsed to three lines. After layout, a pre-draw check
 * decides whether the expand button appears. Tapping the button sets isExp on the bean, so the
 * item stays expanded whenever it is rebound.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.DianPingBean;
import com.pritedor.teacher.hwpay.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class TextHFAdapter extends RecyclerView.Adapter<TextHFAdapter.ViewHolder> {
    List<DianPingBean.COMMENTLISTBean.TEACHERRETURNBean> list;
    String name;
    Context con;

    public TextHFAdapter(Context con, List<DianPingBean.COMMENTLISTBean.TEACHERRETURNBean> list, String name) {
        this.con = con;
        this.list = list;
        // A null argument becomes an empty list, so getItemCount returns 0 instead of failing.
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.name = name;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter's own context does the inflating, so a valid Context must be supplied to the
        // constructor.
        View view = LayoutInflater.from(con).inflate(R.layout.texthf_item_layout, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DianPingBean.COMMENTLISTBean.TEACHERRETURNBean bean = list.get(position);
        holder.showAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expansion is written to the bean as well as the view. notifyDataSetChanged
                // rebinds every row, and binding reapplies the line limit from isExp.
                holder.texts.setMaxLines(1000);
                list.get(position).isExp = true;
                holder.showAll.setVisibility(View.GONE);
                notifyDataSetChanged();
            }
        });
        String text = bean.USER_NICKNAME + "回复" + name + ":" + TextUtil.URLdncode(bean.EVALUATION_COMMENT_CONTENT);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Example: nickname "Amy" and name "Bob" give "Amy", two literal characters, then
        // "Bob:..." The first span covers 0–3 and the second covers 5–8. The +2 offsets hold only
        // while the literal stays exactly two characters, and both names must be non-null for
        // length() to work.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#14c4b7")), 0, bean.USER_NICKNAME.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#14c4b7")), bean.USER_NICKNAME.length() + 2, bean.USER_NICKNAME.length() + 2 + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.texts.setText(builder);

        // 1000 serves as a practically unlimited line count. A collapsed item uses 3, and the
        // pre-draw check relies on that value.
        if (bean.isExp) {
            holder.texts.setMaxLines(1000);
        } else {
            holder.texts.setMaxLines(3);
        }
        holder.texts.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself on its first call, so it runs once per bind.
                // getLineCount is only meaningful after layout, which is why the check waits for
                // pre-draw.
                holder.texts.getViewTreeObserver().removeOnPreDrawListener(this);

                if (holder.texts.getLineCount() > 3 && holder.texts.getMaxLines() == 3) {    //当行数超过3时再显示 “全文”
                    holder.showAll.setVisibility(View.VISIBLE);
                } else {
                    holder.showAll.setVisibility(View.GONE);
                }
                // Returning false cancels this drawing pass, so the next pass draws the row with
                // the button's updated visibility.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView texts;
        ImageView showAll;

        public ViewHolder(View itemView) {
            super(itemView);
            texts = (TextView) itemView.findViewById(R.id.texts);
            showAll = (ImageView) itemView.findViewById(R.id.showAll);
        }
    }
}
