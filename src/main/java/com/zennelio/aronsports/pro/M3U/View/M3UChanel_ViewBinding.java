/*
 * Binds M3UChanel's RecyclerView field by id, casting it to RecyclerView, and fails with an
 * exception when the fragment layout lacks that id.
 */
package com.zennelio.aronsports.pro.M3U.View;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennelio.aronsport.pro.R;

public class M3UChanel_ViewBinding implements Unbinder {
  public M3UChanel_ViewBinding(M3UChanel target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
