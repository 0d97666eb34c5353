/*
 * A BaseAdapter for class photos that reuses a RecyclerView.ViewHolder subclass only as a cache of
 * the row's image view. getView inflates grid_item_class_photo when there is no view to reuse and
 * keeps the holder in the view's tag; otherwise it takes the holder from the tag. Either way
 * onBindViewHolder then loads the photo URL through GlideUtils.loadimgSmall.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.CirclreIntroduce;
import com.pritedor.teacher.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassPhotoAdapter extends BaseAdapter {
    private Context context;
    private List<CirclreIntroduce.ClassPhoto> classPhotos = new ArrayList<>();
    public ClassPhotoAdapter(Context context) {
        this.context=context;
    }

    public void setData(List<CirclreIntroduce.ClassPhoto> classPhotos) {
        // Copies the items into the adapter's own list, so later changes to the caller's list are
        // not seen; the argument must be non-null. It does not notify, so the caller must refresh
        // the view.
        this.classPhotos.clear();
        this.classPhotos.addAll(classPhotos);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout params of the item's root.
        final View view = LayoutInflater.from(context).inflate(R.layout.grid_item_class_photo, null);
        return new ClassPhotoViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassPhotoViewHolder classPhotoViewHolder= (ClassPhotoViewHolder) holder;
        GlideUtils.loadimgSmall(context,classPhotos.get(position).getURL(),classPhotoViewHolder.img,0);
    }

    @Override
    public int getCount() {
        // Both counts come from the same copied list.
        return getItemCount();
    }

    public int getItemCount() {
        return classPhotos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, and getItemId returns 0 for every one.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override     //ViewHolder设计方法
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassPhotoViewHolder viewHolder;
        // A null convertView means the AdapterView has no view to recycle, so a new one is
        // inflated and its holder stored in the tag for later reuse.
        if (convertView == null){
            convertView = View.inflate(context, R.layout.grid_item_class_photo,null);
            viewHolder = new ClassPhotoViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ClassPhotoViewHolder)convertView.getTag();
        }
        onBindViewHolder(viewHolder, position);
        return convertView;
    }

    public class  ClassPhotoViewHolder extends RecyclerView.ViewHolder{
          ImageView img ;
        public ClassPhotoViewHolder(View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.img);
        }
    }

}
