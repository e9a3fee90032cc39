/*
 * Wraps one View of any type; the constructor stores it unchanged, and getRoot returns that same
 * instance.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The nested binding held by IncludeContainerBinding.inner. No code reads any of its views, so it
 * holds only its root.
 */
public final class ContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
