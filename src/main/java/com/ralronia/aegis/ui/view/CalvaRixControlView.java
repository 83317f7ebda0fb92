package com.ralronia.aegis.ui.view;

import K5.h_2;

import app.player3.VdoParamsGenerator;

import app.player.options.VdoControlOverlay;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A view to render a customizable default media controller.
 */
public final class CalvaRixControlView extends VdoControlOverlay {
  /**
   * The style attribute passed to the base class is always 0.
   */
  public CalvaRixControlView(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet, 0);
    // The context is checked after the base constructor has already used it.
    h_2.b(paramContext);
  }

  /**
   * Sets the generator for playback parameters.
   * @param generator the generator to use
   */
  @Override
  public void setVdoParamsGenerator(VdoParamsGenerator generator) {
    // This only delegates to the overlay. The override exists to expose the method on this public
    // type.
    super.setVdoParamsGenerator(generator);
  }
}
