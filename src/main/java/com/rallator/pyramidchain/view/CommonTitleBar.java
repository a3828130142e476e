/*
 * Builds a title bar with a centered bold title and up to four optional buttons, two per side,
 * from XML styled attributes. During construction, slot 5 supplies the title text and slot 4 its
 * color. Slots 0 to 3 each become an image button if they hold a resource id, otherwise a text
 * button if they hold non-empty text, otherwise nothing. Each built button is stored in mButtons
 * under its fixed id, so the public setters, show, hide and click wiring can find it later. Any of
 * these calls for an id with no button does nothing.
 */
package com.rallator.pyramidchain.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.utils.DensityUtil;

/**
 * 说明：标题
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * Button ids reuse positive, unique string resource ids. Each serves both as a view id for
     * RelativeLayout anchors and as a key into mButtons.
     */
    public static final int LEFT_BUTTON_ID = R.string.left_button;
    public static final int RIGHT_BUTTON_ID = R.string.right_button;
    public static final int LEFT_SECOND_BUTTON_ID = R.string.left_second_button;
    public static final int RIGHT_SECOND_BUTTON_ID = R.string.right_second_button;
    /**
     * Holds one view per id. Building again for the same id replaces the entry, so later setters
     * reach only the newest view.
     */
    private SparseArray<View> mButtons = new SparseArray<>(4);

    private TextView mTvTitle;

    private float mTitleSize = 18;
    private float mBtnTextSize = 16;
    /**
     * Field initializers run after the RelativeLayout constructor and before init, so getResources
     * is usable here.
     */
    private int mBtnTextColor = getResources().getColor(R.color.text_font_deep);
    /**
     * Assigned straight to margins as pixels, not converted from dp like the height and padding in
     * init.
     */
    private int mBtnMargin = 18;

    private int mTitleBarHeight;                        //按钮高度
    private int mBtnPadding;                            //内边距

    private int mBackgroundColor = getResources().getColor(R.color.transparent);
    private int mTitleColor = mBtnTextColor;
    public CommonTitleBar (Context context) {
        this(context, null);
    }

    public CommonTitleBar (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // 48dp and 10dp converted to pixels for this screen. The height is both the text button
        // height and its minimum width.
        mTitleBarHeight = DensityUtil.dp2px(context, 48);
        mBtnPadding = DensityUtil.dp2px(context, 10);
        // The indexes 0 to 5 used below are positions in the action_bar styleable array and follow
        // the order its attributes are declared in.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.action_bar);
        setBackgroundColor(mBackgroundColor);

        // Yields null when the attribute is absent, leaving the title empty. The title is added
        // before any button.
        String title = typedArray.getString(5);
        int titleColor = typedArray.getColor(4,
                getResources().getColor(R.color.text_font_deep));
        addView(buildTitle(title, titleColor));

        // 获取属性信息并记录
        parseTypedArray(
                typedArray,
                LEFT_BUTTON_ID,
                0);
        parseTypedArray(
                typedArray,
                RIGHT_BUTTON_ID,
                2);
        parseTypedArray(
                typedArray,
                LEFT_SECOND_BUTTON_ID,
                1);
        parseTypedArray(
                typedArray,
                RIGHT_SECOND_BUTTON_ID,
                3);
        // Must come last, because the array can't be read after recycling.
        typedArray.recycle();
    }

    private void parseTypedArray(TypedArray array, int id, int index) {
        // A resource reference takes precedence over text; 0 means the slot holds none. Example: a
        // drawable in slot 0 gives an ImageView with id LEFT_BUTTON_ID, and a plain string gives a
        // TextView.
        int res = array.getResourceId(index, 0);
        if (res > 0) {
            addView(buildImageButton(id, res));
        } else {
            CharSequence title = array.getText(index);
            // Empty or missing text adds no button, so later calls for this id are ignored.
            if (title != null && !title.equals("")) {
                addView(buildTextButton(id, title));
            }
        }
    }

    // 构建标题
    private View buildTitle(String titleText, int textColor) {
        mTvTitle = new TextView(getContext());
        LayoutParams params =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centered in the whole bar regardless of the buttons. At most 10 ems on one line, with
        // longer titles cut off by an ellipsis.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTvTitle.setLayoutParams(params);
        mTvTitle.setText(titleText);
        mTvTitle.setPadding(mBtnPadding, mBtnPadding, mBtnPadding, mBtnPadding);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setSingleLine();
        mTvTitle.setMaxEms(10);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvTitle.setTextColor(textColor);
        mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Fixed at 15sp.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return mTvTitle;
    }
    // 构造一个图片按钮
    public View buildImageButton(int id, int resId) {
        ImageView imgButton = new ImageView(getContext());
        // This id is also the anchor that LEFT_SECOND_BUTTON_ID and RIGHT_SECOND_BUTTON_ID
        // position against.
        imgButton.setId(id);
        LayoutParams params =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setButtonRule(params, id);
        imgButton.setLayoutParams(params);
        imgButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imgButton.setPadding(mBtnPadding, mBtnPadding, mBtnPadding, mBtnPadding);
        imgButton.setImageResource(resId);
        // Registering makes the button reachable by id. The caller still has to add the returned
        // view, as init does with addView.
        mButtons.put(id, imgButton);
        return imgButton;
    }

    // 构造一个文字按钮
    public View buildTextButton(int id, CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setId(id);
        LayoutParams params =
                new LayoutParams(LayoutParams.WRAP_CONTENT, mTitleBarHeight);
        setButtonRule(params, id);
        textView.setLayoutParams(params);
        textView.setText(text);
        textView.setMinWidth(mTitleBarHeight);
        textView.setPadding(mBtnPadding, mBtnPadding, mBtnPadding, mBtnPadding);
        textView.setGravity(Gravity.CENTER);
        // With no unit given, the 16 is read as sp.
        textView.setTextSize(mBtnTextSize);
        textView.setTextColor(mBtnTextColor);
        mButtons.put(id, textView);
        return textView;
    }

    private void setButtonRule(LayoutParams params, int id) {
        // Ids outside the four constants get no rules.
        switch (id) {
            case LEFT_BUTTON_ID:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.leftMargin = mBtnMargin;
                params.rightMargin = mBtnMargin;
                break;
            case LEFT_SECOND_BUTTON_ID:
                params.addRule(RelativeLayout.RIGHT_OF, LEFT_BUTTON_ID);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.leftMargin = mBtnMargin;
                params.rightMargin = mBtnMargin;
                break;
            case RIGHT_BUTTON_ID:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.leftMargin = mBtnMargin;
                // Right margin of 13 pixels, narrower than the 18 used elsewhere.
                params.rightMargin = 13;
                break;
            case RIGHT_SECOND_BUTTON_ID:
                params.addRule(RelativeLayout.LEFT_OF, RIGHT_BUTTON_ID);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.leftMargin = mBtnMargin;
                params.rightMargin = mBtnMargin;
                break;
        }
    }

    // 设置背景色
    public void setBackground(int resId) {
        // Takes a color resource id. It overloads View.setBackground(Drawable) rather than
        // overriding it, since the parameter type differs.
        setBackgroundColor(getResources().getColor(resId));
    }

    // 设置标题和点击事件
    public void setTitle(int resId) {
        // mTvTitle is built in init, so it is set for every constructor.
        mTvTitle.setText(resId);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        mTvTitle.setOnClickListener(listener);
    }

    // 设置标题色
    public void setTitleColor(int resId) {
        // The value goes straight to setTextColor, so pass a resolved color int, not a resource
        // id.
        mTvTitle.setTextColor(resId);
    }

    // 设置按钮图片
    public void setButtonImage(int id, int resId) {
        // Casts to ImageView, so this id must hold an image button; a text button under it throws
        // ClassCastException.
        View v = mButtons.get(id);
        if (v != null) {
            ((ImageView) v).setImageResource(resId);
        }
    }

    public View getView(int id) {
        // Returns null when no button was built for the id.
        return mButtons.get(id);
    }

    // 设置按钮文字
    public void setButtonText(int id, String text) {
        // Needs a text button under the id, since an ImageView is not a TextView and the cast
        // throws.
        View v = mButtons.get(id);
        if (v != null) {
            ((TextView) v).setText(text);
        }
    }

    // 设置按钮文字颜色
    public void setButtonTextColor(int id, int color) {
        View v = mButtons.get(id);
        if (v != null) {
            ((TextView) v).setTextColor(color);
        }
    }

    // 显示按钮
    public void show(int id) {
        setButtonVisible(id, true);
    }

    // 隐藏按钮
    public void hide(int id) {
        setButtonVisible(id, false);
    }

    // 设置按钮是否显示
    private void setButtonVisible(int id, boolean isVisible) {
        View v = mButtons.get(id);
        if (v != null) {
            // Uses INVISIBLE, not GONE, so a hidden button keeps its space and second buttons
            // anchored to it stay in place.
            int vi = isVisible ? View.VISIBLE : View.INVISIBLE;
            v.setVisibility(vi);
        }
    }

    /**
     * Overloads View.setOnClickListener with an id and attaches the listener to that button only,
     * not to the bar.
     */
    public void setOnClickListener(int id, View.OnClickListener listener) {
        View v = mButtons.get(id);
        if (v != null) {
            v.setOnClickListener(listener);
        }
    }
}
