package com.rallator.pyramidchain.widget.profile;

import com.rallator.pyramidchain.R;

import java.util.ArrayList;

/** One group of rows on a settings page: its rows, look and side margin (dp). */
public class GroupDescriptor {
    /** background colour resource of the group */
    public int bgColor = R.color.white;
    /** colour resource of the 1dp line between rows */
    public int dividerColor = R.color.under_line;
    public ArrayList<BaseRowDescriptor> descriptors = new ArrayList<>();
    private boolean circleBg;
    private int margin;

    public GroupDescriptor setCircleBg(boolean circleBg) {
        this.circleBg = circleBg;
        return this;
    }

    public boolean isCircleBg() {
        return circleBg;
    }

    public GroupDescriptor setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public int getMargin() {
        return margin;
    }

    public GroupDescriptor addDescriptor(BaseRowDescriptor descriptor) {
        descriptors.add(descriptor);
        return this;
    }
}
