/*
 * Marker view interface that adds nothing to BaseView; GeRenAuthFragment implements it.
 */
package com.rallator.pyramidchain.ui.fristpage;

import com.rallator.pyramidchain.mvp.base.BaseView;

interface IGeRenView extends BaseView {
}
