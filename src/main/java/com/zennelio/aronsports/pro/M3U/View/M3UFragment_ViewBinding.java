/*
 * Connects M3UFragment's views. It binds the continue button and the URL text field to fields, and
 * it sends taps on four buttons to methods: continue goes to setM3u, and the other three go to
 * openFacebook, openTelegram and openInstagram. Each tapped view is also kept in a field here.
 */
package com.zennelio.aronsports.pro.M3U.View;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennelio.aronsport.pro.R;

public class M3UFragment_ViewBinding implements Unbinder {
  public View viewBtnCont;
  public View viewBtnFb;
  public View viewBtnTg;
  public View viewBtnIg;

  public M3UFragment_ViewBinding(final M3UFragment target, View source) {
    View view;
    // The continue button is both a field on the fragment and a click source; a missing id or a
    // non-Button view throws.
    view = Utils.findRequiredView(source, R.id.btn_cont, "field 'btn_cont' and method 'setM3u'");
    target.btn_cont = Utils.castView(view, R.id.btn_cont, "field 'btn_cont'", Button.class);
    viewBtnCont = view;
    // Each debouncing listener filters out rapid repeat taps on its button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setM3u();
      }
    });
    // Found only as a field, with no listener; its id must exist in the fragment layout.
    target.editTextUrlVacio = Utils.findRequiredViewAsType(source, R.id.editTextUrlVacio, "field 'editTextUrlVacio'", EditText.class);
    // This button and the next two are only given click listeners and are not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.btn_fb, "method 'openFacebook'");
    viewBtnFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tg, "method 'openTelegram'");
    viewBtnTg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTelegram();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ig, "method 'openInstagram'");
    viewBtnIg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInstagram();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
