/*
 * A title bar built as a RelativeLayout: a centred bold title plus up to four optional buttons
 * (left, right, and a second one beside each) read from the action_bar styled attributes when it
 * is inflated or constructed. Each created button is stored in mButtons under its R.string id,
 * which is also its view id. The public setters and show, hide and setOnClickListener look buttons
 * up by that id and do nothing when that button was never created. Only the title is always
 * present, so the title setters can be called right after construction.
 */
package com.rallator.pyramidchain.pyramid.base.widget;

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
 * description: 通用titleBar
 */
public class CommonTitleBar extends RelativeLayout {
    public static final int LEFT_BUTTON_ID = R.string.left_button;
    public static final int LEFT_SECOND_BUTTON_ID = R.string.left_second_button;
    public static final int RIGHT_BUTTON_ID = R.string.right_button;
    public static final int RIGHT_SECOND_BUTTON_ID = R.string.right_second_button;
    /**
     * Keyed by the *_BUTTON_ID constants; holds only the buttons that the attributes actually
     * defined.
     */
    private SparseArray<View> mButtons = new SparseArray<>(4);
    private TextView mTvTitle;
    private float mTitleSize = 18;
    private float mBtnTextSize = 16;
    /**
     * Field initialisers run after the RelativeLayout constructor, so getResources() is already
     * usable here.
     */
    private int mBtnTextColor = getResources().getColor(R.color.text_font_deep);
    private int mTitleColor = mBtnTextColor;
    private int mBackgroundColor = getResources().getColor(R.color.transparent);
    private int mTitleBarHeight;
    private int mBtnPadding;
    /**
     * Applied directly to LayoutParams margins, so this is in raw pixels, not dp.
     */
    private int mBtnMargin = 18;


    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Converted once here; text buttons use this height for both their height and their
        // minimum width.
        mTitleBarHeight = DensityUtil.dp2px(context, 48);
        mBtnPadding = DensityUtil.dp2px(context, 10);
        // Attribute indices are used positionally: 0 to 3 supply the four buttons, 4 the title
        // colour, 5 the title text.
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.action_bar);
        setBackgroundColor(mBackgroundColor);
        String title = tArray.getString(5);
        int titleColor = tArray.getColor(4, getResources().getColor(R.color.text_font_deep));
        addView(buildTitle(title, titleColor));
        // The left and right buttons are parsed before the second buttons, whose layout rules are
        // anchored to the primary buttons' ids.
        parseTypedArray(tArray, LEFT_BUTTON_ID, 0);
        parseTypedArray(tArray, RIGHT_BUTTON_ID, 2);
        parseTypedArray(tArray, LEFT_SECOND_BUTTON_ID, 1);
        parseTypedArray(tArray, RIGHT_SECOND_BUTTON_ID, 3);
        // Recycled only after every read, since parseTypedArray still reads from it.
        tArray.recycle();
    }

    /**
     * The third parameter is the attribute index to read, not a drawable id.
     */
    private void parseTypedArray(TypedArray tArray, int resId, int rightBtnImage) {
        int btnImage = tArray.getResourceId(rightBtnImage, 0);
        // A non-string resource reference, such as a drawable, yields an image button; a string
        // resource or literal text falls through to a text button, and a missing or empty value
        // adds nothing.
        if (btnImage > 0 && !"string".equals(getResources().getResourceTypeName(btnImage))) {
            addView(buildImageButton(resId, btnImage));
        } else {
            CharSequence text = tArray.getText(rightBtnImage);
            if (text != null && !text.equals("")) {
                addView(buildTextButton(resId, text));
            }
        }
    }

    private View buildTitle(String title, int titleColor) {
        mTvTitle = new TextView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTvTitle.setLayoutParams(params);
        mTvTitle.setText(title);
        mTvTitle.setPadding(mBtnPadding, mBtnPadding, mBtnPadding, mBtnPadding);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setSingleLine();
        // Single line, at most 10 ems wide, with an ellipsis at the end, so a long title cannot
        // push into the side buttons.
        mTvTitle.setMaxEms(10);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvTitle.setTextColor(titleColor);
        mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Fixed at 16sp; mTitleSize is not consulted.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return mTvTitle;
    }

    public View buildImageButton(int id, int image) {
        ImageView imageView = new ImageView(getContext());
        imageView.setId(id);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The layout rule depends on which slot the id names; an id that is not one of the four
        // constants gets no positioning rule.
        setButtonRule(params, id);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setPadding(mBtnPadding, mBtnPadding, mBtnPadding, mBtnPadding);
        imageView.setImageResource(image);
        mButtons.put(id, imageView);
        return imageView;
    }

    public View buildTextButton(int id, CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setId(id);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                mTitleBarHeight);
        setButtonRule(params, id);
        textView.setLayoutParams(params);
        textView.setText(text);
        textView.setMinWidth(mTitleBarHeight);
        textView.setPadding(mBtnPadding, mBtnPadding, mBtnPadding, mBtnPadding);
        textView.setGravity(Gravity.CENTER);
        // The single-argument setTextSize interprets the value as sp.
        textView.setTextSize(mBtnTextSize);
        textView.setTextColor(mBtnTextColor);
        mButtons.put(id, textView);
        return textView;
    }

    private void setButtonRule(LayoutParams params, int id) {
        switch (id) {
            case LEFT_BUTTON_ID:
                params.addRule(ALIGN_PARENT_LEFT);
                params.addRule(CENTER_VERTICAL);
                params.leftMargin = mBtnMargin;
                params.rightMargin = mBtnMargin;
                break;
            case RIGHT_BUTTON_ID:
                params.addRule(ALIGN_PARENT_RIGHT);
                params.addRule(CENTER_VERTICAL);
                params.leftMargin = mBtnMargin;
                // The right button uses a 13px right margin instead of mBtnMargin.
                params.rightMargin = 13;
                break;
            case LEFT_SECOND_BUTTON_ID:
                // This places the second button to the right of the left button's view id; the
                // right-side counterpart is mirrored with LEFT_OF.
                params.addRule(RIGHT_OF, LEFT_BUTTON_ID);
                params.addRule(CENTER_VERTICAL);
                params.leftMargin = mBtnMargin;
                params.rightMargin = mBtnMargin;
                break;
            case RIGHT_SECOND_BUTTON_ID:
                params.addRule(LEFT_OF, RIGHT_BUTTON_ID);
                params.addRule(CENTER_VERTICAL);
                params.leftMargin = mBtnMargin;
                params.rightMargin = mBtnMargin;
                break;
        }
    }

    /**
     * Takes a color resource id and resolves it, unlike setTitleColor, which expects an already
     * resolved color value.
     */
    public void setBackground(int backgroundColor) {
        this.setBackgroundColor(getResources().getColor(backgroundColor));
    }

    public void setTitle(int title) {
        this.mTvTitle.setText(title);
    }

    public void setTitle(String title) {
        this.mTvTitle.setText(title);
    }

    /**
     * 设置 Title 的单击事件
     *
     * @param listener 单击事件 listener
     */
    public void setTitleClickListener(OnClickListener listener) {
        this.mTvTitle.setOnClickListener(listener);
    }

    public void setTitleColor(int colorId) {
        this.mTvTitle.setTextColor(colorId);
    }

    /**
     * The stored view is cast to ImageView, so the id must name a button that was built from an
     * image attribute.
     */
    public void setButtonImage(int resId, int drawableId) {
        View view = mButtons.get(resId);
        if (view != null) {
            ((ImageView) view).setImageResource(drawableId);
        }
    }

    public View getView(int resId) {
        return mButtons.get(resId);
    }

    /**
     * The cast to TextView holds only for a button that was built as a text button.
     */
    public void setButtonText(int resId, String text) {
        View view = mButtons.get(resId);
        if (view != null) {
            ((TextView) view).setText(text);
        }
    }

    public void setButtonTextColor(int resId, int colorId) {
        View view = mButtons.get(resId);
        if (view != null) {
            ((TextView) view).setTextColor(colorId);
        }
    }

    public void show(int resId) {
        setButtonVisible(resId, true);
    }

    public void hide(int resId) {
        setButtonVisible(resId, false);
    }

    private void setButtonVisible(int resId, boolean visible) {
        View view = mButtons.get(resId);
        if (view != null) {
            // INVISIBLE, not GONE, keeps the button's space, so the second button anchored beside
            // it does not shift.
            view.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * 设置监听
     *
     * @param resId    按钮 id，如 LEFT_BUTTON_ID 或 RIGHT_BUTTON_ID
     * @param listener onClickListener
     */
    public void setOnClickListener(int resId, OnClickListener listener) {
        View view = mButtons.get(resId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
