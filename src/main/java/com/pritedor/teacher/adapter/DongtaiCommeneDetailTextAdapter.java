/*
 * Lists text replies to a post comment. Each is shown as "<mynickname>回复<friendname>:<reply>" with
 * the two-character reply word coloured. The reply strings come from the list, and the two names
 * stay the same for the whole adapter.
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
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.hwpay.TextUtil;

import java.util.List;

/*
动态评论  文字评论适配器
 */
public class DongtaiCommeneDetailTextAdapter extends RecyclerView.Adapter<DongtaiCommeneDetailTextAdapter.ViewHolder> {
    Context con;
    List<String> list;
    /**
     * Both names are shared by every row; only the reply text changes with position.
     */
    String mynickname;
    String friendname;

    public DongtaiCommeneDetailTextAdapter(Context con, List<String> list, String mynickname, String friendname) {
        this.con = con;
        this.list = list;
        this.mynickname = mynickname;
        this.friendname = friendname;
    }

    @Override
    public DongtaiCommeneDetailTextAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(con).inflate(R.layout.text_item_layout, null, false);
        return new DongtaiCommeneDetailTextAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each stored reply is run through TextUtil.URLdncode before it is shown.
        String all = mynickname + "回复" + friendname + ":" + TextUtil.URLdncode(list.get(position));
        SpannableStringBuilder one = new SpannableStringBuilder(all);
        ForegroundColorSpan F1 = new ForegroundColorSpan(Color.parseColor("#14c4b7"));
        // The span covers only the two characters right after mynickname, which are 回复. With
        // mynickname "Ann" it runs from 3 to 5, and the names and the reply keep the default
        // colour.
        one.setSpan(F1, mynickname.length(), mynickname.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.texts.setText(one);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView texts;

        public ViewHolder(View itemView) {
            super(itemView);
            texts = (TextView) itemView.findViewById(R.id.texts);
        }
    }
}
