/*
 * Only forwards the three standard view constructors to the parent, so layout XML can inflate it
 * under this package name; all drawing and behaviour are inherited.
 */
package com.rallator.pyramidchain.pyramid.base.widget.profile;

import android.content.Context;
import android.util.AttributeSet;

/** The settings-group container of {@link com.rallator.pyramidchain.widget.profile.ContainerView}, as the older layouts name it. */
public class ContainerView extends com.rallator.pyramidchain.widget.profile.ContainerView {

    public ContainerView(Context context) {
        super(context);
    }

    public ContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
