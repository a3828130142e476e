/*
 * Shows a placeholder for empty or failed loads: an image, a message and a reload button, inflated
 * into this LinearLayout at construction. Each failData method chooses which of the three children
 * are visible, fills in text with a default when the given text is null or empty, and then
 * redraws. The reload click listener is attached once through setLoadOnClickListener and stays in
 * place when callers switch between variants.
 */
package com.rallator.pyramidchain.widget.tab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

public class NoneDataView extends LinearLayout {

    public static final int SHOW_DATA = 1;
    public static final int NOT_DATA = 2;

    private View dataView;
    private ImageView ndImg;
    private TextView ndPoint, ndReload;

    /**
     * Resource ids. img_uri is the image each image-showing variant displays, whatever img_res
     * string is passed.
     */
    private int img_uri = R.mipmap.img_nodata;
    private int pointColor = R.color.text_font_gray;
    private int loadColor = R.color.text_font_white;
    private int loadBgView = R.drawable.bg_btn_blue_corners_20;

    public NoneDataView(Context context) {
        super(context);
        initView(context);
    }

    public NoneDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoneDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout's contents to this view, so lookups on the
        // returned view find the same children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_nodata_view, this);
        ndImg = (ImageView) view.findViewById(R.id.lay_ndv_img);
        ndPoint = (TextView) view.findViewById(R.id.lay_ndv_tv);
        ndReload = (TextView) view.findViewById(R.id.lay_ndv_refresh);
    }

    /**
     * (img_id、point、reload) 空数据
     *
     * @param img_res 未使用，始终显示默认图片
     * @param point   描述
     * @param reload  刷新说明
     */
    public void failDataView(String img_res, String point, String reload) {
        // Every variant sets all three visibilities explicitly, because an earlier call may have
        // hidden any of them.
        ndImg.setVisibility(VISIBLE);
        ndPoint.setVisibility(VISIBLE);
        ndReload.setVisibility(VISIBLE);
        ndImg.setImageResource(img_uri);
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the load-failure
        // default message.
        ndPoint.setText(TextUtils.isEmpty(point) ? "木有加载出来" : point);
        ndReload.setText(TextUtils.isEmpty(reload) ? "重新加载" : reload);
        invalidate();
    }

    /**
     * (point、reload) 无数据
     *
     * @param point  描述
     * @param reload 刷新说明
     */
    public void failDataImg(String point, String reload) {
        // GONE rather than INVISIBLE, so the message and button move up into the image's space.
        ndImg.setVisibility(GONE);
        ndPoint.setVisibility(VISIBLE);
        ndReload.setVisibility(VISIBLE);
        ndPoint.setText(TextUtils.isEmpty(point) ? "木有加载出来" : point);
        ndReload.setText(TextUtils.isEmpty(reload) ? "重新加载" : reload);
        invalidate();
    }

    /**
     * (img_id、reload) 空数据
     *
     * @param img_res 未使用，始终显示默认图片
     * @param reload  刷新说明
     */
    public void failDataPoint(String img_res, String reload) {
        ndImg.setVisibility(VISIBLE);
        // The message is hidden, leaving only the image and the reload button.
        ndPoint.setVisibility(GONE);
        ndReload.setVisibility(VISIBLE);
        ndImg.setImageResource(img_uri);
        ndReload.setText(TextUtils.isEmpty(reload) ? "重新加载" : reload);
        invalidate();
    }

    /**
     * (img_id、point) 空数据
     *
     * @param img_res    未使用，始终显示默认图片
     * @param desciption 描述
     */
    public void failDataLoad(String img_res, String desciption) {
        ndImg.setVisibility(VISIBLE);
        ndPoint.setVisibility(VISIBLE);
        // There is no reload button here. The default message is the no-data one rather than the
        // load-failure one used by the reload variants.
        ndReload.setVisibility(GONE);
        ndImg.setImageResource(img_uri);
        ndPoint.setText(TextUtils.isEmpty(desciption) ? "暂无数据～" : desciption);
        invalidate();
    }

    /**
     * Only the message shows, with the no-data default when point is empty.
     */
    public void failDataNone(String point) {
        ndImg.setVisibility(GONE);
        ndPoint.setVisibility(VISIBLE);
        ndReload.setVisibility(GONE);
        ndPoint.setText(TextUtils.isEmpty(point) ? "暂无数据～" : point);
        invalidate();
    }

    /**
     * The listener goes on the reload text alone, so taps on the image or message are not handled.
     */
    public void setLoadOnClickListener(OnClickListener clickListener) {
        ndReload.setOnClickListener(clickListener);
    }
}
