/*
 * Holds view references for a business list screen in one of two shapes. bind() checks a
 * LinearLayout root for a RecyclerView, a SearchView and a TextView, then builds variant 1. The
 * second constructor builds variant 0 around a CoordinatorLayout with nested bindings and a
 * SwipeRefreshLayout. Fields typed Object or View hold whatever type the chosen constructor
 * received, so callers must cast according to variant.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obroren.daali.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BusinessListBinding implements ViewBinding {

    // Which of the merged layouts this binding holds
    public final int variant;
    public final ViewGroup rootView;
    /**
     * Object because variant 1 stores a LinearLayout here and variant 0 stores a
     * ToolbarSearchBinding.
     */
    public final Object layoutSearch;
    public final RecyclerView businessList;
    /**
     * A SearchView in variant 1 and an AmbassadorBinding in variant 0.
     */
    public final Object searchView;
    /**
     * A TextView in variant 1 and a SwipeRefreshLayout in variant 0.
     */
    public final View txtEnquiry;

    public BusinessListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSearch,
                                @NonNull RecyclerView businessList, @NonNull SearchView searchView,
                                @NonNull TextView txtEnquiry) {
        this.variant = 1;
        this.rootView = rootView;
        this.layoutSearch = layoutSearch;
        this.businessList = businessList;
        this.searchView = searchView;
        this.txtEnquiry = txtEnquiry;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Each constructor fixes variant together with its root type, so this cast matches the
        // object that constructor stored. Variant 0 gets a CoordinatorLayout, and every other
        // value is cast to LinearLayout.
        switch (variant) {
            case 0:
                return (CoordinatorLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    public BusinessListBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarSearchBinding layoutSearch,
                                @NonNull AmbassadorBinding searchView, @NonNull RecyclerView businessList,
                                @NonNull SwipeRefreshLayout txtEnquiry) {
        this.variant = 0;
        this.rootView = rootView;
        this.layoutSearch = layoutSearch;
        this.searchView = searchView;
        this.businessList = businessList;
        this.txtEnquiry = txtEnquiry;
    }

    @NonNull
    public static BusinessListBinding bind(@NonNull View view) {
        // The root itself serves as layoutSearch, so in a binding from bind() layoutSearch and
        // rootView are the same object.
        LinearLayout layoutSearch = (LinearLayout) view;

        // id is reassigned before each lookup, so on failure the exception names the first child
        // not found. For example, if rvBusinessList exists but svBusinessList does not, id still
        // holds svBusinessList at the throw, and txtEnquiry is never searched.
        int id = R.id.rvBusinessList;
        RecyclerView businessList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (businessList != null) {
            id = R.id.svBusinessList;
            SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, id);
            if (searchView != null) {
                id = R.id.txtEnquiry;
                TextView txtEnquiry = (TextView) ViewBindings.findChildViewById(view, id);
                if (txtEnquiry != null) {
                    return new BusinessListBinding((LinearLayout) view, layoutSearch, businessList, searchView, txtEnquiry);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /** The search toolbar as ActionClickListener2 names it. */
    public Object getLayout() {
        return layoutSearch;
    }
}
