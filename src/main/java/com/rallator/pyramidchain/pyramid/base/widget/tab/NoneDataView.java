/*
 * Shows an empty-data or failure panel. It inflates an image, a message text and a reload button
 * into itself, and callers choose which of the three to show. Each failData method sets all three
 * visibilities, fills the visible views with the given text or a default when that text is null or
 * empty, and asks for a redraw. Only the constructors that take an AttributeSet call initView, so
 * the child views exist only after one of those has run.
 */
package com.rallator.pyramidchain.pyramid.base.widget.tab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rallator.pyramidchain.R;

public class NoneDataView extends LinearLayout {

    public static final int SHOW_DATA = 1;
    public static final int NOT_DATA = 2;
    private ImageView ndImg;
    private TextView ndPoint;
    private TextView ndReload;
    private View view;

    /**
     * Drawable resource used by every variant that makes the image visible.
     */
    private int img_uri = R.mipmap.img_nodata;  //图片uri
    private int pointColor = R.color.text_font_gray;  //文字颜色
    private int loadColor = R.color.text_font_white;  //文字颜色
    private int loadBgView = R.drawable.bg_btn_blue_corners_20;  //加载按钮背景

    public NoneDataView(Context context) {
        super(context);
    }

    public NoneDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoneDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the inflated children to this LinearLayout. The returned
        // view is this layout itself, so the lookups below search those children.
        view = LayoutInflater.from(context).inflate(R.layout.layout_nodata_view, this);
        ndImg = view.findViewById(R.id.lay_ndv_img);
        ndPoint = view.findViewById(R.id.lay_ndv_tv);
        ndReload = view.findViewById(R.id.lay_ndv_refresh);
    }

    /**
     * 按钮监听事件
     * @param listener
     */
    public void setLoadOnClickListener(OnClickListener listener){
        // ndReload is assigned only in initView, so this needs one of the constructors that call
        // it.
        ndReload.setOnClickListener(listener);
    }

    /**
     * 全部显示
     * @param noDataUri  图片
     * @param noDataTv  文字
     * @param noDataLoad  加载按钮
     */
    public void failDataView(String noDataUri, String noDataTv, String noDataLoad) {
        // All three visibilities are set on every call because the same view may switch between
        // variants; leaving one out would keep the state from the previous call.
        ndImg.setVisibility(VISIBLE);
        ndPoint.setVisibility(VISIBLE);
        ndReload.setVisibility(VISIBLE);

        ndImg.setImageResource(img_uri);
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the default
        // failure message.
        ndPoint.setText(TextUtils.isEmpty(noDataTv)?"木有加载出来":noDataTv);
        ndReload.setText(TextUtils.isEmpty(noDataLoad)?"重新加载":noDataLoad);

        // Requests a redraw so the new visibilities and texts are drawn.
        invalidate();
    }

    /**
     * 显示文字和加载按钮
     * @param noDataTv  文字
     * @param noDataLoad  加载按钮
     */
    public void failDataImg(String noDataTv, String noDataLoad) {
        // Hides the image and shows only the message and the reload button.
        ndImg.setVisibility(GONE);
        ndPoint.setVisibility(VISIBLE);
        ndReload.setVisibility(VISIBLE);

        ndPoint.setText(TextUtils.isEmpty(noDataTv)?"木有加载出来":noDataTv);
        ndReload.setText(TextUtils.isEmpty(noDataLoad)?"重新加载":noDataLoad);

        invalidate();
    }

    /**
     * 显示图片和加载按钮
     * @param noDataUri  图片
     * @param noDataLoad  加载按钮
     */
    public void failDataPoint(String noDataUri, String noDataLoad) {
        // Hides the message, which keeps its previous text.
        ndImg.setVisibility(VISIBLE);
        ndPoint.setVisibility(GONE);
        ndReload.setVisibility(VISIBLE);

        ndImg.setImageResource(img_uri);
        ndReload.setText(TextUtils.isEmpty(noDataLoad)?"重新加载":noDataLoad);

        invalidate();
    }

    /**
     * 显示图片和文字
     * @param noDataUri  图片
     * @param noDataTv  文字
     */
    public void failDataLoad(String noDataUri, String noDataTv) {
        ndImg.setVisibility(VISIBLE);
        ndPoint.setVisibility(VISIBLE);
        // Variants without the reload button fall back to a different default message than the
        // variants that show it.
        ndReload.setVisibility(GONE);

        ndImg.setImageResource(img_uri);
        ndPoint.setText(TextUtils.isEmpty(noDataTv)?"暂无数据～":noDataTv);

        invalidate();
    }

    /**
     * 显示文字
     * @param noDataTv 文字
     */
    public void failDataNone(String noDataTv){
        // Keeps only the message, for the case where no image or button is wanted.
        ndImg.setVisibility(GONE);
        ndPoint.setVisibility(VISIBLE);
        ndReload.setVisibility(GONE);

        ndPoint.setText(TextUtils.isEmpty(noDataTv)?"暂无数据～":noDataTv);
        invalidate();
    }
}
