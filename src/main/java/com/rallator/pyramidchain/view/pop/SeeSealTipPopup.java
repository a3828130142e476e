/*
 * Opens a full-screen popup showing a seal image fetched from a server. Glide loads it as a circle
 * and shows a default head image while loading or on error. content is a path appended to a fixed
 * server prefix. Only the close icon is wired up, and it dismisses the popup directly rather than
 * going through a listener.
 */
package com.rallator.pyramidchain.view.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.rallator.pyramidchain.R;

/**
 * 查看印章图片
 */
public class SeeSealTipPopup extends PopupWindow {

    private Context context;
    private OnButtonClickListener onButtonClickListener; //接口实例

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public SeeSealTipPopup(final Context mContext, View parent, String content) {
        this.context = mContext;
        View view = View.inflate(mContext, R.layout.pop_seesealpop, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
        RelativeLayout linear = (RelativeLayout) view.findViewById(R.id.linear);
        ImageView image_x = (ImageView) view.findViewById(R.id.image_x);
        ImageView image_seal = (ImageView) view.findViewById(R.id.image_seal);

        linear.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));


        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setBackgroundDrawable(new BitmapDrawable());
        // A non-null background with focus and outside touch lets the popup handle the back key
        // and touches outside it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Clipping is off, so the full-screen window may extend beyond the screen bounds.
        this.setClippingEnabled(false);
        this.setOutsideTouchable(true);
        // The content view goes in before showAtLocation, which places the popup at the bottom of
        // parent's window.
        this.setContentView(view);
        // 显示弹出窗体
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();
        image_x.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dismiss();
            }
        });

        //印章图片
        String imageurl = "http://203.0.113.10:90/" + content;
        // The URL is the fixed prefix plus content as given, with no encoding: for content
        // "seal/a.png" the request path ends in seal/a.png. CircleCrop cuts the image to a circle.
        // The same default image fills the view while loading and after a failure.
        // DiskCacheStrategy.ALL caches both the downloaded data and the transformed result.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(new CircleCrop());
        requestOptions.error(R.mipmap.image_defaulthead);
        requestOptions.placeholder(R.mipmap.image_defaulthead);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide
                .with(context)
                .load(imageurl)
                .apply(requestOptions)
                .into(image_seal);
    }

    public interface OnButtonClickListener {
        void back();

        void inputok();
    }
}
