/*
 * A custom title bar that inflates a status-bar spacer, a title row with left and right icon and
 * text areas, and a bottom line, then offers setters that show, hide or fill each part. Click
 * handling has two halves: each setOnClick method attaches a view listener that forwards to a
 * callback field, and each setOn...Listener method stores that callback. The callback is read at
 * click time, so the two halves can be called in either order. The color setters resolve resources
 * through the context field, which only setContext assigns.
 */
package com.rallator.pyramidchain.widget.tab;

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
 * @describe: 自定义标题控件
 */
public class TranslucentActionBar extends LinearLayout {

    /**
     * Found once in init; the setters below act on whatever references these fields hold.
     */
    private View layBar, vStatusBar, barLine;
    private RelativeLayout layBarTitleLay;
    private View layLeft, layRight;
    private TextView tvTitle, tvLeft, tvRight;
    private ImageView iconLeft, iconRight;

    /**
     * Record the last flag passed to setStatusBar, setStatusBarTitle and setStatusLine.
     */
    private boolean barState = false;
    private boolean barLayState = false;
    private boolean lineState = false;
    /**
     * These hold color resource ids, not resolved colors. barColorId is used for both the status
     * spacer and the bottom line.
     */
    private int barColorId = R.color.bg_status_bar_white;
    private int tvTitleColor = R.color.text_font;
    private int tvLeftColor = R.color.text_font;
    private int tvRightColor = R.color.text_font;
    /**
     * Separate from getContext(), and null until setContext is called; setTvLeftColor and
     * setTvRightColor read it.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public TranslucentActionBar(Context context) {
        super(context);
        init();
    }

    public TranslucentActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TranslucentActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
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

    /**
     * Replacing the reference redirects later setTitle calls to the given view. It does not change
     * the inflated hierarchy.
     */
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

    /**
     * Only stores the id and does not touch tvTitle's current color.
     */
    public void setTvTitleColor(int tvTitleColor) {
        this.tvTitleColor = tvTitleColor;
    }

    public int getTvLeftColor() {
        return tvLeftColor;
    }

    /**
     * Stores the id, then applies it at once when tvLeft exists. setContext must have been called
     * first, or the context lookup fails.
     */
    public void setTvLeftColor(int tvLeftColor) {
        this.tvLeftColor = tvLeftColor;
        if (tvLeft != null) {
            tvLeft.setTextColor(context.getResources().getColor(this.tvLeftColor));
        }
    }

    public int getTvRightColor() {
        return tvRightColor;
    }

    public void setTvRightColor(int tvRightColor) {
        this.tvRightColor = tvRightColor;
        // Unlike the left variant, there is no null check on tvRight, and it also needs setContext
        // beforehand.
        tvRight.setTextColor(context.getResources().getColor(this.tvRightColor));
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // View.inflate with this as root attaches the layout, so findViewById on view and on this
        // reach the same children, as the two lines below rely on.
        View view = inflate(getContext(), R.layout.actionbar_trans, this);
        layBar = view.findViewById(R.id.lay_transroot);
        vStatusBar = view.findViewById(R.id.v_titlebar);
        layBarTitleLay = (RelativeLayout) view.findViewById(R.id.action_bar_lay);
        tvTitle = (TextView) view.findViewById(R.id.tv_actionbar_title);
        layLeft = findViewById(R.id.lay_actionbar_left);
        layRight = findViewById(R.id.lay_actionbar_right);
        tvLeft = (TextView) view.findViewById(R.id.tv_actionbar_left);
        tvRight = (TextView) view.findViewById(R.id.tv_actionbar_right);
        iconLeft = (ImageView) view.findViewById(R.id.iv_actionbar_left);
        iconRight = (ImageView) view.findViewById(R.id.v_actionbar_right);
        barLine = view.findViewById(R.id.v_act_line);
    }

    public void setStatusBar(boolean b) {
        barState = b;
        if (vStatusBar != null) {
            // The spacer shows only when b is true and the device runs API 23 (M) or newer; on
            // older versions it stays GONE even for true. Its background comes from barColorId at
            // this moment, so setStatusBarBgColor must be called before this to take effect.
            if (b && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                vStatusBar.setVisibility(VISIBLE);
                vStatusBar.setBackgroundResource(barColorId);
            } else {
                vStatusBar.setVisibility(GONE);
            }
        }
    }

    /**
     * Only stores the id. The new color reaches the views at the next setStatusBar(true) or
     * setStatusLine(true).
     */
    public void setStatusBarBgColor(int id) {
        barColorId = id;
    }

    public void setStatusBarTitle(boolean b) {
        barLayState = b;
        if (layBarTitleLay != null) {
            if (b) {
                // Toggles the whole title row container with GONE, so hiding it frees its space.
                layBarTitleLay.setVisibility(VISIBLE);
            } else {
                layBarTitleLay.setVisibility(GONE);
            }
        }
    }

    public void setStatusLine(boolean state) {
        lineState = state;
        if (barLine != null) {
            if (state) {
                barLine.setVisibility(VISIBLE);
                // Uses the same barColorId as the status spacer, not a separate line color.
                barLine.setBackgroundResource(barColorId);
            } else {
                barLine.setVisibility(GONE);
            }
        }
    }


    /**
     * No null check; these rely on init having found the icon views.
     */
    public void setStatusLeftIcon(boolean icon_lef) {
        if (icon_lef) {
            iconLeft.setVisibility(VISIBLE);
        } else {
            iconLeft.setVisibility(GONE);
        }
    }

    public void setStatusRightIcon(boolean icon_lef) {
        if (icon_lef) {
            iconRight.setVisibility(VISIBLE);
        } else {
            iconRight.setVisibility(GONE);
        }
    }

    /**
     * Null or empty text hides the title with GONE instead of showing a blank, and the left and
     * right titles follow the same rule.
     */
    public void setTitle(String title_s) {
        if (!TextUtils.isEmpty(title_s)) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(title_s);
        } else {
            tvTitle.setVisibility(GONE);
        }
    }

    public void setLeftTitle(String title_s) {
        if (!TextUtils.isEmpty(title_s)) {
            tvLeft.setVisibility(VISIBLE);
            tvLeft.setText(title_s);
        } else {
            tvLeft.setVisibility(GONE);
        }
    }

    public void setRightTitle(String title_s) {
        if (!TextUtils.isEmpty(title_s)) {
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(title_s);
        } else {
            tvRight.setVisibility(GONE);
        }
    }

    public void setOnClickLeftIcon(Context context) {
        // The listener goes on the whole left area, not only the icon. It reads onleftIconListener
        // when a click happens, so nothing runs while that is null.
        layLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onleftIconListener != null) {
                    onleftIconListener.OnClickLeftImg();
                }
            }
        });
    }

    public void setOnClickRightIcon(Context context) {
        layRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightIconListener != null) {
                    onRightIconListener.OnClickRightImg();
                }
            }
        });
    }

    public void setOnClickLeftTitle(Context context) {
        // Left title taps are attached to tvLeft itself and forward to onLeftTitleListener.
        tvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftTitleListener != null) {
                    onLeftTitleListener.OnClickLeftBtn();
                }
            }
        });
    }

    public void setOnClickRightTitle(Context context) {
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightTitleListener != null) {
                    onRightTitleListener.OnClickRightBtn();
                }
            }
        });
    }

    /**
     * Null until set. Each callback fires only after its matching setOnClick method has attached
     * the view listener.
     */
    private OnLeftIconListener onleftIconListener;
    private OnLeftTitleListener onLeftTitleListener;
    private OnRightTitleListener onRightTitleListener;
    private OnRightIconListener onRightIconListener;

    public interface OnLeftIconListener {
        public void OnClickLeftImg();
    }

    public interface OnLeftTitleListener {
        public void OnClickLeftBtn();
    }

    public interface OnRightTitleListener {
        public void OnClickRightBtn();
    }

    public interface OnRightIconListener {
        public void OnClickRightImg();
    }

    /**
     * Replaces any earlier callback. Passing null silences clicks but leaves the view listener
     * attached.
     */
    public void setOnLeftIconListener(OnLeftIconListener listener) {
        onleftIconListener = listener;
    }

    public void setOnLeftTitleListener(OnLeftTitleListener listener) {
        onLeftTitleListener = listener;
    }

    public void setOnRightIconListener(OnRightIconListener listener) {
        onRightIconListener = listener;
    }

    public void setOnRightTitleListener(OnRightTitleListener listener) {
        onRightTitleListener = listener;
    }
}
