/*
 * Looks up the activity's four annotated views by resource id, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.rallator.pyramidchain.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;

public class EquipmentActivityNew_ViewBinding implements Unbinder {
  private EquipmentActivityNew target;

  public EquipmentActivityNew_ViewBinding(EquipmentActivityNew target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentActivityNew_ViewBinding(EquipmentActivityNew target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.ervEquipmentlist = Utils.findRequiredViewAsType(source, R.id.erv_equipmentlist, "field 'ervEquipmentlist'", EasyRecyclerView.class);
    target.linearNodata = Utils.findRequiredViewAsType(source, R.id.linearNodata, "field 'linearNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EquipmentActivityNew target = this.target;
    // unbind may run only once: it nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.ervEquipmentlist = null;
    target.linearNodata = null;
  }
}
