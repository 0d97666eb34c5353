/*
 * Binds a list of AddressInfoBean entries into swipeable rows, each with a delete button and
 * buttons for setting the default address and editing. Each row's root view is a SlidingButtonView
 * that calls back into this adapter when its menu opens or a touch starts. The adapter keeps the
 * one open menu in mMenu, so a tap on a row first closes an open menu before any click is handled.
 * Row taps, delete taps and default taps go to the constructing Context, which must implement
 * IonSlidingViewClickListener. The edit button starts JiangPinAddressActivity with the bean. The
 * region text comes from matching the entry's province, city and county IDs against the static
 * ProviceData, so that data must be set before any row binds.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.AddressInfoBean;
import com.pritedor.teacher.bean.ProviceData;
import com.pritedor.teacher.picker.City;
import com.pritedor.teacher.picker.County;
import com.pritedor.teacher.picker.Province;
import com.pritedor.teacher.ui.JiangPinAddressActivity;
import com.pritedor.teacher.util.ScreenUtils;
import com.pritedor.teacher.util.StrUtil;
import com.pritedor.teacher.widget.SlidingButtonView;

import java.io.Serializable;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    private Context ctx;
    private List<AddressInfoBean> all;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;

    public AddressListAdapter(Context ctx, List<AddressInfoBean> all) {
        this.ctx = ctx;
        this.all = all;
        // The cast throws ClassCastException when ctx does not implement the interface, so only a
        // host that handles row clicks can build this adapter.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(ctx).inflate(R.layout.item_addresslist, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AddressInfoBean bean = all.get(position);
        // The LayoutParams object is changed in place, giving the main content exactly the screen
        // width in pixels.
        ViewGroup.LayoutParams p = holder.mainline.getLayoutParams();
        p.width = ScreenUtils.widthPixels(ctx);
        holder.mainline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while any row's menu is open only closes that menu; the host receives
                // onItemClick only when no menu is open.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    mIDeleteBtnClickListener.onItemClick(v, position);
                }
            }
        });
        holder.btn_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIDeleteBtnClickListener.onDeleteBtnCilck(v, position);
            }
        });
        // Only the exact string "1" picks the first background; null or any other value gets the
        // second.
        if ("1".equals(bean.getIS_DEFAUT())) {
            holder.tv_moren.setBackgroundResource(R.drawable.text_bg_3fd6c91);
        } else {
            holder.tv_moren.setBackgroundResource(R.drawable.text_bg_b3b3b3);
        }
        holder.tv_moren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIDeleteBtnClickListener.onItemClickChange(v, position);
            }
        });

        holder.tv_area.setText(getString(bean));
        holder.tv_address.setText(bean.getUSER_ADDRESS_DETAIL());
        // Name and phone are joined with " - ", and each goes through StrUtil.nullToStr first.
        holder.tv_name.setText(StrUtil.nullToStr(bean.getUSER_NAME()) + " - " + StrUtil.nullToStr(bean.getUSER_PHONE()));

        holder.tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The cast to Serializable fails at runtime unless AddressInfoBean implements
                // Serializable.
                bundle.putSerializable("Address", (Serializable) all.get(position));
                ctx.startActivity(new Intent(ctx, JiangPinAddressActivity.class).putExtras(bundle));
            }
        });
    }

    /**
     * Stops at the first province whose AREA_ID matches. It returns "" if no province matches, the
     * province name alone if no city matches, and province plus city if no county matches. When
     * all three match, the names are joined with no separator, so names A, B and C give "ABC".
     * equals is called on the catalogue IDs, so a null user ID only fails to match, while a null
     * catalogue ID throws.
     */
    private String getString(AddressInfoBean user) {
        List<Province> list = province.getData();
        for (Province pro : list) {
            if (pro.getAREA_ID().equals(user.getPROVINCE_ID())) {
                String address = "" + pro.getAREA_NAME();
                List<City> cities = pro.getCities();
                for (City city : cities) {
                    if (city.getAREA_ID().equals(user.getCITY_ID())) {
                        address += city.getAREA_NAME();
                        List<County> areas = city.getArea();
                        for (County county : areas) {
                            if (county.getAREA_ID().equals(user.getAREA_ID())) {
                                address += county.getAREA_NAME();
                                return address;
                            }
                        }
                        return address;
                    }
                }
                return address;
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return all.size();
    }

    /**
     * The one open sliding menu across all rows, or null when none is open.
     */
    private SlidingButtonView mMenu = null;

    @Override
    public void onMenuIsOpen(View view) {
        // Records the row whose menu has just opened, so later taps and touches can close it.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch that starts on a different row closes the open menu; a touch on the open row
        // itself leaves it open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * The constructor casts itemView, so the layout root must be a SlidingButtonView; each holder
     * registers this adapter as that view's listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_moren;
        TextView tv_area;
        TextView tv_address;
        TextView tv_change;
        TextView tv_name;
        View mainline;
        public TextView btn_Delete;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_moren = itemView.findViewById(R.id.tv_moren);
            tv_area = itemView.findViewById(R.id.tv_area);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_change = itemView.findViewById(R.id.tv_change);
            tv_name = itemView.findViewById(R.id.tv_name);
            mainline = itemView.findViewById(R.id.mainline);
            btn_Delete = (TextView) itemView.findViewById(R.id.tv_delete);
            ((SlidingButtonView) itemView).setSlidingButtonListener(AddressListAdapter.this);
        }
    }

    /**
     * Implemented by the Context passed to the constructor; position is the one captured when the
     * row was bound.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onItemClickChange(View view, int position);
    }

    /**
     * Requires mMenu to be non-null, otherwise this throws NullPointerException; within this class
     * it is only called after menuIsOpen() returns true.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * Shared by all instances and read by getString while binding; if it is unassigned, binding
     * throws NullPointerException.
     */
    public static ProviceData province;
}
