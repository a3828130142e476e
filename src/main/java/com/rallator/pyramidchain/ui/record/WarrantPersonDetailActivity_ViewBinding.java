/*
 * Connects the eleven views of a WarrantPersonDetailActivity screen to its fields and detaches
 * them. The constructor looks up each id under a root view. unbind clears each of the same fields
 * once and then refuses further calls.
 */
package com.rallator.pyramidchain.ui.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;

public class WarrantPersonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  private WarrantPersonDetailActivity target;

  public WarrantPersonDetailActivity_ViewBinding(WarrantPersonDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must be attached first.
    this(target, target.getWindow().getDecorView());
  }

  public WarrantPersonDetailActivity_ViewBinding(WarrantPersonDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view has a different class,
    // naming the quoted field.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvShou = Utils.findRequiredViewAsType(source, R.id.tvShou, "field 'tvShou'", TextView.class);
    target.tvShouB = Utils.findRequiredViewAsType(source, R.id.tvShouB, "field 'tvShouB'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvYou = Utils.findRequiredViewAsType(source, R.id.tvYou, "field 'tvYou'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvShouT = Utils.findRequiredViewAsType(source, R.id.tvShouT, "field 'tvShouT'", TextView.class);
    target.tvShouTb = Utils.findRequiredViewAsType(source, R.id.tvShouTb, "field 'tvShouTb'", TextView.class);
  }

  @Override
  public void unbind() {
    WarrantPersonDetailActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references keeps the activity from holding its old views.
    target.left = null;
    target.ivState = null;
    target.titleHead = null;
    target.tvTitle = null;
    target.tvShou = null;
    target.tvShouB = null;
    target.tvRemark = null;
    target.tvYou = null;
    target.tvTime = null;
    target.tvShouT = null;
    target.tvShouTb = null;
  }
}
