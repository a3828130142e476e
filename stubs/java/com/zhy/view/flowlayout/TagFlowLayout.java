// Stand-in for FlowLayout (com.zhy.view.flowlayout), which no registry serves: a FlowLayout
// filled from a TagAdapter. Each tag is wrapped in a checkable frame (the tag view takes on its
// checked/selected state); a click toggles selection up to the max select count (-1 = no limit,
// 1 = the new tag replaces the old) and reports the selected positions.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Unlike the library class, this stub keeps the selected positions only in memory, so they are not
 * saved and restored with the instance state across a configuration change.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new TreeSet<>();
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    /**
     * The attrs go only to the parent constructor and max_select is not read from them, so the
     * limit stays -1 (no limit) until setMaxSelectCount is called; the library class takes that
     * limit from the layout XML.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(() -> {
            selected.clear();
            rebuild();
        });
        selected.clear();
        rebuild();
    }

    public void setMaxSelectCount(int count) {
        if (count >= 0 && selected.size() > count) {
            selected.clear();
            refreshStates();
        }
        maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        removeAllViews();
        TagAdapter a = adapter;
        for (int i = 0; i < a.getCount(); i++) {
            View tag = a.getView(this, i, a.getItem(i));
            TagView wrapper = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            LayoutParams lp = tag.getLayoutParams();
            wrapper.setLayoutParams(lp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) lp)
                    : lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            wrapper.addView(tag, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            final int position = i;
            wrapper.setOnClickListener(v -> onTagClicked(position));
            addView(wrapper);
        }
        refreshStates();
    }

    private void onTagClicked(int position) {
        boolean changed = true;
        if (selected.contains(position)) {
            selected.remove(position);
        } else if (maxSelectCount == 1) {
            selected.clear();
            selected.add(position);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
        } else {
            changed = false;
        }
        if (changed) {
            refreshStates();
            if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    private void refreshStates() {
        for (int i = 0; i < getChildCount(); i++) {
            TagView v = (TagView) getChildAt(i);
            v.setChecked(selected.contains(i));
        }
    }

    /** Checkable frame around one tag; the tag duplicates its state. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean c) {
            if (checked == c) return;
            checked = c;
            setSelected(c);
            refreshDrawableState();
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) mergeDrawableStates(state, CHECKED);
            return state;
        }
    }
}
