/*
 * Binds RequestAuthPersonActivity's view fields and sends clicks on the ok and cancel buttons to
 * its onClick, then reverses all of that in unbind. The one-argument constructor uses the
 * activity's decor view as the source. Each lookup fails if a required id is missing or has the
 * wrong view type. The two button views are kept so unbind can remove their listeners.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;

public class RequestAuthPersonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private RequestAuthPersonActivity target;

  private View buttonOkView;
  private View buttonCancleView;

  public RequestAuthPersonActivity_ViewBinding(RequestAuthPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestAuthPersonActivity_ViewBinding(final RequestAuthPersonActivity target,
      View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", TextView.class);
    target.textviewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textviewName'", TextView.class);
    target.ervList = Utils.findRequiredViewAsType(source, R.id.erv_list, "field 'ervList'", EasyRecyclerView.class);
    View view;
    // The description text names both the field and the method, so a failed lookup reports what
    // depended on this id.
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onClick'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", Button.class);
    buttonOkView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancle, "field 'buttonCancle' and method 'onClick'");
    target.buttonCancle = Utils.castView(view, R.id.button_cancle, "field 'buttonCancle'", Button.class);
    buttonCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
  }

  @Override
  public void unbind() {
    RequestAuthPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind call reaches the IllegalStateException above.
    this.target = null;

    target.left = null;
    target.titleHead = null;
    target.textviewName = null;
    target.ervList = null;
    target.buttonOk = null;
    target.buttonCancle = null;
    target.editContent = null;

    // Removing the listeners stops clicks from reaching the activity after its fields are cleared.
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    buttonCancleView.setOnClickListener(null);
    buttonCancleView = null;
  }
}
