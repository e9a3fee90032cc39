package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class AdapterCouponItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button buttonView;

  @NonNull
  public final TextView textView;

  public AdapterCouponItemBinding(@NonNull Button buttonView, @NonNull TextView textView,
      @NonNull CardView rootView) {
    this.buttonView = buttonView;
    this.textView = textView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
