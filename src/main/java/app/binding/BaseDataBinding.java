/*
 * Abstract base that lets subclasses pass the root view first; it forwards to ViewDataBinding with
 * zero observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {

  public BaseDataBinding(View root, Object bindingComponent) {
    super(bindingComponent, root, 0);
  }
}
