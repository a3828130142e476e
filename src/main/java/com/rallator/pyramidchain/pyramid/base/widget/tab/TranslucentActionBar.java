/*
 * Custom title bar view that inflates one layout into itself. It lets callers show or hide, set
 * text on, color and wire clicks for a status-bar spacer, a title row with left and right icon and
 * text slots, and a bottom line. init runs from every constructor and caches the child views that
 * all later calls touch, so the layout must contain each looked-up id. The visibility setters
 * apply the change and also remember the flag. Click handling takes two steps: a setOnClick* call
 * attaches a view listener, and that listener forwards to whichever callback was last registered
 * through the matching setOn*Listener.
 */
package com.rallator.pyramidchain.pyramid.base.widget.tab;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

/**
 * 封装自定义actionbar
 */
public class TranslucentActionBar extends LinearLayout {
    /**上下文*/
    private Context context;
    /**actionbar布局*/
    private View layBar;
    /**状态栏视图*/
    private View vStatusBar;
    /***左图标**/
    private ImageView iconLeft;
    /**左标题*/
    private TextView tvLeft;
    /**actionbar标题*/
    private TextView tvTitle;
    /***右图标**/
    private ImageView iconRight;
    /**
     * Container for the title row; setStatusBarTitle toggles its visibility.
     */
    private RelativeLayout layBarTitleLay;
    /**
     * Clickable containers around the left and right icons; the icon click listeners attach here,
     * not to the ImageViews.
     */
    private View layLeft, layRight;
    /**右标题*/
    private TextView tvRight;
    private View barLine;

    /**
     * Callbacks are read at click time, so they may be registered before or after the matching
     * setOnClick* call, and can be replaced later.
     */
    private OnLeftIconListener onleftIconListener;
    private OnRightIconListener onRightIconListener;
    private OnLeftTitleListener onLeftTitleListener;
    private OnRightTitleListener onRightTitleListener;

    /**是否显示状态栏*/
    private boolean barState = false;
    /**是否显示actionbar区域*/
    private boolean barLayState = false;
    /***是否显示底线*/
    private boolean lineState = false;
    /**状态栏颜色*/
    private int barColorId = R.color.bg_status_bar_white;
    /**中间标题颜色*/
    private int tvTitleColor = R.color.text_font;
    /**左标题颜色*/
    private int tvLeftColor = R.color.text_font;
    /**右标题颜色*/
    private int tvRightColor = R.color.text_font;

    /**
     * Every constructor ends in init, so the child view fields are filled before any other method
     * can run.
     */
    public TranslucentActionBar(Context context) {
        super(context);
        init();
    }

    public TranslucentActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TranslucentActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setContext(Context context){
        this.context = context;
    }

    public View getLayBar() {
        return layBar;
    }

    public void setLayBar(View layBar) {
        this.layBar = layBar;
    }

    public ImageView getIconLeft() {
        return iconLeft;
    }

    public void setIconLeft(ImageView iconLeft) {
        this.iconLeft = iconLeft;
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public void setTvLeft(TextView tvLeft) {
        this.tvLeft = tvLeft;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public ImageView getIconRight() {
        return iconRight;
    }

    public void setIconRight(ImageView iconRight) {
        this.iconRight = iconRight;
    }

    public int getTvTitleColor() {
        return tvTitleColor;
    }

    public void setTvTitleColor(int tvTitleColor) {
        this.tvTitleColor = tvTitleColor;
    }

    public int getTvLeftColor() {
        return tvLeftColor;
    }

    /**
     * Stores the color resource id and, when the left text view exists, resolves the id through
     * the stored context; setContext must have been called first.
     */
    public void setTvLeftColor(int tvLeftColor) {
        this.tvLeftColor = tvLeftColor;
        if(tvLeft!=null){
            tvLeft.setTextColor(context.getResources().getColor(tvLeftColor));
        }
    }

    public int getTvRightColor() {
        return tvRightColor;
    }

    /**
     * Applies the color directly to tvRight, resolving the id through the stored context, so
     * setContext must have been called first.
     */
    public void setTvRightColor(int tvRight_Color) {
        this.tvRightColor = tvRight_Color;
        tvRight.setTextColor( context.getResources().getColor(tvRightColor));
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        // Inflating with this as the root attaches the layout and returns this view itself, so
        // v.findViewById and findViewById below search the same tree.
        View v = inflate(getContext(), R.layout.actionbar_trans, this);
        layBar = v.findViewById(R.id.lay_transroot);
        vStatusBar= v.findViewById(R.id.v_titlebar);
        layBarTitleLay= (RelativeLayout)v.findViewById(R.id.action_bar_lay);
        tvTitle = (TextView) v.findViewById(R.id.tv_actionbar_title);
        layLeft=(View)findViewById(R.id.lay_actionbar_left);
        layRight=(View)findViewById(R.id.lay_actionbar_right);
        tvLeft = (TextView) v.findViewById(R.id.tv_actionbar_left);
        tvRight = (TextView) v.findViewById(R.id.tv_actionbar_right);
        iconLeft = (ImageView) v.findViewById(R.id.iv_actionbar_left);
        iconRight = (ImageView) v.findViewById(R.id.v_actionbar_right);
        barLine= (View)v.findViewById(R.id.v_act_line);
    }

    /**是否显示状态栏*/
    public void setStatusBar(boolean status_bar) {
        // The spacer takes barColorId at the moment it is shown, so call setStatusBarBgColor first
        // for a non-default color. For example, on API 21 with true passed, the version check
        // fails and the else branch hides the spacer.
        this.barState = status_bar;
        if(vStatusBar!=null){
            // 6.0以上系统显示状态栏占位
            if (status_bar &&Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                vStatusBar.setVisibility(VISIBLE);
                vStatusBar.setBackgroundResource(barColorId);
            }else {
                vStatusBar.setVisibility(View.GONE);
            }
        }
    }

    /**状态栏背景颜色**/
    public void setStatusBarBgColor(int bg_color){
        // Only stores the id; nothing is repainted until setStatusBar(true) or setStatusLine(true)
        // runs next.
        this.barColorId=bg_color;
    }

    /**是否显示actionbar区域*/
    public void setStatusBarTitle(boolean status_bar) {
        this.barLayState = status_bar;
        if(layBarTitleLay!=null){
            if(status_bar){
                layBarTitleLay.setVisibility(VISIBLE);
            }else{
                layBarTitleLay.setVisibility(GONE);
            }
        }
    }

    /**是否显示底线**/
    public void setStatusLine(boolean status_line) {
        this.lineState= status_line;
        if (barLine != null) {
            if (status_line) {
                barLine.setVisibility(VISIBLE);
                // The bottom line reuses the status-bar color id rather than a separate line
                // color.
                barLine.setBackgroundResource(barColorId);
            }else{
                barLine.setVisibility(View.GONE);
            }
        }
    }

    /**左图标是否显示*/
    public void setStatusLeftIcon(boolean status_leftImg) {
        if(status_leftImg){
            // init's lookup result is used directly here, so the layout must provide the left icon
            // id.
            iconLeft.setVisibility(VISIBLE);
        }else{
            iconLeft.setVisibility(GONE);
        }
    }

    /**右图标是否显示*/
    public void setStatusRightIcon(boolean status_leftImg) {
        if(status_leftImg){
            iconRight.setVisibility(VISIBLE);
        }else{
            iconRight.setVisibility(GONE);
        }
    }

    /**actionbar标题*/
    public void setTitle(String strTitle) {
        // TextUtils.isEmpty treats null and "" alike and hides the title; a non-empty string only
        // sets the text and leaves visibility as it was.
        if (!TextUtils.isEmpty(strTitle)) {
            tvTitle.setText(strTitle);
        } else {
            tvTitle.setVisibility(GONE);
        }
    }

    /**左侧标题*/
    public void setLeftTitle(String strLeft) {
        // Null or empty text hides the left label; any other string makes it visible and sets it.
        if (!TextUtils.isEmpty(strLeft)) {
            tvLeft.setVisibility(VISIBLE);
            tvLeft.setText(strLeft);
        } else {
            tvLeft.setVisibility(GONE);
        }
    }

    /**
     * Same rule as setLeftTitle, applied to the right label.
     */
    public void setRightTitle(String strRight) {
        if (!TextUtils.isEmpty(strRight)) {
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(strRight);
        } else {
            tvRight.setVisibility(GONE);
        }
    }

    /**actionbar左图片绑定*/
    public void setOnClickLeftIcon(final Context mContext){
        // Each call installs a new listener on the container, replacing the previous one.
        layLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onleftIconListener != null){
                    onleftIconListener.OnClickLeftImg();
                }
            }
        });
    }

    /**右图片绑定*/
    public void setOnClickRightIcon(final Context mContext){
        layRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightIconListener != null){
                    onRightIconListener.OnClickRightImg();
                }
            }
        });
    }

    /**左侧标题**/
    public void setOnClickLeftTitle(final Context mContext){
        // The left text gets its own listener, separate from the icon container, so the text and
        // the icon can route to different callbacks.
        tvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftTitleListener != null){
                    onLeftTitleListener.OnClickLeftBtn();
                }
            }
        });
    }

    /**右侧标题**/
    public void setOnClickRightTitle(final Context mContext){
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightTitleListener != null){
                    onRightTitleListener.OnClickRightBtn();
                }
            }
        });
    }

    /**
     * Only stores the callback; it fires only after setOnClickLeftIcon has attached the click
     * listener.
     */
    public void setOnLeftIconListener(OnLeftIconListener mOnLeftIconListener) {
        onleftIconListener=mOnLeftIconListener;
    }

    public void setOnLeftTitleListener(OnLeftTitleListener mOnLeftTitleListener){
        onLeftTitleListener=mOnLeftTitleListener;
    }

    public void setOnRightIconListener(OnRightIconListener mOnRightIconListener) {
        onRightIconListener=mOnRightIconListener;
    }

    public void setOnRightTitleListener(OnRightTitleListener mOnRightTitleListener){
        onRightTitleListener=mOnRightTitleListener;
    }

    /**左边图标*/
    public interface OnLeftIconListener {
        /**
         * Invoked from the left container's click listener that setOnClickLeftIcon installs.
         */
        void OnClickLeftImg();
    }
    /**左边标题*/
    public interface OnLeftTitleListener {
        void OnClickLeftBtn();
    }
    /**右边图标*/
    public interface OnRightIconListener {
        void OnClickRightImg();
    }
    /**右边标题*/
    public interface OnRightTitleListener {
        void OnClickRightBtn();
    }
}
