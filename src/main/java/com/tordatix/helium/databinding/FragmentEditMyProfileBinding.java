/*
 * Wraps an inflated fragment_edit_my_profile tree. inflate builds the views and bind finds a
 * button, a TabLayout and a ViewPager2 by id, then stores them with the root in final fields.
 * Callers use getRoot for the root and the fields for the children. The lookups happen once,
 * inside bind.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tordatix.helium.R;

/**
 * Binding for fragment_edit_my_profile: one final field per view the layout gives an id.
 */
public final class FragmentEditMyProfileBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatButton btnDone;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public FragmentEditMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDone,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is never attached by the inflater itself. addView runs only when attachToParent is
    // true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view by its id. The first one missing aborts with a NullPointerException naming
   * its resource.
   */
  @NonNull
  public static FragmentEditMyProfileBinding bind(@NonNull View rootView) {
    // Always set before each lookup, so the throw below reports the first id that came back null.
    int id;
    missingId: {
      id = R.id.btnDone;
      AppCompatButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentEditMyProfileBinding((ConstraintLayout) rootView, btnDone, tabLayout, viewPager);
    }
    // If tabLayout is missing, id equals R.id.tabLayout and viewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
