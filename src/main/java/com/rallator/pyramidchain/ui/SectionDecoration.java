/*
 * Draws group headers for a RecyclerView of ContactItemBean items and keeps the current group's
 * header pinned to the top. A caller-supplied DecorationCallback gives each adapter position a
 * group id and header text, and the id "-1" means the item has no header. getItemOffsets reserves
 * topGap pixels above the first item of each group, onDraw paints headers into those gaps beneath
 * the items, and onDrawOver paints one header per visible group on top, pushing the pinned header
 * up when the next group reaches it. dataList and the callback are both indexed by adapter
 * position.
 */
package com.rallator.pyramidchain.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.utils.LogUtils;

import java.util.List;

public class SectionDecoration extends RecyclerView.ItemDecoration {

    private final int topGap;//分组标题高度
    /**
     * Used twice: doubled as the text's left inset and divided by three (integer division) as how
     * far the baseline sits above the header bottom; at 30px that gives a 60px inset and a 10px
     * lift.
     */
    private final int alignBottom;
    private final Paint mPaint;
    private final TextPaint mTextPaint;
    private final Paint.FontMetrics mFontMetrics;
    public DecorationCallback callback;
    private List<ContactItemBean> dataList;

    public SectionDecoration(Context context, List<ContactItemBean> dataList, DecorationCallback callback) {
        Resources resources = context.getResources();
        this.callback = callback;
        this.dataList = dataList;
        mPaint = new Paint();
        mPaint.setColor(resources.getColor(R.color.bg_view_gray));
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        // The size is in pixels, so the header text does not scale with screen density.
        mTextPaint.setTextSize(30);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mFontMetrics = new Paint.FontMetrics();
        topGap = resources.getDimensionPixelSize(R.dimen._20dp);
        alignBottom = resources.getDimensionPixelSize(R.dimen._10dp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        LogUtils.i("-----------getItemOffsets----" + pos);
        //不予显示
        String groupId = callback.getGroupId(pos);
        // Items in group "-1" get no gap and keep the offsets the superclass set.
        if (groupId.equals("-1"))
            return;

        if (pos == 0 || isFirstInGroup(pos)) {
            outRect.top = topGap;

            // This check reads dataList, not the callback: a group's first item whose own base
            // index tag is empty gets no gap.
            if (TextUtils.isEmpty(dataList.get(pos).getBaseIndexTag())) {
                outRect.top = 0;
            }
        } else {
            outRect.top = 0;
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            String groupId = callback.getGroupId(position);
            // A "-1" child ends drawing for all later children in this pass, not just for itself.
            if (TextUtils.equals(groupId, "-1")) {
                return;
            }
            float textY = view.getTop();
            // Clamping keeps the text baseline at least topGap down, so it stays inside the list
            // when its item has scrolled above the top.
            textY = Math.max(topGap, textY);
            String title = callback.getGroupFirstLine(position).toUpperCase();
            if (TextUtils.isEmpty(title)) {
                c.drawRect(left, view.getTop(),
                        right, view.getTop(), mPaint);
                return;
            } else if (position == 0 || isFirstInGroup(position)) {
                // Example: with topGap 40px and view top 100, the rect spans y 60 to 100.
                float top = view.getTop() - topGap;
                float bottom = view.getTop();
                c.drawRect(left, top,
                        right, bottom, mPaint);
                c.drawText(title, left + alignBottom * 2, textY - alignBottom / 3, mTextPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int textSize = (int) mTextPaint.getTextSize();
        float descent = mFontMetrics.descent;
        String preGroupId, groupId;
        // Starting at "-1" means the first visible child in a real group always draws, and later
        // children draw only when their group differs from the previous child's.
        preGroupId = "-1";
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            groupId = callback.getGroupId(position);
            if (groupId.equals("-1") || groupId.equals(preGroupId)) {
                preGroupId = groupId;
                continue;
            }
            preGroupId = groupId;
            String firstLine = callback.getGroupFirstLine(position).toUpperCase();
            if (TextUtils.isEmpty(firstLine)) continue;
            int viewBottom = view.getBottom();
            // Pins the header: while the group's first visible item sits above topGap, the header
            // stays at y 0 to topGap.
            float textY = Math.max(topGap, view.getTop());

            //下一个和当前不一样移动当前
            if (++position < itemCount && !TextUtils.equals(callback.getGroupId(position), groupId) && viewBottom < textY) {
                textY = viewBottom;
            }

            c.drawRect(left, textY - topGap,
                    right, textY, mPaint);
            c.drawText(firstLine, left + alignBottom * 2, textY - alignBottom / 3, mTextPaint);

        }
    }

    /**
     * Groups are judged only by adjacent adapter positions, so the same id reappearing after a
     * different one starts a new group.
     */
    private boolean isFirstInGroup(int pos) {
        if (pos == 0)
            return true;
        else {
            //获取当前ID 和上一个ID
            String prevGroupId = callback.getGroupId(pos - 1);
            String groupId = callback.getGroupId(pos);
            return !prevGroupId.equals(groupId);
        }
    }


    /**
     * Callers upper-case the header text and treat group id "-1" as no header.
     */
    public interface DecorationCallback {
        String getGroupFirstLine(int pos);

        String getGroupId(int pos);

    }
}
