/*
 * Stand-in for the cocos2d-x engine's GL view, which is not rebuilt: a plain GLSurfaceView with no
 * renderer, so that the game's activity can build and show it.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}
}
