/*
 * Horizontal bar built from the actionbar_trans layout: a status-bar spacer, a title row with left
 * and right icon and text slots, and a bottom line. Every constructor runs init, which inflates
 * the layout and caches the child views. Public setters then toggle visibility, set text and apply
 * colors given as resource ids. Clicks reach callers in two steps: a setOnClick method attaches a
 * handler to a slot, and the matching setOn...Listener stores the callback that this handler looks
 * up at click time.
 */
package com.rallator.pyramidchain.view.tab;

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
 * 描述: ActionBar布局
 */
public class TranslucentActionBar extends LinearLayout {
    /**
     * Assigned only by setContext, never by the constructors. setTvLeftColor and setTvRightColor
     * resolve colors through it, so setContext must be called before either of them.
     */
    private Context context;

    /* UI */
    private View layBar, vStatusBar, barLine, layLeft, layRight;
    private RelativeLayout layBarTitleLay;
    private ImageView iconLeft, iconRight;
    private TextView tvLeft, tvTitle, tvRight;

    /* config */
    private OnLeftIconListener onleftIconListener;
    private OnRightIconListener onRightIconListener;
    private OnLeftTitleListener onLeftTitleListener;
    private OnRightTitleListener onRightTitleListener;

    /**
     * Record the last value passed to setStatusBar, setStatusBarTitle and setStatusLine
     * respectively.
     */
    private boolean barState = false, barLayState = false, lineState = false;
    /**
     * These are color resource ids, not ARGB values. barColorId paints both the status-bar view
     * and the bottom line. tvTitleColor is only stored and is not applied to the title view.
     */
    private int barColorId = R.color.bg_status_bar_white, tvTitleColor = R.color.text_font,
            tvLeftColor = R.color.text_font, tvRightColor = R.color.text_font;

    public void setContext(Context context) {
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
     * Stores the resource id and, when the left text view exists, resolves it through context and
     * applies it at once.
     */
    public void setTvLeftColor(int tvLeft_Color) {
        tvLeftColor = tvLeft_Color;
        if (null != tvLeft) {
            tvLeft.setTextColor(context.getResources().getColor(tvLeftColor));
        }
    }

    public int getTvRightColor() {
        return tvRightColor;
    }

    public void setTvRightColor(int tvRight_Color) {
        tvRightColor = tvRight_Color;
        // Applied immediately, which requires both tvRight and context to be non-null at this
        // point.
        tvRight.setTextColor(context.getResources().getColor(tvRightColor));
    }

    public TranslucentActionBar(Context context) {
        super(context);
        this.init();
    }

    public TranslucentActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public TranslucentActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    private void init() {
        this.setOrientation(LinearLayout.HORIZONTAL);
        // With this bar as root, the layout is attached to it and the returned view is the bar
        // itself, so the lookups below search its inflated children.
        View view = inflate(this.getContext(), R.layout.actionbar_trans, this);

        layBar = view.findViewById(R.id.lay_transroot);
        vStatusBar = view.findViewById(R.id.v_titlebar);
        layBarTitleLay = view.findViewById(R.id.action_bar_lay);
        tvTitle = view.findViewById(R.id.tv_actionbar_title);

        // These containers receive the icon click handlers, while tvLeft and tvRight get their own
        // handlers for text clicks.
        layLeft = findViewById(R.id.lay_actionbar_left);
        layRight = findViewById(R.id.lay_actionbar_right);

        tvLeft = view.findViewById(R.id.tv_actionbar_left);
        tvRight = view.findViewById(R.id.tv_actionbar_right);

        iconLeft = view.findViewById(R.id.iv_actionbar_left);
        iconRight = view.findViewById(R.id.v_actionbar_right);

        barLine = view.findViewById(R.id.v_act_line);
    }

    /**
     * func: 状态栏显示或者隐藏
     */
    public void setStatusBar(boolean status_bar) {
        barState = status_bar;
        if (null != vStatusBar) {
            // The spacer appears only when requested and only on API 23 or later; on older
            // versions it stays gone even for true. Its color is read from barColorId now, so
            // setStatusBarBgColor has to be called first.
            if (status_bar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                vStatusBar.setVisibility(VISIBLE);
                vStatusBar.setBackgroundResource(barColorId);
            } else {
                vStatusBar.setVisibility(GONE);
            }
        }
    }

    /**
     * func: 设置状态栏背景色
     */
    public void setStatusBarBgColor(int bg_color) {
        // Only stores the id. Views that are already visible keep their old background until
        // setStatusBar or setStatusLine is called again.
        barColorId = bg_color;
    }

    /**
     * func:标题栏显示或者隐藏
     */
    public void setStatusBarTitle(boolean status_bar) {
        barLayState = status_bar;
        if (null != layBarTitleLay) {
            if (status_bar) {
                layBarTitleLay.setVisibility(VISIBLE);
            } else {
                layBarTitleLay.setVisibility(GONE);
            }
        }
    }

    /**
     * func:  底部线显示或者隐藏
     */
    public void setStatusLine(boolean status_line) {
        lineState = status_line;
        if (null != barLine) {
            if (status_line) {
                barLine.setVisibility(VISIBLE);
                // The line reuses the status-bar color id rather than a separate one.
                barLine.setBackgroundResource(barColorId);
            } else {
                barLine.setVisibility(GONE);
            }
        }
    }

    /**
     * func:  左边Icon显示或者隐藏
     */
    public void setStatusLeftIcon(boolean status_leftImg) {
        // GONE rather than INVISIBLE, so a hidden icon frees its space in the layout.
        if (status_leftImg) {
            iconLeft.setVisibility(VISIBLE);
        } else {
            iconLeft.setVisibility(GONE);
        }
    }

    /**
     * func: 右边Icon显示或者隐藏
     */
    public void setStatusRightIcon(boolean status_leftImg) {
        if (status_leftImg) {
            iconRight.setVisibility(VISIBLE);
        } else {
            iconRight.setVisibility(GONE);
        }
    }

    /**
     * func: 标题
     */
    public void setTitle(String strTitle) {
        // An empty title hides the view. A later non-empty title makes it visible again.
        if (!TextUtils.isEmpty(strTitle)) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(strTitle);
        } else {
            tvTitle.setVisibility(GONE);
        }
    }

    /**
     * func:左标题
     */
    public void setLeftTitle(String strLeft) {
        // Same rule as setTitle: a null or empty string hides the left text, and anything else
        // shows and sets it.
        if (!TextUtils.isEmpty(strLeft)) {
            tvLeft.setVisibility(VISIBLE);
            tvLeft.setText(strLeft);
        } else {
            tvLeft.setVisibility(GONE);
        }
    }

    /**
     * func:右标题
     */
    public void setRightTitle(String strRight) {
        if (!TextUtils.isEmpty(strRight)) {
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(strRight);
        } else {
            tvRight.setVisibility(GONE);
        }
    }

    /**
     * func:左边按键接口调用
     */
    public void setOnClickLeftIcon(Context mContext) {
        // The handler reads the listener on each click, so setOnLeftIconListener may be called
        // before or after this; with no listener, a click does nothing. The whole left container
        // is clickable, not just the icon.
        layLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onleftIconListener) {
                    onleftIconListener.OnClickLeftImg();
                }
            }
        });
    }

    /**
     * func:右边按键接口调用
     */
    public void setOnClickRightIcon(Context mContext) {
        // Mirrors the left side: a click anywhere on the right container goes to the stored
        // right-icon listener.
        layRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onRightIconListener) {
                    onRightIconListener.OnClickRightImg();
                }
            }
        });
    }

    /**
     * func:左标题接口
     */
    public void setOnClickLeftTitle(Context mContext) {
        // Text clicks go to a listener separate from the icon one; as with the icon, the listener
        // is read at click time.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onLeftTitleListener) {
                    onLeftTitleListener.OnClickLeftBtn();
                }
            }
        });
    }

    /**
     * func:右标题接口
     */
    public void setOnClickRightTitle(Context mContext) {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onRightTitleListener) {
                    onRightTitleListener.OnClickRightBtn();
                }
            }
        });
    }

    /**
     * func:按键回调LEFT-ICON接口
     */
    public void setOnLeftIconListener(OnLeftIconListener onleftIconListener) {
        // Only stores the callback. It has no effect unless setOnClickLeftIcon has wired the click
        // handler; the other listener setters below follow the same rule.
        this.onleftIconListener = onleftIconListener;
    }

    /**
     * func:按键回调LEFT-Title接口
     */
    public void setOnLeftTitleListener(OnLeftTitleListener onLeftTitleListener) {
        this.onLeftTitleListener = onLeftTitleListener;
    }

    /**
     * func:按键回调RIGHT-ICON接口
     */
    public void setOnRightIconListener(OnRightIconListener onRightIconListener) {
        this.onRightIconListener = onRightIconListener;
    }

    /**
     * func:按键回调RIGHT-Title接口
     */
    public void setOnRightTitleListener(OnRightTitleListener onRightTitleListener) {
        this.onRightTitleListener = onRightTitleListener;
    }

    /**
     * Callbacks fired by the click handlers above, one interface per slot so that each can be
     * implemented on its own.
     */
    public interface OnLeftIconListener {
        void OnClickLeftImg();
    }

    public interface OnRightIconListener {
        void OnClickRightImg();
    }

    public interface OnLeftTitleListener {
        void OnClickLeftBtn();
    }

    public interface OnRightTitleListener {
        void OnClickRightBtn();
    }
}
