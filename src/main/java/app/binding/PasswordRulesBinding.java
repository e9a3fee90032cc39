/*
 * Binds a password-rules panel. bind() takes a LinearLayout root, requires four TextView children
 * for length, number, special character and uppercase, and returns a binding whose fields are
 * fixed at construction. There is a single root type, so getRoot() returns rootView without a
 * cast.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obroren.daali.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PasswordRulesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout layoutPasswordHint;
    @NonNull
    public final TextView txtLength;
    @NonNull
    public final TextView txtNumber;
    @NonNull
    public final TextView txtSpecialCharacter;
    @NonNull
    public final TextView txtUppercase;

    public PasswordRulesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPasswordRules,
                                 @NonNull TextView txtLength, @NonNull TextView txtNumber,
                                 @NonNull TextView txtSpecialCharacter, @NonNull TextView txtUppercase) {
        this.rootView = rootView;
        this.layoutPasswordHint = layoutPasswordRules;
        this.txtLength = txtLength;
        this.txtNumber = txtNumber;
        this.txtSpecialCharacter = txtSpecialCharacter;
        this.txtUppercase = txtUppercase;
    }

    @NonNull
    public static PasswordRulesBinding bind(@NonNull View view) {
        // This cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than the missing-view exception.
        LinearLayout layoutPasswordRules = (LinearLayout) view;

        // Lookups run in a fixed order and stop at the first miss, leaving id set to that view.
        // For example, with txtLength and txtNumber present but txtSpecialCharacter absent, the
        // message reports txtSpecialCharacter and txtUppercase is never searched.
        int id = R.id.txtLength;
        TextView txtLength = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtLength != null) {
            id = R.id.txtNumber;
            TextView txtNumber = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtNumber != null) {
                id = R.id.txtSpecialCharacter;
                TextView txtSpecialCharacter = (TextView) ViewBindings.findChildViewById(view, id);
                if (txtSpecialCharacter != null) {
                    id = R.id.txtUppercase;
                    TextView txtUppercase = (TextView) ViewBindings.findChildViewById(view, id);
                    if (txtUppercase != null) {
                        return new PasswordRulesBinding((LinearLayout) view, layoutPasswordRules,
                                txtLength, txtNumber, txtSpecialCharacter, txtUppercase);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
