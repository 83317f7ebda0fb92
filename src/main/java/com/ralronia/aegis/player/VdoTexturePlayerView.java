/*
 * Builds an aspect-ratio layout that inflates the vdo_texture_surface layout into itself and
 * attaches a SurfaceTextureHandler, built with this view, as the listener of its texture view; the
 * public player and surface fields are not assigned here.
 */
package com.ralronia.aegis.player;

import E0.J_2;

import app.playback.AbstractAspectRatioLayout;

import app.player2.SurfaceTextureHandler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.ralronia.aegis.R;

/**
 * A {@link View} implementation to render video on the screen.
 * It uses a {@link TextureView} internally.
 */
public class VdoTexturePlayerView extends AbstractAspectRatioLayout {
  public VdoTexturePlayerView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    inflate(context, R.layout.vdo_texture_surface, this);
    // The layout must contain texture_view, or findViewById returns null and the next call throws.
    TextureView rv = findViewById(R.id.texture_view);
    SurfaceTextureHandler handler = new SurfaceTextureHandler(this, 0);
    rv.setSurfaceTextureListener(handler);
  }

  public J_2 player;
  public Surface surface;
}
