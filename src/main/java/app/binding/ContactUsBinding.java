/*
 * Creates the contact-us view tree and binds its four TextViews under a LinearLayout root. inflate
 * builds the views from layout contact_us and hands the root to bind. bind finds each child by ID
 * and either returns a binding or throws, naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obroren.daali.R;

public final class ContactUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnEmail;

  @NonNull
  public final TextView btnFAQs;

  @NonNull
  public final TextView btnMyTickets;

  @NonNull
  public final TextView btnNewTicket;

  public ContactUsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEmail,
      @NonNull TextView btnFAQs, @NonNull TextView btnMyTickets, @NonNull TextView btnNewTicket) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnFAQs = btnFAQs;
    this.btnMyTickets = btnMyTickets;
    this.btnNewTicket = btnNewTicket;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, and a non-null parent only supplies layout params.
    // Attaching is done by the addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the view that was not found.
    // Lookups stop at the first miss.
    missingId: {
      id = R.id.btnEmail;
      TextView btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }
      id = R.id.btnFAQs;
      TextView btnFAQs = ViewBindings.findChildViewById(rootView, id);
      if (btnFAQs == null) {
        break missingId;
      }
      id = R.id.btnMyTickets;
      TextView btnMyTickets = ViewBindings.findChildViewById(rootView, id);
      if (btnMyTickets == null) {
        break missingId;
      }
      id = R.id.btnNewTicket;
      TextView btnNewTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnNewTicket == null) {
        break missingId;
      }
      return new ContactUsBinding((LinearLayout) rootView, btnEmail, btnFAQs, btnMyTickets,
          btnNewTicket);
    }
    // This String shares its name with the block label, which Java allows because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
