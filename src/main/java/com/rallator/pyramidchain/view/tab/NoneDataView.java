package com.rallator.pyramidchain.view.tab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

/**
 * Placeholder for empty or failed content with an image, a hint text and a reload button. Each
 * failData variant shows or hides them.
 */
public class NoneDataView extends LinearLayout {

    /* UI */
    private ImageView ndImg;
    private TextView ndPoint, ndReload;
    private View dataView;

    //CONFIG
    private int img_uri = R.mipmap.img_nodata;
    private int pointColor = R.color.text_font_gray;
    private int loadColor= R.color.text_font_white;
    private int loadBgView = R.drawable.bg_btn_blue_corners_20;

    //TAG
    public static final int SHOW_DATA = 0X01, NOT_DATA = 0X02;

    public NoneDataView(Context context) {
        super(context);
    }

    public NoneDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoneDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * func:初始化
     */
    private void initView(Context context) {
        // Inflated with this view as parent, so the layout's views become children of this view.
        View bgView = LayoutInflater.from(context).inflate(R.layout.layout_nodata_view, this);
        ndImg = bgView.findViewById(R.id.lay_ndv_img);
        ndPoint = bgView.findViewById(R.id.lay_ndv_tv);
        ndReload = bgView.findViewById(R.id.lay_ndv_refresh);
    }

    /**
     * func:显示图片、提示和重新加载
     */
    public void failDataView(String noDataUri, String noDataTv, String noDataLoad) {
        // Every variant sets all three visibilities, so only the most recent call decides what is
        // shown.
        ndImg.setVisibility(VISIBLE);
        ndPoint.setVisibility(VISIBLE);
        ndReload.setVisibility(VISIBLE);
        // The image always comes from img_uri.
        ndImg.setImageResource(img_uri);
        // Null or empty arguments fall back to built-in default text. failDataView and failDataImg
        // share one hint default, and failDataLoad and failDataNone share another.
        ndPoint.setText(TextUtils.isEmpty(noDataTv) ? "\u6728\u6709\u52a0\u8f7d\u51fa\u6765" : noDataTv);
        ndReload.setText(TextUtils.isEmpty(noDataLoad) ? "\u91cd\u65b0\u52a0\u8f7d" : noDataLoad);
        invalidate();
    }

    /**
     * func:隐藏图片
     */
    public void failDataImg(String noDataTv, String noDataLoad) {
        // The image is only hidden here, not replaced, so whatever image was set earlier stays on
        // the view.
        ndImg.setVisibility(GONE);
        ndPoint.setVisibility(VISIBLE);
        ndReload.setVisibility(VISIBLE);
        ndPoint.setText(TextUtils.isEmpty(noDataTv) ? "\u6728\u6709\u52a0\u8f7d\u51fa\u6765" : noDataTv);
        ndReload.setText(TextUtils.isEmpty(noDataLoad) ? "\u91cd\u65b0\u52a0\u8f7d" : noDataLoad);
        invalidate();
    }

    /**
     * func:隐藏提示
     */
    public void failDataPoint(String noDataUri, String noDataLoad) {
        ndImg.setVisibility(VISIBLE);
        ndPoint.setVisibility(GONE);
        ndReload.setVisibility(VISIBLE);
        ndImg.setImageResource(img_uri);
        ndReload.setText(TextUtils.isEmpty(noDataLoad) ? "\u91cd\u65b0\u52a0\u8f7d" : noDataLoad);
        invalidate();
    }

    /**
     * func:隐藏重新加载
     */
    public void failDataLoad(String noDataUri, String noDataTv) {
        ndImg.setVisibility(VISIBLE);
        ndPoint.setVisibility(VISIBLE);
        ndReload.setVisibility(GONE);
        ndImg.setImageResource(img_uri);
        ndPoint.setText(TextUtils.isEmpty(noDataTv) ? "\u6682\u65e0\u6570\u636e\uff5e" : noDataTv);
        invalidate();
    }

    /**
     * func:只显示提示
     */
    public void failDataNone(String noDataTv) {
        ndImg.setVisibility(GONE);
        ndPoint.setVisibility(VISIBLE);
        ndReload.setVisibility(GONE);
        ndPoint.setText(TextUtils.isEmpty(noDataTv) ? "\u6682\u65e0\u6570\u636e\uff5e" : noDataTv);
        invalidate();
    }

    /**
     * func:重新加载点击监听
     */
    public void setLoadOnClickListener(View.OnClickListener onClickListener) {
        // The listener is attached even while the reload button is hidden, and it fires once the
        // button is shown.
        ndReload.setOnClickListener(onClickListener);
    }
}
