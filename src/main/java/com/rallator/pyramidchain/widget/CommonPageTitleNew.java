/*
 * Title bar that inflates a shared layout into itself and sets it up from XML attributes: title
 * text and colour, an optional right-hand label, and an optional back icon whose area finishes the
 * host Activity when tapped. The child views are looked up only in the attribute-set constructor,
 * so the two public setters rely on that constructor having run.
 */
package com.rallator.pyramidchain.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallator.pyramidchain.R;

public class CommonPageTitleNew extends RelativeLayout {
	private static final String TAG = "PageTitle";

	private TextView tvTitle;
	private TextView tvRightText;
	private LinearLayout llLeft;
	private ImageView ivLeft;
	
	public CommonPageTitleNew(Context context) {
        super(context);
    }
	
    public CommonPageTitleNew(final Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(),R.layout.layout_common_page_title, this);

		llLeft = (LinearLayout) findViewById(R.id.llLeft);
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvRightText = (TextView)findViewById(R.id.tvRightText);
		ivLeft = (ImageView)findViewById(R.id.ivLeft);

		// Attribute indices within R.styleable.CommonPageTitle
		TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.CommonPageTitle);
		// getText returns null when the attribute is absent, so the layout's own default text is
		// kept.
		CharSequence title = typedArray.getText(6);
		if(title != null) {
			tvTitle.setText(title);
		}
		CharSequence rightText = typedArray.getText(5);
		if(rightText != null) {
			// The right label is made visible only when text is supplied.
			tvRightText.setVisibility(VISIBLE);
			tvRightText.setText(rightText);
		}
		boolean right_finish = typedArray.getBoolean(3, false);

		int imgBack = typedArray.getResourceId(2, 0);
		if(imgBack != 0) {
			llLeft.setVisibility(VISIBLE);
			ivLeft.setImageResource(imgBack);
			// When this flag is true the icon is still shown, but no click listener is attached
			// here.
			if(!right_finish) {
				llLeft.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping does nothing unless the inflating context is an Activity.
						if(context instanceof Activity) ((Activity)context).finish();
					}
				});
			}
		}

		typedArray.getResourceId(0, R.color.white);
		int textColor = typedArray.getColor(7, 0);
		// A missing colour attribute yields the default 0, and so does an explicit fully
		// transparent colour; both fall back to the fixed colour.
		if(textColor == 0) {
			tvTitle.setTextColor(Color.parseColor("#222222"));
		} else {
			tvTitle.setTextColor(textColor);
		}
		
		// Recycled only after every attribute read, since a recycled TypedArray must not be read
		// again.
		typedArray.recycle();
	}

	public void setTvTitle(String charSequenc) {
		if (charSequenc != null)
			tvTitle.setText(charSequenc);
	}
	
	public void setLeftVisible(int vis){
		llLeft.setVisibility(vis);
	}
}
